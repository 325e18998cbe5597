/*
 * Logs the throwable's message as an error and leaves the collector untouched, so collectors of
 * PanDetailsResponse results get no value from this failure.
 */
package com.ixvenex.poker.repository

import android.util.Log
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.PanDetailsResponse
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector

class PanDetailsErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Resource.Success<BaseResponse<PanDetailsResponse>>>,
        throwable: Throwable
    ) {
        Log.e("Server Error", throwable.message.toString())
    }
}
