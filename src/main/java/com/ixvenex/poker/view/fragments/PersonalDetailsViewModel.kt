/*
 * Exposes the personal-details screen's user info, username, password, email, mobile and
 * preferred-call-number requests as observable state. Each public action launches a coroutine in
 * viewModelScope, sets its state to Resource.Loading(), then collects the matching DataRepository
 * flow and writes each emitted Resource into that same MutableLiveData. Views read results through
 * the get...Data methods, which return the same objects the actions write to. Because
 * viewModelScope runs on the main dispatcher, the direct value assignments happen on the main
 * thread, and collection is cancelled when the ViewModel is cleared.
 */
package com.ixvenex.poker.view.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.PreferNumCallRequest
import com.ixvenex.poker.model.PreferNumCallResponse
import com.ixvenex.poker.model.ProfileChangePasswordRequest
import com.ixvenex.poker.model.ProfileVerifyEmailOTPRequest
import com.ixvenex.poker.model.ProfileVerifyMobOTPRequest
import com.ixvenex.poker.model.SetPasswordRequest
import com.ixvenex.poker.model.UpdateUserNameRequest
import com.ixvenex.poker.model.UserInfoModel
import com.ixvenex.poker.model.VerifyEmailRequest
import com.ixvenex.poker.model.VerifyEmailResponse
import com.ixvenex.poker.model.VerifyProMobNoRequest
import com.ixvenex.poker.model.VerifyProMobNoResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hilt builds this ViewModel and injects the DataRepository that every action delegates to.
 */
@HiltViewModel
class PersonalDetailsViewModel @Inject constructor(private val repository: DataRepository) : BaseViewModel() {
    private val userInfoState = MutableLiveData<Resource<BaseResponse<UserInfoModel>>>()
    private val userNameState = MutableLiveData<Resource<BaseResponse<Any>>>()
    private val profileVerifyMobState =
        MutableLiveData<Resource<BaseResponse<VerifyProMobNoResponse>>>()
    /**
     * Both changPasswordProfile and setPasswordFromProfile write to this state, so an observer
     * sees whichever password call emitted last.
     */
    private val passwordState = MutableLiveData<Resource<BaseResponse<Any>>>()
    private val emailState = MutableLiveData<Resource<BaseResponse<VerifyEmailResponse>>>()
    /**
     * Holds the mobile OTP verification results, separate from profileVerifyMobState, which tracks
     * verifyProfileMobNo.
     */
    private val verifyProMobState = MutableLiveData<Resource<BaseResponse<JSONObject>>>()
    private val verifyProEmailState = MutableLiveData<Resource<BaseResponse<JSONObject>>>()
    /**
     * These fields refer to the same objects as the states above, so observers of them see every
     * write to those states.
     */
    private val passwordData = passwordState
    private val userInfoData = userInfoState
    private val userNameData = userNameState
    private val emailData = emailState
    private val profileVerifyMobData = profileVerifyMobState
    private val prefNumState = MutableLiveData<Resource<BaseResponse<PreferNumCallResponse>>>()
    /**
     * Typed as LiveData, so prefNumData gives observers no way to post values.
     */
    private val prefNumData: LiveData<Resource<BaseResponse<PreferNumCallResponse>>> = prefNumState

    fun getPersonalDetailsData(userId: String?) {
        viewModelScope.launch {
            // Loading is set before collection, so the view sees a pending state before the first
            // emission, and every later Resource replaces it.
            userInfoState.value = Resource.Loading()
            repository.loadUserInfoData(userId).collect {
                userInfoState.value = it
            }
        }
    }

    fun changPasswordProfile(userId: String?, request: ProfileChangePasswordRequest) {
        viewModelScope.launch {
            passwordState.value = Resource.Loading()
            repository.changePasswordProfile(userId, request).collect {
                passwordState.value = it
            }
        }
    }

    fun verifyUserEmail(userId: String?, request: VerifyEmailRequest) {
        viewModelScope.launch {
            emailState.value = Resource.Loading()
            repository.verifyUserEmail(userId, request).collect {
                emailState.value = it
            }
        }
    }

    fun verifyProMobNo(userId: String?, mobile: String?, otp: Int?) {
        viewModelScope.launch {
            verifyProMobState.value = Resource.Loading()
            // The request is always sent with true as its first argument, and only the mobile
            // number and OTP come from the caller.
            val body = ProfileVerifyMobOTPRequest(true, mobile, otp)
            repository.verifyProMobOTP(userId, body).collect {
                verifyProMobState.value = it
            }
        }
    }

    fun verifyProEmailOTP(userId: String?, email: String?, otp: Int?) {
        viewModelScope.launch {
            verifyProEmailState.value = Resource.Loading()
            // The email and OTP may be null and are passed to the request unchecked.
            val body = ProfileVerifyEmailOTPRequest(email, otp)
            repository.verifyProEmailOTP(userId, body).collect {
                verifyProEmailState.value = it
            }
        }
    }

    /**
     * Returns passwordState itself, so observers get the results of both the change-password and
     * set-password calls.
     */
    fun getPasswordData() = passwordData

    fun getUserInfoData() = userInfoData

    fun getUserNameData() = userNameData

    fun getEmailData() = emailData

    fun getProfileVerifyMobData() = profileVerifyMobData

    /**
     * Sends the caller's request to verifyProfileMobNo. Its VerifyProMobNoResponse results go to
     * profileVerifyMobState and are read through getProfileVerifyMobData.
     */
    fun profileVerifyMobNo(userId: String?, request: VerifyProMobNoRequest) {
        viewModelScope.launch {
            profileVerifyMobState.value = Resource.Loading()
            repository.verifyProfileMobNo(userId, request).collect {
                profileVerifyMobState.value = it
            }
        }
    }

    fun setPasswordFromProfile(userId: String?, request: SetPasswordRequest) {
        viewModelScope.launch {
            passwordState.value = Resource.Loading()
            repository.setPasswordProfile(userId, request).collect {
                passwordState.value = it
            }
        }
    }

    /**
     * userNameState carries BaseResponse<Any>, so observers receive the payload untyped.
     */
    fun updateUserName(userId: String?, request: UpdateUserNameRequest) {
        viewModelScope.launch {
            userNameState.value = Resource.Loading()
            repository.updateUserName(userId, request).collect {
                userNameState.value = it
            }
        }
    }


    fun prefMobNo(userId: String?, request: PreferNumCallRequest) {
        viewModelScope.launch {
            prefNumState.value = Resource.Loading()
            repository.prefMobToCall(userId, request).collect {
                prefNumState.value = it
            }
        }
    }

    fun getPrefNumData() = prefNumData

    /**
     * Declared as LiveData, so callers get a read-only view of the mobile OTP state.
     */
    fun getVerifyProMobData(): LiveData<Resource<BaseResponse<JSONObject>>> = verifyProMobState

    fun getVerifyProEmailData(): LiveData<Resource<BaseResponse<JSONObject>>> = verifyProEmailState

}
