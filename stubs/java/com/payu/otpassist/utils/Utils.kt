// Stand-in for the OTP-assist SDK's constants, JSON/query parsing and network check.
package com.payu.otpassist.utils

import android.content.Context
import android.net.ConnectivityManager
import com.payu.otpassist.models.ApiResponse
import com.payu.otpassist.models.Challenge
import com.payu.otpassist.models.Form
import com.payu.otpassist.models.OtpMetadata
import com.payu.otpassist.models.ResultInfo
import org.json.JSONObject
import java.net.URLDecoder
import java.net.URLEncoder

object Constants {
    const val NATIVE_FLOW = "native_flow"
    const val PAYMENT_OPTION = "payment_option"
    const val EVENT_KEY = "event_key"
    const val VALUE = "value"
    const val TIMESTAMP = "timestamp"
    const val VERSION_CODE = "version_code"
    const val WEB_FLOW_THROUGH_ISSUER_URL = "web_flow_issuer_url"
    const val WEB_FLOW_THROUGH_ACS_TEMPLATE = "web_flow_acs_template"
    const val OTP_ASSIST_SHOULD_HANDLE_FALLBACK = "should_handle_fallback"
    const val OTP_RESEND = "otp_resend"
    const val OTP_SUBMIT_MANUALLY = "otp_submit_manually"
    const val OTP_SUBMIT_AUTO = "otp_submit_auto"
}

object JsonParser {

    /** Reads the payment server's answer to a payment start; absent parts stay null. */
    fun parseResponse(response: String): ApiResponse {
        val json = JSONObject(response)
        val result = json.optJSONObject("result")?.let {
            ResultInfo(it.optString("status", null), it.optString("statusCode", null), it.optString("referenceId", null))
        }
        val otpMeta = json.optJSONObject("otpMeta")?.let {
            OtpMetadata(
                it.optString("cardDetailsTitle", null), it.optString("cardDetailsText", null),
                if (it.has("nativeOtpSupported")) it.optBoolean("nativeOtpSupported") else null
            )
        }
        val challenge = json.optJSONObject("challenge")?.let { c ->
            val form = c.optJSONObject("form")?.let { Form(it.optString("md", null), it.optString("paReq", null), it.optString("termUrl", null)) }
            Challenge(c.optString("url", null), c.optString("issuerUrl", null), c.optString("acsTemplate", null), form)
        }
        return ApiResponse(result, otpMeta, challenge)
    }

    /** Splits "a=1&b=2" into its URL-decoded pairs. */
    fun parseParams(query: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        query.split("&").filter { it.isNotEmpty() }.forEach {
            val eq = it.indexOf('=')
            val key = if (eq < 0) it else it.substring(0, eq)
            val value = if (eq < 0) "" else it.substring(eq + 1)
            params[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        return params
    }

    fun buildQuery(params: HashMap<String, String>): String =
        params.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
}

object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
