/*
 * Exposes one LiveData per withdrawal-related request: user info, KYC status, IFSC lookup, adding
 * a bank account, listing added banks and setting a default bank. Each request function launches a
 * coroutine in viewModelScope, first posts Resource.Loading and then copies every Resource emitted
 * by the matching DataRepository flow into that same LiveData. The requests share no state and
 * need no particular call order; each forwards its nullable token unchanged to the repository.
 */
package com.ixvenex.poker.view.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.AddAccountResponse
import com.ixvenex.poker.model.AddBankRequest
import com.ixvenex.poker.model.BankListResponse
import com.ixvenex.poker.model.IfscDetailsResponse
import com.ixvenex.poker.model.KycStatusResponse
import com.ixvenex.poker.model.SetBankDefaultRequest
import com.ixvenex.poker.model.SetDefaultBankResponse
import com.ixvenex.poker.model.UserInfoModel
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies the DataRepository, so screens obtain this ViewModel through Hilt rather than
 * constructing it.
 */
@HiltViewModel
class WithdrawViewModel @Inject constructor(private val repository: DataRepository) :
    BaseViewModel() {

    private val personalDetailsState = MutableLiveData<Resource<BaseResponse<UserInfoModel>>>()
    /**
     * The getter returns the backing object typed as MutableLiveData, so observers can also write
     * to it.
     */
    val personalDetails: MutableLiveData<Resource<BaseResponse<UserInfoModel>>>
        get() = personalDetailsState

    fun getPersonalDetailsData(token: String?) {
        viewModelScope.launch {
            // Loading is posted before collecting so observers see a pending state until the
            // repository's first emission arrives.
            personalDetailsState.value = Resource.Loading()
            repository.loadUserInfoData(token).collect {
                personalDetailsState.value = it
            }
        }
    }

    private val kycStatusState = MutableLiveData<Resource<BaseResponse<KycStatusResponse>>>()
    val kycStatus: MutableLiveData<Resource<BaseResponse<KycStatusResponse>>>
        get() = kycStatusState

    /**
     * Calling this again while a previous call is still collecting starts a second collector
     * writing to the same LiveData, and whichever emits last sets the value.
     */
    fun getPanKycSelfeeStatus(token: String?) {
        viewModelScope.launch {
            kycStatusState.value = Resource.Loading()
            repository.loadKYCStatus(token).collect {
                kycStatusState.value = it
            }
        }
    }


    private val ifscDetailsState = MutableLiveData<Resource<BaseResponse<IfscDetailsResponse>>>()
    val ifscDetails: MutableLiveData<Resource<BaseResponse<IfscDetailsResponse>>>
        get() = ifscDetailsState

    /**
     * The code is forwarded unchanged; no format check happens here.
     */
    fun verifyIfscCode(token: String?, ifscCode: String) {
        viewModelScope.launch {
            ifscDetailsState.value = Resource.Loading()
            repository.verifyIfscCode(token, ifscCode).collect {
                ifscDetailsState.value = it
            }
        }
    }

    private val addAccountState = MutableLiveData<Resource<BaseResponse<AddAccountResponse>>>()
    val addAccount: MutableLiveData<Resource<BaseResponse<AddAccountResponse>>>
        get() = addAccountState

    fun addAccountNumber(token: String?, request: AddBankRequest) {
        viewModelScope.launch {
            addAccountState.value = Resource.Loading()
            repository.addAccountNumber(token, request).collect {
                addAccountState.value = it
            }
        }
    }


    private val bankListState = MutableLiveData<Resource<BaseResponse<ArrayList<BankListResponse>>>>()
    val bankList: MutableLiveData<Resource<BaseResponse<ArrayList<BankListResponse>>>>
        get() = bankListState

    /**
     * The list is replaced as a whole on each emission, not merged with earlier results.
     */
    fun loadAddedBankList(token: String?) {
        viewModelScope.launch {
            bankListState.value = Resource.Loading()
            repository.loadAddedBankData(token).collect {
                bankListState.value = it
            }
        }
    }

    private val setDefaultBankState = MutableLiveData<Resource<BaseResponse<SetDefaultBankResponse>>>()
    val setDefaultBank: MutableLiveData<Resource<BaseResponse<SetDefaultBankResponse>>>
        get() = setDefaultBankState

    fun sendUserDefaultBank(token: String?, request: SetBankDefaultRequest) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, which stops the
        // collect and any later writes.
        viewModelScope.launch {
            setDefaultBankState.value = Resource.Loading()
            repository.setBankdefault(token, request).collect {
                setDefaultBankState.value = it
            }
        }
    }


}
