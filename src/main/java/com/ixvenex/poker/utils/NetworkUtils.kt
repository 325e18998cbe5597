/*
 * Two connectivity helpers: one checks the active network's transports, and the other shows the
 * no-internet message as a long toast.
 */
package com.ixvenex.poker.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import com.ixvenex.poker.R

object NetworkUtils {

    /**
     * True when the active network goes over Wi-Fi, mobile data or Ethernet.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or capabilities the system cannot supply, gives false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only the transport is checked, so Wi-Fi without working internet still counts.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    fun showNetworkErrorToast(context: Context) {
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG).show()
    }
}
