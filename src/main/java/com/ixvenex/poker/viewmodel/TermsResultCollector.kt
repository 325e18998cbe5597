/*
 * Copies every terms-and-conditions result emitted by the repository flow into SignupViewModel's
 * internal page-description LiveData, which observers read through pageDescriptionLiveData.
 */
package com.ixvenex.poker.viewmodel

import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.PageDescriptionDataModel
import com.ixvenex.poker.network.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class TermsResultCollector(private val model: SignupViewModel) : FlowCollector<Resource<BaseResponse<PageDescriptionDataModel>>> {

    override suspend fun emit(value: Resource<BaseResponse<PageDescriptionDataModel>>) {
        model.pageDescriptionResultLiveData.value = value
    }
}
