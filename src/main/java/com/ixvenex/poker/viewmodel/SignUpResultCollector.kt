/*
 * Pushes each sign-up result from the repository flow into SignupViewModel's internal LiveData,
 * which observers read through the public signUpLiveData.
 */
package com.ixvenex.poker.viewmodel

import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.SignUpSignInResponse
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SignUpResultCollector(private val model: SignupViewModel) : FlowCollector<Resource<BaseResponse<SignUpSignInResponse>>> {

    override suspend fun emit(value: Resource<BaseResponse<SignUpSignInResponse>>) {
        model.signUpResultLiveData.value = value
    }
}
