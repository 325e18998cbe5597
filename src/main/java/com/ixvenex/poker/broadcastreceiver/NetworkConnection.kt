package com.ixvenex.poker.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixvenex.poker.view.MaintenanceActivity

/**
 * Receives ACTION_MAINTENANCE_REQUIRED, which the repository's error handlers send when the server
 * can't be reached, and opens the maintenance screen.
 */
class NetworkConnection : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.startActivity(Intent(context, MaintenanceActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
