package com.ixvenex.poker.repository

import android.util.Log
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector

class ChangePasswordErrorHandler {

    /**
     * The response body type is Any, so any payload type fits this collector.
     * It emits Resource.Error with no body, so the screen ends its loading state.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<BaseResponse<Any>>>,
        throwable: Throwable
    ) {
        // A null throwable message is logged as the literal text "null".
        Log.e("Server Error", throwable.message.toString())
        collector.emit(Resource.Error())
    }
}
