/*
 * Handles a throwable from a flow of token-expiry responses by notifying the user or the app
 * instead of emitting anything: an unknown host sends a maintenance broadcast, and every other
 * throwable shows a short toast.
 */
package com.ixvenex.poker.repository

import android.content.Intent
import android.widget.Toast
import com.ixvenex.poker.App
import com.ixvenex.poker.model.TokenExpireModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<Response<TokenExpireModel>>.IsTokenExpiredErrorHandler(throwable: Throwable) {
    // The !! throws NullPointerException if the app context is still null, before any branch runs.
    val context= App.getAppContext()!!
    if (throwable is SocketTimeoutException) {
        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show()
    } else if (throwable is UnknownHostException) {
        // Unreachable host is treated as server maintenance
        context.sendBroadcast(Intent("ACTION_MAINTENANCE_REQUIRED"))

    }
    else {
        // Any throwable that is neither a timeout nor an unknown host gets the same toast text as
        // a timeout.
        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }
}
