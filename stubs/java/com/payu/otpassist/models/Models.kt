// Stand-in for the OTP-assist SDK's models of the payment server's answers.
package com.payu.otpassist.models

class ResultInfo(val status: String?, val statusCode: String?, val referenceId: String?)

class OtpMetadata(val cardDetailsTitle: String?, val cardDetailsText: String?, val nativeOtpSupported: Boolean?)

class Form(val md: String?, val paReq: String?, val termUrl: String?)

/** Where the OTP goes (url), or the bank page to fall back to (issuerUrl with form, or acsTemplate). */
class Challenge(val url: String?, val issuerUrl: String?, val acsTemplate: String?, val form: Form?)

class ApiResponse(val result: ResultInfo?, val otpMeta: OtpMetadata?, val challenge: Challenge?)

class PayUAcsRequest {
    var issuerUrl: String? = null
    var issuerPostData: String? = null
    var acsTemplate: String? = null
}

class SubmitOtpMeta(val status: String?, val attemptsLeft: Int?)

class SubmitOtpResponse(
    val message: String?, val referenceId: String?, val statusCode: String?,
    val submitOtp: SubmitOtpMeta?, val txnId: String?, val unmappedStatus: String?
)

class ResendOtpMeta(val status: String?, val attemptsLeft: Int?)

class ResendOtpResponse(
    val message: String?, val referenceId: String?, val statusCode: String?,
    val resendOtp: ResendOtpMeta?, val txnId: String?, val unmappedStatus: String?
)
