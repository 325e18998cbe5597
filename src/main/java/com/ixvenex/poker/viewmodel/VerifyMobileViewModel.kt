/*
 * Backs a one-time-code screen that drives five account calls: registration, sending or resending
 * a sign-up/sign-in code, requesting a forgot-password code, and verifying either kind of code.
 * Each public call fills in a request object from its arguments plus fixed values and launches a
 * coroutine in viewModelScope. That coroutine publishes Loading and then every value from the
 * matching DataRepository flow into its own MutableLiveData, which the view reads through a
 * read-only LiveData getter. resendFlag is read at call time by resendOtp and getOtp, so the view
 * must set it before calling either one. Six text-change handlers keep the entered code digits.
 */
package com.ixvenex.poker.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.ForgetPasswordRequest
import com.ixvenex.poker.model.ForgetPasswordResponse
import com.ixvenex.poker.model.ForgetPasswordVerifyOTPRequest
import com.ixvenex.poker.model.ForgetPasswordVerifyOTPResponse
import com.ixvenex.poker.model.RegisterUserRequest
import com.ixvenex.poker.model.RegisterUserResponse
import com.ixvenex.poker.model.SignUpSignInRequest
import com.ixvenex.poker.model.SignUpSignInResponse
import com.ixvenex.poker.model.VerifyOTPRequest
import com.ixvenex.poker.model.VerifyOTPResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import com.ixvenex.poker.utils.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.math.BigInteger
import javax.inject.Inject

@HiltViewModel
class VerifyMobileViewModel @Inject constructor(private val authRepository: DataRepository) :
    BaseViewModel() {
    /**
     * Each request property is replaced with a fresh object at the start of its method and then
     * handed to the repository, so no field values carry over from an earlier call.
     */
    private var signUpSignInRequest: SignUpSignInRequest? = null
    private var registerUserRequest: RegisterUserRequest? = null
    private var forgetPasswordRequest: ForgetPasswordRequest? = null
    private var verifyOtpRequest: VerifyOTPRequest? = null
    private var forgetPasswordVerifyOtpRequest: ForgetPasswordVerifyOTPRequest? = null

    private val objectLiveData = MutableLiveData<Any>()

    /**
     * Each result channel follows the same pattern: the MutableLiveData stays private, and the
     * getter returns it typed as LiveData so that only this class can post values.
     */
    private val registerUserResult = MutableLiveData<Resource<BaseResponse<RegisterUserResponse>>>()
    fun getRegisterUserResultLiveData(): LiveData<Resource<BaseResponse<RegisterUserResponse>>> {
        return registerUserResult
    }

    private val verifyOtpResult = MutableLiveData<Resource<BaseResponse<VerifyOTPResponse>>>()
    fun getVerifyOtpResultLiveData(): LiveData<Resource<BaseResponse<VerifyOTPResponse>>> {
        return verifyOtpResult
    }

    private val forgetPasswordVerifyOtpResult =
        MutableLiveData<Resource<BaseResponse<ForgetPasswordVerifyOTPResponse>>>()
    fun getForgetPasswordVerifyOtpResultLiveData(): LiveData<Resource<BaseResponse<ForgetPasswordVerifyOTPResponse>>> {
        return forgetPasswordVerifyOtpResult
    }

    private val signUpSignInResult = MutableLiveData<Resource<BaseResponse<SignUpSignInResponse>>>()
    fun getSignUpSignInResultLiveData(): LiveData<Resource<BaseResponse<SignUpSignInResponse>>> {
        return signUpSignInResult
    }

    private val forgetPasswordResult =
        MutableLiveData<Resource<BaseResponse<ForgetPasswordResponse>>>()
    fun getForgetPasswordResultLiveData(): LiveData<Resource<BaseResponse<ForgetPasswordResponse>>> {
        return forgetPasswordResult
    }

    private val mobileNumber: ObservableField<String> = ObservableField("")

    /**
     * Copied into the resend field of the sign-in and forgot-password requests when those requests
     * are built; the value is read through get(), so changing it later does not affect a request
     * already sent.
     */
    var resendFlag: ObservableField<Boolean> = ObservableField(false)


    /**
     * The setter is private, so only the onOtpDigitNChanged handlers below replace these fields.
     */
    var otpDigit1: ObservableField<String> = ObservableField("")
        private set
    var otpDigit2: ObservableField<String> = ObservableField("")
        private set
    var otpDigit3: ObservableField<String> = ObservableField("")
        private set
    var otpDigit4: ObservableField<String> = ObservableField("")
        private set
    var otpDigit5: ObservableField<String> = ObservableField("")
        private set
    var otpDigit6: ObservableField<String> = ObservableField("")
        private set

    /**
     * Sends a registration request. The fixed link fields, the "Android" client name, the empty
     * signupCode and source, and networkId 5 are set the same way on every call. deviceId is read
     * from AppConfig at call time. The nullable mobile, otp and referCode are passed through
     * unchanged.
     */
    fun registerUser(mobile: String?, otp: String?, referCode: String?, appFlyerId: String) {
        registerUserRequest = RegisterUserRequest()

        registerUserRequest!!.url_1 = "https://www1.cardroom.example/"
        registerUserRequest!!.url_2 = "https://www1.cardroom.example/login"
        registerUserRequest!!.utmParam = "https://gameapi.cardroom.example/game/"
        registerUserRequest!!.otp = otp
        registerUserRequest!!.mobile = mobile
        registerUserRequest!!.clientName = "Android"
        registerUserRequest!!.deviceId = AppConfig.deviceId
        registerUserRequest!!.signupCode = ""
        registerUserRequest!!.appFlyerId = appFlyerId
        registerUserRequest!!.source = ""
        registerUserRequest!!.referCode = referCode

        registerUserRequest!!.networkId = 5

        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared, and no further results are posted after that.
        viewModelScope.launch {
            // Loading is posted before collection starts, so the observer can show progress before
            // the first value arrives. Every value the flow emits then overwrites it in order.
            registerUserResult.value = Resource.Loading()
            authRepository.doUserRegistration(registerUserRequest!!)
                .collect {
                    registerUserResult.value = it
                }
        }
    }

    /**
     * Requests a sign-up/sign-in code for the user. The resend field comes from resendFlag, so the
     * same method serves both the first send and a resend. Results arrive on signUpSignInResult.
     */
    fun resendOtp(user: String?, appCode: String?, reqFrom: String?) {
        signUpSignInRequest = SignUpSignInRequest()
        signUpSignInRequest!!.user = user
        signUpSignInRequest!!.source = "android"
        signUpSignInRequest!!.resend = resendFlag.get()
        signUpSignInRequest!!.signupCode = ""
        signUpSignInRequest!!.networkId = 5
        signUpSignInRequest!!.appCode = appCode
        signUpSignInRequest!!.reqFrom = reqFrom

        viewModelScope.launch {
            signUpSignInResult.value = Resource.Loading()
            authRepository.getOTP(signUpSignInRequest!!)
                .collect {
                    signUpSignInResult.value = it
                }
        }
    }

    /**
     * Verifies a forgot-password code. The BigInteger id is sent as its decimal string; for
     * example, 4021 becomes "4021". This request carries no deviceId or networkId, unlike
     * verifyOtp.
     */
    fun verifyForgetPasswordOtp(userId: BigInteger, code: String?) {
        forgetPasswordVerifyOtpRequest = ForgetPasswordVerifyOTPRequest()
        forgetPasswordVerifyOtpRequest!!.platform = "mobile"
        forgetPasswordVerifyOtpRequest!!.userId = userId.toString()
        forgetPasswordVerifyOtpRequest!!.code = code
        forgetPasswordVerifyOtpRequest!!.clientName = "Android"

        viewModelScope.launch {
            forgetPasswordVerifyOtpResult.value = Resource.Loading()
            authRepository.doVerifyForgetPasswordOTP(forgetPasswordVerifyOtpRequest!!)
                .collect {
                    forgetPasswordVerifyOtpResult.value = it
                }
        }
    }

    /**
     * Verifies a sign-up/sign-in code and posts the result to verifyOtpResult. It adds deviceId
     * from AppConfig and networkId 5 to the platform, user id, code and client name fields.
     */
    fun verifyOtp(resend: Boolean, userId: BigInteger, code: String?) {
        verifyOtpRequest = VerifyOTPRequest()
        verifyOtpRequest!!.platform = "mobile"
        verifyOtpRequest!!.userId = userId.toString()
        verifyOtpRequest!!.code = code
        verifyOtpRequest!!.deviceId = AppConfig.deviceId
        verifyOtpRequest!!.clientName = "Android"
        verifyOtpRequest!!.networkId = 5

        viewModelScope.launch {
            verifyOtpResult.value = Resource.Loading()
            authRepository.doVerifyOTP(verifyOtpRequest!!)
                .collect {
                    verifyOtpResult.value = it
                }
        }
    }

    /**
     * Despite its name, this builds a ForgetPasswordRequest and posts to forgetPasswordResult, not
     * signUpSignInResult. The resend field comes from resendFlag, as in resendOtp.
     */
    fun getOtp(userId: BigInteger, appCode: String?) {
        forgetPasswordRequest = ForgetPasswordRequest()
        forgetPasswordRequest!!.userId = userId.toString()
        forgetPasswordRequest!!.platform = "mobile"
        forgetPasswordRequest!!.resend = resendFlag.get()
        forgetPasswordRequest!!.appCode = appCode
        forgetPasswordRequest!!.clientName = "Android"

        viewModelScope.launch {
            forgetPasswordResult.value = Resource.Loading()
            authRepository.doForgetPassword(forgetPasswordRequest!!)
                .collect {
                    forgetPasswordResult.value = it
                }
        }
    }

    /**
     * The parameters match the onTextChanged signature that data binding passes. Only s is used:
     * the box's whole current text is stored in a new ObservableField, and start, before and count
     * are ignored. The other five handlers do the same for their own digits.
     */
    fun onOtpDigit1Changed(s: CharSequence, start: Int, before: Int, count: Int) {
        otpDigit1 = ObservableField(s.toString())
    }

    fun onOtpDigit2Changed(s: CharSequence, start: Int, before: Int, count: Int) {
        otpDigit2 = ObservableField(s.toString())
    }

    fun onOtpDigit3Changed(s: CharSequence, start: Int, before: Int, count: Int) {
        otpDigit3 = ObservableField(s.toString())
    }

    fun onOtpDigit4Changed(s: CharSequence, start: Int, before: Int, count: Int) {
        otpDigit4 = ObservableField(s.toString())
    }

    fun onOtpDigit5Changed(s: CharSequence, start: Int, before: Int, count: Int) {
        otpDigit5 = ObservableField(s.toString())
    }

    fun onOtpDigit6Changed(s: CharSequence, start: Int, before: Int, count: Int) {
        otpDigit6 = ObservableField(s.toString())
    }
}
