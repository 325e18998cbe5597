/*
 * Logs a failure from the PAN details update flow, whose result body is a JSONObject; no value is
 * emitted.
 */
package com.ixvenex.poker.repository

import android.util.Log
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<Resource.Success<BaseResponse<JSONObject>>>.UpdatePanDetailsErrorHandler(throwable: Throwable) {
    Log.e("Server Error",throwable.message.toString())
}
