package com.ixvenex.poker.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.ixvenex.poker.R
import com.ixvenex.poker.interfaces.LifecycleListener

/**
 * Tells a screen on its main thread when the default network is lost (onBegin) and when one is
 * available again (onEnd); the screens answer with showNetworkDialog(true / false).
 */
object NetworkHelper {

    /**
     * Keyed by the activity itself. Each screen must call cleanup when destroyed, or its entries
     * keep holding it.
     */
    private val callbacks = HashMap<Context, ConnectivityManager.NetworkCallback>()
    private val dialogs = HashMap<Context, AlertDialog>()

    fun registerNetworkListener(activity: Activity, listener: LifecycleListener) {
        // Dropping any earlier callback first keeps a screen from being registered twice.
        unregisterNetworkListener(activity)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Callbacks arrive off the main thread, hence the hop to the UI thread.
                // onAvailable also fires right after registration when a network is already up.
                activity.runOnUiThread { listener.onEnd() }
            }

            override fun onLost(network: Network) {
                activity.runOnUiThread { listener.onBegin() }
            }
        }
        connectivity(activity).registerDefaultNetworkCallback(callback)
        callbacks[activity] = callback
    }

    fun unregisterNetworkListener(context: Context) {
        // Does nothing when no callback is stored, so repeated calls are harmless.
        callbacks.remove(context)?.let { connectivity(context).unregisterNetworkCallback(it) }
    }

    /**
     * Unregisters the listener and closes the dialog, for a screen that is being destroyed.
     */
    fun cleanup(context: Context) {
        unregisterNetworkListener(context)
        dialogs.remove(context)?.dismiss()
    }

    /**
     * Shows the no-internet dialog, which the user cannot dismiss, or closes it.
     */
    fun showNetworkDialog(activity: Activity, show: Boolean) {
        if (!show) {
            dialogs.remove(activity)?.dismiss()
        } else if (dialogs[activity]?.isShowing != true) {
            dialogs[activity] = AlertDialog.Builder(activity)
                .setMessage(R.string.no_internet)
                .setCancelable(false)
                .show()
        }
    }

    private fun connectivity(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
