/*
 * Counts down the caller-supplied timeout and, if no OTP submission is in progress when it
 * expires, abandons the payment. When the network is available and a referenceId exists, it asks
 * the server to cancel the transaction through PayUNetworkHandler, and the view model receives the
 * result. When the network is unavailable, it first resets and reports error 1001.
 */
package com.payu.otpassist.viewmodel

import android.os.CountDownTimer

import com.payu.otpassist.ConfigHolder
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.NetworkUtils

class TimeoutTimer(val viewModel: OtpAssistViewModel, timeOut: Long) : CountDownTimer(timeOut, 1000L)  {
    override fun onFinish() {
        if(!viewModel.submittingOtp){
            if(NetworkUtils.isNetworkAvailable(viewModel.app)) {
                if(viewModel.referenceId != null){
                    // Ask the server to cancel the pending transaction
                    val handler = PayUNetworkHandler()
                    val data = PayUNetworkData()
                    // payuAuth is appended directly to paymentUrl, so that base must already end
                    // with its path separator.
                    data.url = "${ConfigHolder.config?.paymentUrl}payuAuth?enableRetry=1&mihpayid=${viewModel.referenceId}&status=6"
                    data.type = "cancelTransaction"
                    handler.executeApi(data, viewModel)
                }
            } else {
                viewModel.resetPaymentState()
                viewModel.reportError("1001", "No Internet", "cancelTransaction")
            }

            // Reached after either network branch, including when referenceId is null and no
            // cancel request was sent.
            viewModel.reportError("1006", "Bank page timed out, please verify with your server.", "showWaitOtpTimerTransactionValidity")
            viewModel.resetPaymentState()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
    }

}
