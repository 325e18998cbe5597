/*
 * Handles a failed app-version request by notifying the user or the app, and never emits to the
 * collector. A timeout and any other throwable show the same short toast. An unknown host sends
 * the ACTION_MAINTENANCE_REQUIRED broadcast for receivers registered elsewhere in the app.
 */
package com.ixvenex.poker.repository

import android.content.Intent
import android.widget.Toast
import com.ixvenex.poker.App
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.AppUpdateModel
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AppVersionErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Resource.Success<BaseResponse<AppUpdateModel>>>,
        throwable: Throwable
    ) {
        // The !! throws if getAppContext returns null, so no toast or broadcast follows in that
        // case.
        val context = App.getAppContext()!!
        when (throwable) {
            is SocketTimeoutException -> {
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show()
            }
            is UnknownHostException -> {
                // Server not reachable: broadcast that maintenance is required
                val intent = Intent("ACTION_MAINTENANCE_REQUIRED")
                context.sendBroadcast(intent)
            }
            else -> {
                // General error handling
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
