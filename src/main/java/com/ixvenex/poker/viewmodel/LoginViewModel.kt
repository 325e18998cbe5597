/*
 * Backs sign-in and sign-up with two independent network calls: doLogin sends the typed user name
 * together with the password run through AppConfig.hashToHex under the "sha256" name, and
 * requestOtp asks for a one-time code for the sign-up user. Text-change callbacks from the layout
 * refresh userName, password and signUpUser, which the two calls read when they build their
 * requests. Each call stores its request in a field, then, inside viewModelScope, posts
 * Resource.Loading and relays every repository emission into a private MutableLiveData that
 * observers see as read-only LiveData.
 */
package com.ixvenex.poker.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.LoginRequest
import com.ixvenex.poker.model.LoginResponse
import com.ixvenex.poker.model.SignUpSignInRequest
import com.ixvenex.poker.model.SignUpSignInResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import com.ixvenex.poker.utils.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: DataRepository
) : BaseViewModel() {
    private var loginRequest: LoginRequest? = null
    private val _loginResult = MutableLiveData<Resource<BaseResponse<LoginResponse>>>()
    val loginResult: LiveData<Resource<BaseResponse<LoginResponse>>>
        get() = _loginResult

    private var signUpSignInRequest : SignUpSignInRequest? = null
    private val _signUpResult = MutableLiveData<Resource<BaseResponse<SignUpSignInResponse>>>()
    val signUpResult: LiveData<Resource<BaseResponse<SignUpSignInResponse>>>
        get() = _signUpResult



    private val loginMessage = MutableLiveData<Any>()
    private val signUpMessage = MutableLiveData<Any>()
    private val loadingFlag: ObservableBoolean = ObservableBoolean(false)
    var userName: ObservableField<String> = ObservableField("")
    var password: ObservableField<String> = ObservableField("")
    var signUpUser: ObservableField<String> = ObservableField("")
        private set
    private val resendFlag: ObservableField<Boolean> = ObservableField(false)
    private val loginRequestLiveData: MutableLiveData<LoginRequest> = MutableLiveData()

    fun doLogin() {
        loginRequest = LoginRequest().apply {
            this.userName = this@LoginViewModel.userName.get()
            // A null password becomes the text "null" through toString before hashing, so the hash
            // input is never null.
            this.password = AppConfig.hashToHex(this@LoginViewModel.password.get().toString(), "sha256")
            this.clientName = "ixveNex"
            // deviceId takes the value of AppConfig.deviceId at the moment the request is built.
            this.deviceId = AppConfig.deviceId
            this.platform = "Android"
            this.sessionId = ""
            this.networkId = 5
        }

        viewModelScope.launch {
            _loginResult.value = Resource.Loading()
            // The !! holds because loginRequest was assigned just above and nothing here sets it
            // back to null; emissions are written on the main thread that viewModelScope uses.
            repository.doLogin(loginRequest!!).collect {
                _loginResult.value = it
            }
        }
    }

    fun requestOtp( appCode: String?) {
        // A fixed source tag, unlike ForgetPasswordViewModel, which picks email or mobile from the
        // input.
        val platform: String = "android"
        signUpSignInRequest = SignUpSignInRequest().apply {
            this.user = signUpUser.get()
            this.source = platform
            this.resend = resendFlag.get()
            this.signupCode = ""
            this.appCode = appCode
            this.networkId = 5
        }
        viewModelScope.launch {
            _signUpResult.value = Resource.Loading()
            repository.getOTP(signUpSignInRequest!!).collect {
                _signUpResult.value = it

            }
        }
    }

    /**
     * Each callback replaces signUpUser with a new field holding the full current text; requestOtp
     * reads it later.
     */
    fun onSignUpUserChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        signUpUser = ObservableField(sequence.toString())
    }

    fun onUserNameChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        userName = ObservableField(sequence.toString())
    }

    /**
     * Stores the plain text of the password field; hashing happens only later, inside doLogin.
     */
    fun onPasswordChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        password = ObservableField(sequence.toString())

    }
}
