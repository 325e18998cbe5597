/*
 * Fifteen seconds after starting, enables resend only while resendCount is above zero, and always
 * sets otpLength to the resend-OTP string; ticks do nothing.
 */
package com.payu.otpassist.viewmodel

import android.os.CountDownTimer
import android.util.Log

import com.payu.otpassist.StringResources

class ResendTimer(val viewModel: OtpAssistViewModel) : CountDownTimer(15000L, 1000L) {
    override fun onFinish() {
        Log.v("okhttp", "Enable it")
        if(viewModel.resendCount > 0) {
            viewModel.resendEnabled.value = true
        }
        viewModel.otpLength.value = viewModel.app.getString(StringResources.payu_otp_resend_otp)
    }

    override fun onTick(millisUntilFinished: Long) {
    }

}
