/*
 * Checks SdkJsonHelper under Robolectric: JSON arrays and objects turned into typed lists and
 * maps, version info turned into its JSON string, the order payment JSON built from a request and
 * the preference store, and server responses turned into callback calls. Version info and the app
 * identifier stay in SdkJsonHelper between calls, so the version test sets a full array back
 * before building the payload.
 */
package branotia

import android.app.Activity
import com.minkasu.android.twofa.model.OrderInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkJsonHelperTest {

    /**
     * Records each callback call, so a test can tell which of status, success and failure fired
     * and with what; result and error stay null when not called.
     */
    private class Recorder : SdkResultCallback {
        val statuses = mutableListOf<Int>()
        var result: Map<String, *>? = null
        var error: SdkError? = null
        override fun onStatus(status: Int) { statuses += status }
        override fun onSuccess(result: Map<String, *>) { this.result = result }
        override fun onFailure(error: SdkError) { this.error = error }
    }

    @Test
    fun jsonArrayBecomesTypedListWithoutNulls() {
        val array = JSONArray().put(4).put(JSONObject.NULL).put(7)
        // JSONObject.NULL is dropped, not kept as null, so three elements give two.
        assertEquals(listOf(4, 7), SdkJsonHelper.jsonArrayToList(array, Integer::class.java))
    }

    @Test(expected = ClassCastException::class)
    fun elementOfAnotherTypeIsRefused() {
        // A String among Integer elements throws ClassCastException instead of being skipped.
        SdkJsonHelper.jsonArrayToList(JSONArray().put(1).put("two"), Integer::class.java)
    }

    @Test
    fun objectOfArraysBecomesMapWithoutEmptyOnes() {
        // Keys come back as Integer, and the empty array under 6 leaves no entry.
        val map = SdkJsonHelper.jsonObjectToListMap(JSONObject("""{"5":[1,2],"6":[]}"""), Integer::class.java, Integer::class.java)
        assertEquals(mapOf(5 to listOf(1, 2)), map)
        try {
            SdkJsonHelper.jsonObjectToListMap(JSONObject("""{"5":3}"""), Integer::class.java, Integer::class.java)
            throw AssertionError("a value that is no array must fail")
        } catch (expected: JSONException) {
        }
    }

    @Test
    fun versionInfoAndAppIdentifierGoIntoTheOrderPayload() {
        // The four-element form sets version name, version code and the identifier; the null
        // fourth element adds no react SDK version, so the JSON has two keys.
        SdkJsonHelper.setVersionInfo(arrayOf("2.1", "21", "app-uid", null))
        assertEquals(JSONObject().put("version_name", "2.1").put("version_code", "21").toString(), SdkJsonHelper.getVersionInfoJson())
        // any other length leaves the identifier as it was
        SdkJsonHelper.setVersionInfo(arrayOf("x"))
        // A one-element array clears the version JSON to an empty object.
        assertEquals("{}", SdkJsonHelper.getVersionInfoJson())
        assertEquals("app-uid", SdkJsonHelper.appUniqueIdentifier)
        // Restores the identifier and adds react version 0.9, which the payload must report.
        SdkJsonHelper.setVersionInfo(arrayOf("2.1", "21", "app-uid", "0.9"))

        // Installed here because this class has no @Before that does it.
        FakeAndroidKeyStore.install()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val store = PreferenceStore.getInstance(activity).apply { putString("branotia_customer_id", "cust-3") }
        val request = PaymentRequest().apply { merchantCustomerId = "mc-1"; order = OrderInfo().apply { orderId = "o-1" } }
        // customer_id must come from the store's branotia_customer_id, not from merchantCustomerId
        // mc-1, and no global_customer_id key may be written.
        val json = SdkJsonHelper.buildOrderPaymentJson(activity, store, request, "gs-1", "1", "2")

        assertEquals("app-uid", json.getString("app_unique_identifier"))
        val version = JSONObject(json.getJSONObject("merchant_info").getString("merchant_app_version"))
        assertEquals("0.9", version.getString("react_sdk_version"))
        assertEquals("o-1", json.getJSONObject("order").getString("order_id"))
        assertEquals("cust-3", json.getJSONObject("customer_info").getString("customer_id"))
        assertFalse(json.has("global_customer_id"))
    }

    @Test
    fun successResponseLeavesOutMissingKeys() {
        val recorder = Recorder()
        // Status 2 with a success body reports status 0 and a map of only the keys in the body;
        // absent keys are left out, not mapped to null.
        SdkJsonHelper.parseResponse(2, """{"status":"success","private_key_server_fragment":"f","is_pin_setup":"1"}""", recorder)
        assertEquals(listOf(0), recorder.statuses)
        assertEquals(mapOf("private_key_server_fragment" to "f", "is_pin_setup" to "1"), recorder.result)
    }

    @Test
    fun failureAndUnreadableResponses() {
        val failed = Recorder()
        // An error body reports status 1 and fills SdkError from error and error_code, leaving
        // subError null when the body has none.
        SdkJsonHelper.parseResponse(1, """{"error":"blocked","error_code":403}""", failed)
        assertEquals(listOf(1), failed.statuses)
        assertEquals("blocked", failed.error!!.error)
        assertEquals(403, failed.error!!.errorCode)
        assertNull(failed.error!!.subError)

        val unreadable = Recorder()
        // Text that is not JSON reports status 4 and calls neither onSuccess nor onFailure.
        SdkJsonHelper.parseResponse(1, "not json", unreadable)
        assertEquals(listOf(4), unreadable.statuses)
        assertTrue(unreadable.result == null && unreadable.error == null)
    }
}
