/*
 * Drives password recovery in two network steps: detectUser looks up the account typed into
 * userInput, and requestOtp asks for a one-time code for a given user id. Each step builds its
 * request, stores it in a field, then launches a coroutine in viewModelScope that posts
 * Resource.Loading and relays every item the repository flow emits into a private MutableLiveData
 * exposed as read-only LiveData. requestOtp takes the user id, app code and user text as arguments
 * rather than reading detectUserResult itself.
 */
package com.ixvenex.poker.viewmodel

import android.util.Patterns
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.DetectUserRequest
import com.ixvenex.poker.model.DetectUserResponse
import com.ixvenex.poker.model.ForgetPasswordRequest
import com.ixvenex.poker.model.ForgetPasswordResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigInteger
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ForgetPasswordViewModel @Inject constructor(
    private val repository: DataRepository
) : BaseViewModel() {
    private var detectUserRequest: DetectUserRequest? = null
    private val _detectUserResult =
        MutableLiveData<Resource<BaseResponse<DetectUserResponse>>>()
    val detectUserResult: LiveData<Resource<BaseResponse<DetectUserResponse>>>
        get() = _detectUserResult

    private var forgetPasswordRequest: ForgetPasswordRequest? = null
    private val _forgetPasswordResult =
        MutableLiveData<Resource<BaseResponse<ForgetPasswordResponse>>>()
    val forgetPasswordResult: LiveData<Resource<BaseResponse<ForgetPasswordResponse>>>
        get() = _forgetPasswordResult

    private val messageState = MutableLiveData<Any>()
    var userInput: ObservableField<String> = ObservableField("")
        private set
    private val resendFlag: ObservableField<Boolean> = ObservableField(false)

    /**
     * Reads userInput when called, so it uses whatever text the latest change callback stored.
     */
    fun detectUser() {
        detectUserRequest = DetectUserRequest().apply {
            this.user = userInput.get()
            this.clientName = "ixveNex"
            this.networkId = 5
        }
        viewModelScope.launch {
            _detectUserResult.value = Resource.Loading()
            // viewModelScope runs on the main thread, so setting value directly is allowed; a
            // second call starts another collection writing to the same LiveData.
            repository.doUserDetect(detectUserRequest!!).collect {
                _detectUserResult.value = it

            }

        }
    }

    fun requestOtp(usedId: BigInteger, appCode: String?, user: String?) {
        val platform = if (Patterns.EMAIL_ADDRESS.matcher(user.toString()).matches()) "email"
        else "mobile"
        forgetPasswordRequest = ForgetPasswordRequest().apply {
            this.userId = usedId.toString()
            this.platform = platform
            this.resend = resendFlag.get()
            this.appCode = appCode
            this.clientName = "Android"
        }
        viewModelScope.launch {
            _forgetPasswordResult.value = Resource.Loading()
            repository.doForgetPassword(forgetPasswordRequest!!).collect {
                _forgetPasswordResult.value = it
            }
        }
    }


    fun onUserInputChanged(char: CharSequence, start: Int, before: Int, count: Int) {
        // Keeps only the text, swapping in a new ObservableField on each change; start, before and
        // count are ignored.
        userInput = ObservableField(char.toString())
    }

}
