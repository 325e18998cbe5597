// Stand-in for the OTP-assist SDK's holder of the merchant's callback and settings.
package com.payu.otpassist

import com.payu.otpassist.models.PayUAcsRequest

/** What the merchant app is told about an OTP-assist payment. */
interface OtpAssistCallback {
    fun onPaymentInitiate(response: String)
    fun onPaymentSuccess(merchantResponse: String?, payuResponse: String)
    fun onPaymentFailure(merchantResponse: String?, payuResponse: String)
    fun onError(errorCode: String, errorMessage: String)
    /** True when the app shows the bank page itself. */
    fun shouldHandleFallback(request: PayUAcsRequest): Boolean
}

/** The payment server's base URL, the OTP wait in ms, and whether success vibrates. */
class OtpAssistConfig(
    var paymentUrl: String? = null,
    var waitingTime: Long? = null,
    var shouldVibrateAfterPaymentSuccess: Boolean? = null
)

object ConfigHolder {
    var callback: OtpAssistCallback? = null
    var config: OtpAssistConfig? = null
}
