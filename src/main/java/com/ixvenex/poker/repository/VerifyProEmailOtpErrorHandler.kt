/*
 * Logs the failure message under Server Error and emits nothing. The collector expects
 * Resource.Success wrapping a JSONObject body, so no error value fits it.
 */
package com.ixvenex.poker.repository

import android.util.Log
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class VerifyProEmailOtpErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Resource.Success<BaseResponse<JSONObject>>>,
        throwable: Throwable
    ) {
        Log.e("Server Error", throwable.message.toString())
    }
}
