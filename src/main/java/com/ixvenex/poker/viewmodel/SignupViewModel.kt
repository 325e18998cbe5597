/*
 * Drives the sign-up screen. Text-change callbacks capture the user and signup code. doSignUp
 * builds a request from them and launches a repository call, and getTermAndConditionsData loads
 * the terms page. Each call first posts Resource.Loading. The collector classes then copy every
 * flow emission into internal LiveData, which the screen observes through public properties.
 */
package com.ixvenex.poker.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.PageDescriptionDataModel
import com.ixvenex.poker.model.SignUpSignInRequest
import com.ixvenex.poker.model.SignUpSignInResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SignupViewModel @Inject constructor(
    private val repository: DataRepository
) : BaseViewModel() {

    internal val pageDescriptionResultLiveData: MutableLiveData<Resource<BaseResponse<PageDescriptionDataModel>>> = MutableLiveData()

    /**
     * Same instance as pageDescriptionResultLiveData, so values written by TermsResultCollector
     * reach observers of this property.
     */
    val pageDescriptionLiveData: MutableLiveData<Resource<BaseResponse<PageDescriptionDataModel>>> = pageDescriptionResultLiveData

    private val stateLiveData: MutableLiveData<Any> = MutableLiveData()

    internal val signUpResultLiveData: MutableLiveData<Resource<BaseResponse<SignUpSignInResponse>>> = MutableLiveData()

    /**
     * Read-only view of signUpResultLiveData, which SignUpResultCollector fills.
     */
    val signUpLiveData: LiveData<Resource<BaseResponse<SignUpSignInResponse>>>
        get() = signUpResultLiveData

    private var signUpRequest: SignUpSignInRequest? = null

    var userField: ObservableField<String?>? = ObservableField("")
        private set
    var signupCodeField: ObservableField<String?>? = ObservableField("")
        private set

    /**
     * Swaps in a new field object holding the text, so doSignUp reads the latest entry; the
     * position arguments are ignored.
     */
    fun onUserTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        this.userField = ObservableField(s.toString())
    }

    fun onSignupCodeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        this.signupCodeField = ObservableField(s.toString())
    }

    /**
     * code becomes appCode, while user and signupCode come from whatever the text callbacks last
     * stored.
     */
    fun doSignUp(code: String){
        signUpRequest = SignUpSignInRequest()
        signUpRequest?.user = userField?.get()
        signUpRequest?.source = "android"
        signUpRequest?.resend = false
        signUpRequest?.signupCode =signupCodeField?.get()
        signUpRequest?.appCode = code
        signUpRequest?.networkId = 5
        viewModelScope.launch {
            // Loading is posted before collecting, so the screen can show progress until the first
            // emission replaces it.
            signUpResultLiveData.value = Resource.Loading()
            repository.doSignUp(signUpRequest!!).collect(SignUpResultCollector(this@SignupViewModel))
        }
    }

    fun getTermAndConditionsData(){
        viewModelScope.launch {
            pageDescriptionResultLiveData.value = Resource.Loading()
            repository.loadTermAndConditionData().collect(TermsResultCollector(this@SignupViewModel))
        }
    }
}
