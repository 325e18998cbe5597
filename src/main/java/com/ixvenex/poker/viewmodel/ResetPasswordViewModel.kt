/*
 * Builds and sends a forgotten-password reset. The view feeds typed text into two observable
 * fields through change callbacks. resetPassword then turns the user id, the code and both
 * passwords into a ChangeForgetPasswordRequest, passing each password through AppConfig.hashToHex
 * with "sha256". The request is kept in a field and sent via the repository inside viewModelScope.
 * A Loading state is published first, then each emitted Resource, through resetResult.
 */
package com.ixvenex.poker.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.ChangeForgetPasswordRequest
import com.ixvenex.poker.model.ChangeForgetPasswordResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import com.ixvenex.poker.utils.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.math.BigInteger
import javax.inject.Inject

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(private val repository: DataRepository) : BaseViewModel() {
    private val mutableResetResult = MutableLiveData<Resource<BaseResponse<ChangeForgetPasswordResponse>>>()
    private val resultMessage = MutableLiveData<Any>()
    private var request: ChangeForgetPasswordRequest? = null
    /**
     * Replaced wholesale by the text-change callback below, so resetPassword reads whichever
     * instance is current when it runs.
     */
    var newPasswordField: ObservableField<String?>? = ObservableField("")
        private set
    var confirmPasswordField: ObservableField<String?>? = ObservableField("")
        private set

    val resetResult: LiveData<Resource<BaseResponse<ChangeForgetPasswordResponse>>?>
        get() = mutableResetResult

    fun resetPassword(userId: BigInteger, code: BigInteger) {
        request = ChangeForgetPasswordRequest().apply {
            // BigInteger.toString gives plain decimal digits, for example 42 becomes "42".
            this.userId = userId.toString()
            clientName = "ixveNex"
            this.code = code.toString()
            // If the field or its value is null, Kotlin's toString on null yields the text "null",
            // and that word is hashed instead of the call failing.
            newPassword = AppConfig.hashToHex(newPasswordField?.get().toString(), "sha256")
            confirmPassword = AppConfig.hashToHex(confirmPasswordField?.get().toString(), "sha256")
        }
        viewModelScope.launch {
            mutableResetResult.value = Resource.Loading()
            // request was assigned just above on the same thread, so the non-null assertion does
            // not throw here.
            repository.doChangePassword(request!!).collect {
                mutableResetResult.value = it
            }
        }
    }

    /**
     * Only the new text is kept; start, before and count from the text-change event are ignored.
     */
    fun onConfirmPasswordChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        confirmPasswordField = ObservableField(text.toString())
    }

    fun onNewPasswordChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        newPasswordField = ObservableField(text.toString())
    }
}
