// Stand-in for the payment SDK's com.payu.ui.viewmodel.NetBankingViewModel: the bank (or UPI app)
// list of one payment type and the state of its search box.
package com.payu.ui.viewmodel

import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.model.utils.PaymentUtils

class NetBankingViewModel(application: Application, params: Map<String, Any?>) : AndroidViewModel(application) {
    val searchText = MutableLiveData<String>()
    val requestSearchFocus = MutableLiveData<Boolean>()
    val showCloseButton = MutableLiveData<Boolean>()
    val hideKeyboard = MutableLiveData<Boolean>()
    val showAllBanksTitle = MutableLiveData<Boolean>()
    val clearSearch = MutableLiveData<Boolean>()
    val searchViewWidth = MutableLiveData<Int>()
    val showSearchHint = MutableLiveData<Boolean>()
    val isSearchIconified = MutableLiveData<Boolean>()
    val filterQuery = MutableLiveData<String?>()
    val adjustSearchMargin = MutableLiveData<Boolean>()
    val allBanksTitleText = MutableLiveData<String?>()
    val showUpiHeader = MutableLiveData<Boolean>()
    val showUpiDetails = MutableLiveData<Boolean>()
    val showOfferText = MutableLiveData<Boolean>()
    val showCurrencyOption = MutableLiveData<Boolean>()
    val bankList = MutableLiveData<ArrayList<PaymentOption>?>()
    val searchResults = MutableLiveData<ArrayList<PaymentOption>?>()
    val hideSearchView = MutableLiveData<Boolean>()
    val hideSearchLayout = MutableLiveData<Boolean>()
    val siSummaryText = MutableLiveData<String?>()

    /** An offers list is the third level; a bank list the second. */
    val isL3Screen = params["offersList"] != null

    @Suppress("UNCHECKED_CAST")
    val paymentOptions = params["allBanksList"] as? ArrayList<PaymentOption>

    init {
        val type = params["paymentType"] as? PaymentType
        allBanksTitleText.value = application.getString(if (type == PaymentType.UPI) R.string.payu_all_upi_apps else R.string.payu_all_banks)
        if (type == PaymentType.UPI) {
            showUpiHeader.value = PaymentUtils.containsOption(paymentOptions, "UPI") || PaymentUtils.containsOption(paymentOptions, "TEZOMNI")
            showUpiDetails.value = PaymentUtils.containsOption(paymentOptions, "TEZOMNI")
            showOfferText.value = PaymentUtils.isOfferEnabled() && PaymentUtils.isOfferAvailable("UPI", PaymentType.UPI)
            bankList.value = paymentOptions?.let { PaymentUtils.filterOptions(it) }
        } else bankList.value = paymentOptions
    }

    /** Back to the full list with the search box closed. */
    fun resetSearch() {
        showAllBanksTitle.value = true
        showCloseButton.value = false
        searchViewWidth.value = ViewGroup.LayoutParams.WRAP_CONTENT
        isSearchIconified.value = true
        adjustSearchMargin.value = true
        filterQuery.value = ""
    }

    fun onQueryChanged(query: String?) {
        showCloseButton.value = !query.isNullOrEmpty()
        filterQuery.value = query
    }
}
