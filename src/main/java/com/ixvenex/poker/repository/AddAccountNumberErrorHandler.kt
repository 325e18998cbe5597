package com.ixvenex.poker.repository

import android.util.Log
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.AddAccountResponse
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Invoked with the flow's collector and the caught throwable when the add-account request fails.
 * It emits Resource.Error with no body, so the screen ends its loading state.
 */
class AddAccountNumberErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<BaseResponse<AddAccountResponse>>>,
        throwable: Throwable
    ) {
        // A null message is logged as the text "null", because toString() is called on the
        // nullable value.
        Log.e("Server Error", throwable.message.toString())
        collector.emit(Resource.Error())
    }
}
