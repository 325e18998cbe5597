package com.ixvenex.poker.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever's broadcast and hands the message (which holds the OTP) or the
 * retriever's timeout to the listener. The OTP screen registers it while it waits for a code.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    interface SmsListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }

    /**
     * Until setListener runs, results arrive and are dropped.
     */
    private var listener: SmsListener? = null

    fun setListener(listener: SmsListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast delivered to this receiver is ignored.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            // The whole message text is passed on. Pulling out the code is left to the listener.
            CommonStatusCodes.SUCCESS ->
                extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { listener?.onOTPReceived(it) }
            // Any other status code is ignored without a callback.
            CommonStatusCodes.TIMEOUT -> listener?.onOTPTimeOut()
        }
    }
}
