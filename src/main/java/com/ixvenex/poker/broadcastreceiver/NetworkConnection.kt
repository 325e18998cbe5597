package com.ixvenex.poker.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receiver with an empty onReceive, so every broadcast it gets is ignored.
 */
class NetworkConnection : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }

}
