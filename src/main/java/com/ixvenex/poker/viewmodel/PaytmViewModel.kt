/*
 * Drives two payment calls: starting a transaction and reporting a payment's status by order id.
 * Each public method launches a coroutine in the view model's scope. It first posts a Loading
 * state to its own private MutableLiveData, then forwards each Resource the repository flow emits.
 * Screens observe only the read-only LiveData views, so all writes come from this class.
 */
package com.ixvenex.poker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.PaymentDataModel
import com.ixvenex.poker.model.PaymentStatusModel
import com.ixvenex.poker.model.TransactionRequestModel
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PaytmViewModel @Inject constructor(private val repository: DataRepository) :
    BaseViewModel() {
    private val paymentDataResult = MutableLiveData<Resource<BaseResponse<PaymentDataModel>>>()
    private val paymentStatusResult = MutableLiveData<Resource<BaseResponse<PaymentStatusModel>>>()
    /**
     * Exposed as plain LiveData through a getter so observers can read the transaction result but
     * cannot post to it.
     */
    val paymentDataLiveData: LiveData<Resource<BaseResponse<PaymentDataModel>>>
        get() = paymentDataResult

    val paymentStatusLiveData: LiveData<Resource<BaseResponse<PaymentStatusModel>>>
        get() = paymentStatusResult

    /**
     * Each call starts a new coroutine, so two quick calls run two collections that both write to
     * the same LiveData.
     */
    fun doTransactionRequest(token: String, model: TransactionRequestModel) {
        viewModelScope.launch {
            // Assigning value directly works here because viewModelScope runs on the main
            // dispatcher.
            paymentDataResult.value = Resource.Loading()
            repository.doTransaction(token, model).collect {
                paymentDataResult.value = it
            }
        }
    }

    /**
     * Follows the same Loading-then-forward sequence as the transaction call, but writes into the
     * status LiveData.
     */
    fun sendPaymentStatus(token: String, orderId: String) {
        viewModelScope.launch {
            paymentStatusResult.value = Resource.Loading()
            repository.sendPaymentStatus(token, orderId).collect {
                paymentStatusResult.value = it
            }
        }
    }


}
