// Stand-in for the payment SDK's connectivity watcher (com.payu.ui.model.managers): the receivers
// that the screens register while offline; back online, they drop the no-internet message.
package com.payu.ui.model.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.payu.ui.model.utils.ViewUtils

object ConnectivityManager2 {
    var receiver: BroadcastReceiver? = null
    var networkReceiver: BroadcastReceiver? = null
    var connectivityReceiver: BroadcastReceiver? = null

    class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ViewUtils.isConnected(context)) ViewUtils.dismissSnackbar()
        }
    }

    class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ViewUtils.isConnected(context)) ViewUtils.dismissSnackbar()
        }
    }

    fun unregister() {
        val context = ViewUtils.snackbarActivity?.applicationContext ?: return
        listOfNotNull(receiver, networkReceiver, connectivityReceiver).forEach {
            runCatching { context.unregisterReceiver(it) }
        }
        receiver = null
        networkReceiver = null
        connectivityReceiver = null
    }
}
