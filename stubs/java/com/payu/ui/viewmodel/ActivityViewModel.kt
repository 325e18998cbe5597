// Stand-in for the payment SDK's com.payu.ui.viewmodel.ActivityViewModel: the checkout's shared
// state (the options from the payment server, charges, the offer) and its navigation between screens.
package com.payu.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.models.PaymentOptionsState
import com.payu.ui.view.fragments.BankAccountDetailsFragment
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.view.fragments.SavedCardsFragment

class ActivityViewModel(application: Application) : AndroidViewModel(application) {
    val paymentOptionsState = MutableLiveData<PaymentOptionsState?>()
    val startTimeLiveData = MutableLiveData<Long?>()
    val savedCards = MutableLiveData<ArrayList<PaymentMode>?>()
    val summaryTitle = MutableLiveData<String?>()
    val message = MutableLiveData<Event<*>?>()
    val offerVisible = MutableLiveData<Boolean?>()
    val offerUpdated = MutableLiveData<Boolean>()
    val showOffer = MutableLiveData<Boolean>()
    val refreshOptions = MutableLiveData<Boolean>()
    val refreshListEvent = MutableLiveData<Boolean>()
    val sodexoSavedCards = MutableLiveData<ArrayList<PaymentMode>?>()
    val showChangeOfferOption = MutableLiveData<Boolean?>()
    val validateOfferEvent = MutableLiveData<Boolean>()
    val showOfferApplied = MutableLiveData<Boolean?>()
    val addCardRequested = MutableLiveData<Boolean>()
    val loadFragment = MutableLiveData<FragmentModel>()

    var screenName: String? = null
    var additionalCharge: Double? = null
    var gst: Double? = null
    var siEnabled = false
    var siSelected = false

    init {
        val apiLayer = SdkUiInitializer.apiLayer
        startTimeLiveData.value = System.currentTimeMillis()
        paymentOptionsState.value = PaymentOptionsState(apiLayer?.savedOptions?.let { ArrayList(it) }, false)
        savedCards.value = apiLayer?.paymentModes?.let { ArrayList(it) }
        setOfferShown(InternalConfig.offerInfo != null)
    }

    private fun setOfferShown(shown: Boolean) {
        offerVisible.value = shown
        offerUpdated.value = shown
        showOffer.value = shown
        showChangeOfferOption.value = shown
        showOfferApplied.value = shown
    }

    fun navigateTo(fragment: Fragment, tag: String?) {
        loadFragment.value = FragmentModel().apply {
            this.fragment = fragment
            this.tag = tag
        }
    }

    fun showFragment(fragment: Fragment, tag: String) = navigateTo(fragment, tag)

    /** A tapped mode opens its list; a saved option pays at once. */
    fun onPaymentModeClicked(mode: PaymentMode) {
        val options = mode.optionDetail
        when {
            mode.type == PaymentType.CARD && options?.size == 1 && options[0] is com.payu.base.models.SavedCardOption ->
                SdkUiInitializer.apiLayer?.makePayment(PaymentModel().apply { paymentOption = options[0] })
            mode.type == PaymentType.CARD || mode.type == PaymentType.SODEXO -> navigateTo(SavedCardsFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("PayUSavedCards", SdkUiInitializer.apiLayer?.savedOptions?.let { ArrayList(it) })
                    putString("initiated_from", if (mode.type == PaymentType.SODEXO) "Sodexo" else "Cards")
                }
            }, mode.type?.name)
            else -> showOptionList(options, mode.type ?: PaymentType.NB)
        }
    }

    fun showOptionList(options: ArrayList<PaymentOption>?, type: PaymentType) {
        navigateTo(NetBankingFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("allBanksList", options)
                putSerializable("paymentType", type)
            }
        }, type.name)
    }

    /** A chosen bank pays through the server; a mandate (SI) first asks for the account details. */
    fun onBankSelected(option: PaymentOption, state: PaymentState?) {
        val model = PaymentModel().apply {
            paymentOption = option
            paymentFlowState = PaymentFlowState().apply { paymentState = state }
        }
        if (option.paymentType == PaymentType.NB && SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null) {
            navigateTo(BankAccountDetailsFragment().apply {
                arguments = Bundle().apply { putParcelable("paymentModel", model) }
            }, "BankAccountDetailsFragment")
        } else SdkUiInitializer.apiLayer?.makePayment(model)
    }

    /** Drops the applied offer. */
    fun onChangeOfferClicked() {
        InternalConfig.offerInfo = null
        setOfferShown(false)
    }

    fun changeOffer() = onChangeOfferClicked()

    fun trackScreen(name: String) {
        screenName = name
    }

    fun setPageName(name: String) = trackScreen(name)

    fun setCurrentScreen(name: String) = trackScreen(name)

    fun setPaymentCharges(charge: Double?, gst: Double?, siAllowed: Boolean) = updateCharges(charge, gst, siAllowed)

    fun updateCharges(charge: Double?, gst: Double?, siAllowed: Boolean = false) {
        additionalCharge = charge
        this.gst = gst
        siEnabled = siAllowed
    }

    fun setSiAvailable(available: Boolean) {
        siEnabled = available
    }

    fun setSiChecked(checked: Boolean) {
        siSelected = checked
    }

    /** An offer that is no longer valid is dropped, and the payment goes on without it. */
    fun updateOfferValidity(valid: Boolean) {
        if (!valid) {
            onChangeOfferClicked()
            message.value = Event("The offer is no longer valid")
        }
        validateOfferEvent.value = valid
    }
}
