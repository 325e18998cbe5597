// Stand-in for the OTP-assist SDK's string ids (the strings are in stubs/res).
package com.payu.otpassist

object StringResources {
    val payu_auto_reading_otp = R.string.payu_auto_reading_otp
    val payu_confirming_your_payment = R.string.payu_confirming_your_payment
    val payu_confirming_your_payment_with_delay = R.string.payu_confirming_your_payment_with_delay
    val payu_otp_no_network = R.string.payu_otp_no_network
    val payu_otp_resend_otp = R.string.payu_otp_resend_otp
    val payu_processing_your_payment = R.string.payu_processing_your_payment
    val payu_submit_otp = R.string.payu_submit_otp
    val payu_tap_to_enter_otp = R.string.payu_tap_to_enter_otp
}
