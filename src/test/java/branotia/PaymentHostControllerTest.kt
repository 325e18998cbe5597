/*
 * Drives the payment host activity under Robolectric. Each test starts MinkasuSDKActivity with a
 * PaymentRequest in the CONFIG extra and takes its PaymentHostController from helper. It then
 * feeds the controller init responses, bank-app results or back presses, and checks the screen
 * shown or the status, source and code the activity finishes with. Dialogs, fragment changes and
 * delayed work run only when the test advances the main looper through idle, so checks after a
 * timeout or a click come after idle.
 */
package branotia

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.minkasu.android.twofa.R
import com.minkasu.android.twofa.sdk.MinkasuSDKActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.security.MessageDigest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaymentHostControllerTest {

    /**
     * Runs before every test, so each activity start and preference read finds the fake key store
     * in place.
     */
    @Before
    fun keyStore() = FakeAndroidKeyStore.install()

    /**
     * Each test starts from this ICICI credit card payment and changes only the fields its case
     * needs; setting amount to 0 alone makes the start fail with 6500.
     */
    private fun cardPayment() = PaymentRequest().apply {
        callbackId = "cb-1"
        merchantId = "merchant-1"
        merchantCustomerId = "customer-1"
        transactionId = "txn-1"
        operationType = OperationType.AUTH_PAY
        accountType = AccountType.CREDIT
        bank = BankCode.ICICI_BANK
        currency = Currency("INR")
        currencyExponent = 2
        amount = 1500
    }

    /**
     * The request goes under CONFIG, null for settings actions, with fixed global and session ids;
     * extras runs last, so a test can add or override keys. setup() takes the activity through
     * create, start and resume, so start-time checks have already run when this returns.
     */
    private fun start(config: PaymentRequest?, extras: Intent.() -> Unit = {}): MinkasuSDKActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MinkasuSDKActivity::class.java)
            .putExtra("CONFIG", config).putExtra("global_session_id", "gs-1").putExtra("session_id", "s-1")
        return Robolectric.buildActivity(MinkasuSDKActivity::class.java, intent.apply(extras)).setup().get()
    }

    /**
     * Casts helper to the controller type these tests drive; any other helper type fails with
     * ClassCastException.
     */
    private fun MinkasuSDKActivity.controller() = helper as PaymentHostController

    /**
     * Runs main-looper tasks due within forMillis on the fake clock. With 0 it only drains work
     * already due, such as fragment transactions and click handlers. The timeout tests pass 1000
     * to match the request's timeout.
     */
    private fun idle(forMillis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(forMillis))

    /** Bank settings that allow the config's bank and account type. */
    private fun synced(config: PaymentRequest) = InitResponse().apply {
        state = "synced"
        initToken = "init-token"
        // Settings are keyed first by config.bank.bank and then by config.accountType.code, both
        // as strings, so the test expecting bank_name ICICI and auth_api_version 3 reads exactly
        // these entries.
        bankSettings = JSONObject().put(config.bank.bank.toString(), JSONObject().put("bank_name", "ICICI")
            .put(config.accountType.code.toString(), JSONObject().put("auth_api_version", 3)))
    }

    /**
     * Every ended flow must be finishing and must carry status, source and code in its result
     * intent. The default of -1 makes a missing code fail the check, and global_session_id must be
     * the gs-1 passed in start.
     */
    private fun assertResult(activity: Activity, status: String, source: String?, code: Int) {
        assertTrue(activity.isFinishing)
        val data = shadowOf(activity).resultIntent
        assertEquals(status, data.getStringExtra("status"))
        assertEquals(source, data.getStringExtra("source"))
        assertEquals(code, data.getIntExtra("code", -1))
        assertEquals("gs-1", data.getStringExtra("global_session_id"))
    }

    /**
     * Presses the latest dialog's positive button, then drains the looper so the work the click
     * posts has run before assertions.
     */
    private fun clickPositive() {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun startedPaymentLoadsTheOtpScreenOnceInitIsSynced() {
        val config = cardPayment()
        val activity = start(config)
        val controller = activity.controller()
        // Starting alone must not end the flow; the controller must already have registered its
        // listeners.
        assertFalse(activity.isFinishing)
        assertTrue(controller.listenersRegistered)

        // Built from controller.config, the request the activity holds, not the local copy.
        val response = synced(controller.config)
        controller.handleInitResponse(activity, response)
        // OTP_SCREEN is checked only after idle, since the fragment change is posted. The response
        // must also be marked processed, with the active bank filled from the settings and the
        // init token copied into the config.
        idle()

        assertEquals("OTP_SCREEN", controller.getCurrentScreen(activity))
        assertTrue(response.isProcessed)
        assertEquals("ICICI", response.activeBank.bankName)
        assertEquals(3, response.activeBank.authApiVersion)
        assertEquals("init-token", controller.config.initToken)
    }

    /**
     * Each case starts a fresh activity because a result finishes the previous one. No entry for
     * the bank gives 5002, an account type listed under key -1 gives 5003, and a failed state
     * gives 5004 with source SDK instead of SERVER.
     */
    @Test
    fun initStatesAndBankSettingsDecideTheResultCodes() {
        // no settings for the bank: not supported
        var activity = start(cardPayment())
        activity.controller().handleInitResponse(activity, InitResponse().apply { state = "synced"; bankSettings = JSONObject() })
        assertResult(activity, "DISABLED", "SERVER", 5002)

        // the account type is disabled for every bank
        activity = start(cardPayment())
        activity.controller().handleInitResponse(activity, synced(cardPayment()).apply {
            disabledAccountsMap = mapOf(-1 to arrayListOf(AccountType.CREDIT.code))
        })
        assertResult(activity, "DISABLED", "SERVER", 5003)

        // a failed init
        activity = start(cardPayment())
        activity.controller().handleInitResponse(activity, InitResponse().apply { state = "failed" })
        assertResult(activity, "DISABLED", "SDK", 5004)
    }

    @Test
    fun checksOnStartSendTheirResultCodes() {
        // The zero amount is refused during setup, before any init response, with FAILED from
        // BANK.
        assertResult(start(cardPayment().apply { amount = 0 }), "FAILED", "BANK", 6500)

        // Lowercase hex SHA-256 of the status string, so this hash verifies status 20000.
        val hash = MessageDigest.getInstance("SHA-256").digest("20000".toByteArray()).joinToString("") { "%02x".format(it) }
        val blocked = cardPayment().apply { merchantCheckMode = 1; merchantStatus = "20000"; merchantStatusHash = hash }
        // With check mode 1 and a verified status, this status disables the payment with 5000 at
        // start.
        assertResult(start(blocked), "DISABLED", "SDK", 5000)

        // a status that does not verify is ignored
        assertFalse(start(cardPayment().apply { merchantCheckMode = 1; merchantStatus = "20000"; merchantStatusHash = "x" }).isFinishing)
    }

    @Test
    fun timeoutShowsAlertThenSendsTimeout() {
        val activity = start(cardPayment().apply { timeout = 1000 })
        // No dialog exists before the clock moves, so the timeout is scheduled, not shown at once.
        assertNull(ShadowAlertDialog.getLatestDialog())
        idle(1000)
        assertEquals(activity.getString(R.string.branotia_timeout), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        clickPositive()
        // The timeout dialog's confirmation is what sends TIMEOUT with code 6001.
        assertResult(activity, "TIMEOUT", "SDK", 6001)
    }

    @Test
    fun timeoutWhileInitRunsSendsTimeoutWithoutDialog() {
        val activity = start(cardPayment().apply { timeout = 1000 })
        activity.controller().handleInitResponse(activity, InitResponse().apply { state = "in_progress" })
        // An in_progress state leaves initInProgress set, which turns the same timeout into code
        // 6000 with no dialog.
        assertTrue(activity.controller().initInProgress)
        idle(1000)
        assertNull(ShadowAlertDialog.getLatestDialog())
        assertResult(activity, "TIMEOUT", "SDK", 6000)
    }

    @Test
    fun backStackHoldsOnlyTheCurrentScreenAndBackConfirmsTheClose() {
        val config = cardPayment()
        val activity = start(config)
        val controller = activity.controller()
        controller.handleInitResponse(activity, synced(controller.config))
        // Called without idling after the init response, so both screen changes are pending;
        // afterwards the back stack must hold one entry and show AUTH_SCREEN.
        controller.switchFragment(activity, AuthPayFragment.newInstance(activity, controller.preferences, controller.config, "s-1"), "authpay")
        idle()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertEquals("AUTH_SCREEN", controller.getCurrentScreen(activity))

        // Stored before back so the test can show that closing from the pay screen leaves this
        // value in place.
        controller.preferences.putString("branotia_customer_id", "c-9")
        // Back does not end at once: it shows the close-card confirmation, and only the positive
        // click sends CANCELLED 5500.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.branotia_close_card), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        clickPositive()
        assertResult(activity, "CANCELLED", "SDK", 5500)
        // the pay screen keeps the user's data
        assertEquals("c-9", controller.preferences.getString("branotia_customer_id"))
    }

    @Test
    fun settingsActionOpensItsScreenAndBackEndsAsOperation() {
        // With no CONFIG and an action extra, the activity opens a settings screen instead of a
        // payment; change_paypin leads to CHANGE_PIN_SCREEN after idle.
        val activity = start(null) { putExtra("action", "change_paypin"); putExtra("merchant_customer_id", "customer-1") }
        idle()
        assertEquals("CHANGE_PIN_SCREEN", activity.controller().getCurrentScreen(activity))
        activity.onBackPressed()
        assertResult(activity, "CANCELLED", "SDK", 5500)
        // Settings actions mark their result with result_type operation.
        assertEquals("operation", shadowOf(activity).resultIntent.getStringExtra("result_type"))

        // an unknown action finishes at once
        assertTrue(start(null) { putExtra("action", "nothing"); putExtra("merchant_customer_id", "customer-1") }.isFinishing)
    }

    @Test
    fun netBankingUsesTheMerchantsAccountOrFailsWithoutOne() {
        val netBanking = cardPayment().apply { accountType = AccountType.NET_BANKING; flowType = "payment" }
        val missing = start(netBanking)
        missing.controller().handleInitResponse(missing, synced(netBanking))
        // Net banking without bankAccountId finishes on the synced init but sets no result intent
        // at all.
        assertTrue(missing.isFinishing)
        assertNull(shadowOf(missing).resultIntent)

        // apply changes the same netBanking object that synced reads below, so both see the
        // account id and phone.
        val withAccount = start(netBanking.apply { bankAccountId = "acc-7"; phoneNumber = "9990001111" })
        val controller = withAccount.controller()
        controller.handleInitResponse(withAccount, synced(netBanking))
        idle()
        assertEquals("acc-7", controller.config.accountId)
        assertNotNull(controller.config.deviceKey)
        val saved = NetBankingDetailsParser.parse(controller.preferences.getString("branotia_netbanking_details", ""))
        // The device key made for the flow must also be saved under the bank in the stored
        // net-banking details, read back through NetBankingDetailsParser.
        assertEquals(controller.config.deviceKey, saved[BankCode.ICICI_BANK]!![0].deviceKey)
        assertEquals("OTP_SCREEN", controller.getCurrentScreen(withAccount))
    }

    @Test
    fun unverifiedNetBankingLoginWithTheBankAppStaysOnTheLandingScreen() {
        // Makes the package manager resolve an activity in the bank's app. With
        // bankAppCheckoutEnabled and flowType login, this keeps the flow open on
        // NB_LANDING_SCREEN.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addActivityIfNotPresent(ComponentName("com.csam.icici.bank.imobile", "com.csam.icici.bank.imobile.Minkasu"))
        val login = cardPayment().apply { accountType = AccountType.NET_BANKING; flowType = "login"; bankAppCheckoutEnabled = true }
        val activity = start(login)
        activity.controller().handleInitResponse(activity, synced(login))
        idle()
        assertFalse(activity.isFinishing)
        assertEquals("NB_LANDING_SCREEN", activity.controller().getCurrentScreen(activity))
    }

    @Test
    fun phoneHashMismatchDisablesThePayment() {
        // Salt and hash are given with the phone, and 0bad does not match them, so the synced init
        // ends DISABLED with 5001.
        val config = cardPayment().apply { phoneNumber = "9990001111"; bankPhoneNumSalt = "salt"; bankPhoneNumHash = "0bad" }
        val activity = start(config)
        activity.controller().handleInitResponse(activity, synced(config))
        assertResult(activity, "DISABLED", "SDK", 5001)
    }

    @Test
    fun bankAppResultIsReadOnResume() {
        val netBanking = cardPayment().apply { accountType = AccountType.NET_BANKING }
        val controller = start(netBanking).controller()
        // activityRef holds the host activity; the !! fails the test if the reference was cleared.
        val activity = controller.activityRef.get()!!
        val checkout = CheckoutData("shared-key", "ref-1")
        // Message 1255 with checkout data launches the bank app for a result with request code
        // 19436. Its data extra is split on the pipe character: merchant id, reference, then the
        // merchant id encrypted with the shared key.
        controller.dispatchMessage(1255, checkout)
        val launched = shadowOf(activity).nextStartedActivityForResult
        assertEquals(19436, launched.requestCode)
        val sent = launched.intent.getStringExtra("data")!!.split("|")
        assertEquals(listOf("merchant-1", "ref-1"), sent.take(2))
        assertEquals("merchant-1", SdkUtils.decrypt(sent[2], "shared-key"))

        // The bank app's result is only stored here. The SUCCESS result with null source and code
        // 0 comes on the next onResume, which also sets the redirect URL and clears checkoutData.
        controller.onActivityResult(19436, Activity.RESULT_OK,
            Intent().putExtra("data", JSONObject().put("code", 200).put("redirectUrl", "https://bank.example/done").toString()))
        controller.onResume(activity as SdkActivityHost)
        assertResult(activity, "SUCCESS", null, 0)
        assertEquals("https://bank.example/done", RedirectManager.getInstance().redirectUrl)
        assertNull(controller.checkoutData)
    }
}
