/*
 * Ten seconds after starting, switches the status message to the delayed-confirmation text, but
 * only while an OTP submission is still in flight.
 */
package com.payu.otpassist.viewmodel

import android.os.CountDownTimer

import com.payu.otpassist.StringResources

class ConfirmingPaymentTimer(val viewModel: OtpAssistViewModel) : CountDownTimer(10000L, 1000L) {
    override fun onFinish() {
       if(viewModel.submittingOtp) viewModel.statusMessage?.value = viewModel.app.getString(StringResources.payu_confirming_your_payment_with_delay)
    }

    override fun onTick(millisUntilFinished: Long) {
    }

}
