/*
 * Logs the failure under Server Error and emits nothing, so any collector of VerifyEmailResponse
 * results receives no value from this failure.
 */
package com.ixvenex.poker.repository

import android.util.Log
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.VerifyEmailResponse
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector

class VerifyUserEmailErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Resource.Success<BaseResponse<VerifyEmailResponse>>>,
        throwable: Throwable
    ) {
        Log.e("Server Error", throwable.message.toString())
    }
}
