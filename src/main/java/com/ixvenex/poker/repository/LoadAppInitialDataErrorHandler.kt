/*
 * Handles a throwable from the initial app data flow with a notice rather than an emitted value:
 * an unknown host triggers a maintenance broadcast, and every other throwable shows a short toast.
 */
package com.ixvenex.poker.repository

import android.content.Intent
import android.widget.Toast
import com.ixvenex.poker.App
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.DataModel
import com.ixvenex.poker.network.Resource
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource.Success<BaseResponse<DataModel>>>.LoadAppInitialDataErrorHandler(
    throwable: Throwable
) {
    // The !! throws NullPointerException when the app context is null, so no branch below runs.
    val context= App.getAppContext()!!
    if (throwable is SocketTimeoutException) {
        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show()
    } else if (throwable is UnknownHostException) {
        // Unreachable host is treated as server maintenance
        context.sendBroadcast(Intent("ACTION_MAINTENANCE_REQUIRED"))

    }
    else {
        // Any other throwable reuses the timeout toast text.
        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }
}
