/*
 * Logs a failure from the flow of PreferNumCallResponse results under the Server Error tag;
 * nothing is emitted in its place.
 */
package com.ixvenex.poker.repository

import android.util.Log
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.PreferNumCallResponse
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource.Success<BaseResponse<PreferNumCallResponse>>>.PrefMobToCallErrorHandler(throwable: Throwable) {
    // A null message is written as the text null.
    Log.e("Server Error",throwable.message.toString())
}
