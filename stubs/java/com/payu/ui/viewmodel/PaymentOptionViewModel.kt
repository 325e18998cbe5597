// Stand-in for the payment SDK's com.payu.ui.viewmodel.PaymentOptionViewModel: the wallet / UPI
// screen's input (a mobile number where the flow asks for one, or a UPI id checked against its
// pattern and verified with the payment server) and its pay button.
package com.payu.ui.viewmodel

import android.app.Application
import android.text.InputType
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.ImageDetails
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.ColorRes
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer

class PaymentOptionViewModel(application: Application, params: Map<String, Any?>) : AndroidViewModel(application) {
    val phoneNumber = MutableLiveData<String?>()
    val walletName = MutableLiveData<String?>()
    val footerWalletName = MutableLiveData<String?>()
    val phoneNumberLabelText = MutableLiveData<String?>()
    val showFooter = MutableLiveData<Boolean?>()
    val walletImageDetails = MutableLiveData<ImageDetails?>()
    val phoneInputType = MutableLiveData<Int?>()
    val isPayButtonEnabled = MutableLiveData<Boolean?>()
    val isVerifyButtonEnabled = MutableLiveData<Boolean?>()
    val isVerificationInProgress = MutableLiveData<Boolean?>()
    val isVerified = MutableLiveData<Boolean?>()
    val showVerifyButton = MutableLiveData<Boolean?>()
    val phoneFieldStrokeColor = MutableLiveData<Any?>()
    val showPhoneHint = MutableLiveData<Boolean?>()
    val verificationMessage = MutableLiveData<String?>()
    val verificationMessageColor = MutableLiveData<Int?>()
    val hideKeyboard = MutableLiveData<Boolean?>()
    val showVerificationMessage = MutableLiveData<Boolean?>()
    val showGpayMessage = MutableLiveData<Boolean?>()
    val updatedPhoneNumber = MutableLiveData<String?>()
    val phoneNumberMaxLength = MutableLiveData<Int?>()
    val showConsentMessage = MutableLiveData<Boolean?>()
    val consentMessage = MutableLiveData<String?>()
    val consentMessageColor = MutableLiveData<Int?>()
    val siSummaryTitle = MutableLiveData<String?>()
    val shakeVerificationMessage = MutableLiveData<Boolean?>()
    val showBankList = MutableLiveData<Boolean?>()
    val phoneCursorPosition = MutableLiveData<Int?>()

    var isHintPickerShown = false
    var shouldRequestHint = true
    private val paymentModel = params["paymentModel"] as? PaymentModel
    val paymentOption: PaymentOption? = paymentModel?.paymentOption
    val paymentType: PaymentType? = paymentOption?.paymentType
    /** The common UPI handles offered as chips once "@" is typed. */
    val bankList = arrayListOf("@okaxis", "@okhdfcbank", "@okicici", "@oksbi", "@ybl", "@paytm")
    val displayedBankList = ArrayList<String>()
    /** What the field holds: the screen fills it with the order's phone before this model exists. */
    private var text = SdkUiInitializer.apiLayer?.payUPaymentParams?.phone.orEmpty()
    /** A UPI id, unless the flow asks for a phone number (MobileEligibility, the Google Pay collect). */
    private val isUpi = paymentType == PaymentType.UPI &&
        paymentModel?.paymentFlowState?.paymentState != PaymentState.MobileEligibility

    init {
        walletName.value = paymentOption?.bankName
        footerWalletName.value = paymentOption?.bankName
        phoneNumberLabelText.value = application.getString(if (isUpi) R.string.payu_upi_id else R.string.payu_mobile_number)
        phoneInputType.value = if (isUpi) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_PHONE
        phoneNumberMaxLength.value = if (isUpi) 255 else 10
        showVerifyButton.value = isUpi
        isVerifyButtonEnabled.value = false
        isPayButtonEnabled.value = !isUpi && isPhone(text)
        showFooter.value = true
    }

    private fun isPhone(value: String) = value.length == 10 && value.all { it.isDigit() }

    fun setUpiText(value: String) {
        text = value
        if (!isUpi) isPayButtonEnabled.value = isPhone(value)
    }

    /**
     * A changed UPI id must be verified again; after "@" the matching handles are offered. A phone
     * number is no UPI id: setUpiText has judged it.
     */
    fun validateUpi(value: String, previous: String?) {
        if (!isUpi || value == previous) return
        isVerified.value = false
        showVerificationMessage.value = false
        isPayButtonEnabled.value = false
        showVerifyButton.value = true
        isVerifyButtonEnabled.value = VPA_PATTERN.matches(value)
        val at = value.indexOf('@')
        displayedBankList.clear()
        if (at > 0) displayedBankList.addAll(bankList.filter { it.startsWith(value.substring(at)) && it != value.substring(at) })
        showBankList.value = displayedBankList.isNotEmpty()
    }

    fun onHandleSelected(handle: String) {
        updatedPhoneNumber.value = text.substringBefore('@') + handle
    }

    fun verifyPhoneNumber(vpa: String) {
        isVerificationInProgress.value = true
        val verified = VPA_PATTERN.matches(vpa) && SdkUiInitializer.apiLayer?.isVpaRegistered(vpa) == true
        isVerificationInProgress.value = false
        isVerified.value = verified
        showVerifyButton.value = !verified
        isPayButtonEnabled.value = verified
        verificationMessage.value = getApplication<Application>().getString(if (verified) R.string.payu_verified else R.string.payu_invalid_upi_id)
        verificationMessageColor.value = if (verified) ColorRes.payu_color_0065ff else ColorRes.payu_color_de350b
        showVerificationMessage.value = true
        shakeVerificationMessage.value = !verified
    }

    fun onPhoneNumberSelected(phone: String) {
        updatedPhoneNumber.value = phone.filter { it.isDigit() }.takeLast(10)
    }

    fun onPhoneFocusChanged(hasFocus: Boolean) {
        phoneFieldStrokeColor.value = if (!hasFocus) ColorRes.payu_color_338f9dbd
        else SdkUiInitializer.apiLayer?.config?.primaryColor ?: ColorRes.one_payu_colorPrimary
        showPhoneHint.value = hasFocus && !isUpi && shouldRequestHint && text.isEmpty()
    }

    fun onPayClicked(value: String) {
        val option = paymentOption ?: return
        option.otherParams = HashMap((option.otherParams as? Map<*, *>).orEmpty()).apply {
            put(if (isUpi) "vpa" else "phone", value)
        }
        SdkUiInitializer.apiLayer?.makePayment(paymentModel!!)
    }

    companion object {
        /** A UPI id: a handle of letters, digits, dots or dashes, "@", and the bank's name. */
        val VPA_PATTERN = Regex("^[A-Za-z0-9.\\-_]{2,256}@[A-Za-z]{2,64}$")
    }
}
