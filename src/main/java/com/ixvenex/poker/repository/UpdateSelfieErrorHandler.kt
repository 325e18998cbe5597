/*
 * Logs a failure from the selfie update flow under the Server Error tag and emits nothing.
 */
package com.ixvenex.poker.repository

import android.util.Log
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource.Success<BaseResponse<Any>>>.UpdateSelfieErrorHandler(throwable: Throwable) {
    Log.e("Server Error",throwable.message.toString())
}
