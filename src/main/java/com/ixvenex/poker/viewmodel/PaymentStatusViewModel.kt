/*
 * Declares a Hilt-injected view model that receives the data repository and keeps a private
 * LiveData slot typed for a payment-status result carrying a user account model.
 */
package com.ixvenex.poker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.UserAccountModel
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentStatusViewModel @Inject constructor(private val repository: DataRepository) :
    BaseViewModel() {
    private val paymentStatusResult = MutableLiveData<Resource<BaseResponse<UserAccountModel>>>()
}
