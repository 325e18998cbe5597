// Stand-in for the payment SDK's com.payu.ui.viewmodel.AccountDetailsViewModel: checks the bank
// account details of a mandate (account number, holder, IFSC, account type, verification mode) and
// pays through the payment server once they are complete.
package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.ImageDetails
import com.payu.base.models.PaymentModel
import com.payu.ui.ColorRes
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer

class AccountDetailsViewModel(application: Application, params: Map<String, Any?>) : AndroidViewModel(application) {
    val imageDetails = MutableLiveData<ImageDetails>()
    val toggleKeyboard = MutableLiveData<Boolean>()
    val accountNumberBorder = MutableLiveData<Any>()
    val verificationModeSheet = MutableLiveData<Int>()
    val accountTypeSheet = MutableLiveData<Int>()
    val payButtonEnabled = MutableLiveData<Boolean>()
    val dismissSheet = MutableLiveData<Boolean>()
    val consentVisible = MutableLiveData<Boolean>()
    val minLengthErrorVisible = MutableLiveData<Boolean>()
    val accountHolderBorder = MutableLiveData<Any>()
    val ifscBorder = MutableLiveData<Any>()
    val accountTypeBorder = MutableLiveData<Any>()
    val verificationModeBorder = MutableLiveData<Any>()
    val progressVisible = MutableLiveData<Boolean>()
    val ifscError = MutableLiveData<String?>()
    val ifscErrorInfo = MutableLiveData<String?>()
    val accountNumberLabel = MutableLiveData<String?>()
    val siSummaryTitle = MutableLiveData<String?>()
    val verificationModeText = MutableLiveData<String?>()
    val verificationModeVisible = MutableLiveData<Boolean>()

    val context: Context = application
    private val paymentModel = params["paymentModel"] as? PaymentModel
    var ifscFetched = false
    var holderNameValid = false
    var selectedPaymentType: String? = null
    private var accountNumber = ""
    private var accountType: String? = null
    private var inputsEnabled = true
    private var sheetVisible = false
    private val needsVerificationMode = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null

    init {
        accountNumberLabel.value = context.getString(R.string.payu_account_number)
        verificationModeVisible.value = needsVerificationMode
        payButtonEnabled.value = false
    }

    private fun focusColor(): Any = SdkUiInitializer.apiLayer?.config?.primaryColor ?: ColorRes.one_payu_colorPrimary

    fun setAccountNumberFocus(hasFocus: Boolean) {
        accountNumberBorder.value = if (hasFocus) focusColor() else ColorRes.payu_color_338f9dbd
    }

    fun onAccountNumberChanged(number: String?, hasFocus: Boolean) {
        accountNumber = number.orEmpty()
        minLengthErrorVisible.value = !hasFocus && accountNumber.isNotEmpty() && accountNumber.length < MIN_ACCOUNT_LENGTH
    }

    fun setInputsEnabled(enabled: Boolean) {
        inputsEnabled = enabled
    }

    fun setSheetVisible(visible: Boolean) {
        sheetVisible = visible
    }

    /** An IFSC is four letters, a zero and six letters or digits; it is checked once all 11 are typed. */
    fun onIfscChanged(ifsc: String) {
        ifscFetched = ifsc.length == IFSC_LENGTH && IFSC_PATTERN.matches(ifsc)
        if (ifsc.length == IFSC_LENGTH && !ifscFetched) {
            ifscError.value = context.getString(R.string.payu_invalid_ifsc_code)
            ifscBorder.value = ColorRes.payu_color_de350b
        } else ifscError.value = null
    }

    fun onAccountHolderNameChanged(name: String?) {
        holderNameValid = !name.isNullOrBlank() && name.all { it.isLetter() || it == ' ' || it == '.' }
    }

    fun validate() {
        payButtonEnabled.value = accountNumber.length >= MIN_ACCOUNT_LENGTH && holderNameValid && ifscFetched &&
            accountType != null && (!needsVerificationMode || selectedPaymentType != null)
        consentVisible.value = payButtonEnabled.value
    }

    fun dismissSelection() {
        dismissSheet.value = true
    }

    fun setSelectedAccountType(type: String?) {
        accountType = type
        accountTypeBorder.value = ColorRes.payu_color_338f9dbd
        validate()
    }

    fun setPaymentType(type: String) {
        selectedPaymentType = type
        verificationModeText.value = type
        verificationModeBorder.value = ColorRes.payu_color_338f9dbd
        dismissSheet.value = true
        validate()
    }

    fun onPayClicked(holderName: String, number: String, ifsc: String, type: String?) {
        val model = paymentModel ?: return
        model.paymentOption?.otherParams = hashMapOf<String, Any?>(
            "accountHolderName" to holderName, "accountNumber" to number, "ifsc" to ifsc,
            "accountType" to type, "verificationMode" to selectedPaymentType
        )
        SdkUiInitializer.apiLayer?.makePayment(model)
    }

    companion object {
        private const val IFSC_LENGTH = 11
        private const val MIN_ACCOUNT_LENGTH = 9
        private val IFSC_PATTERN = Regex("^[A-Z]{4}0[A-Z0-9]{6}$")
    }
}
