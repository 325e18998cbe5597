// Stand-in for the payment SDK's com.payu.ui.viewmodel.LayoutHeightCallback: the saved-cards
// screen's state. It fits as many cards as the screen's height holds, toggles "view more",
// deletes a card through the payment server, and asks for the add-card screen when no card is left.
package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.SavedCardOption
import com.payu.ui.R

class LayoutHeightCallback(application: Application, params: Map<String, Any?>) : AndroidViewModel(application),
    OnDeleteSavedOptionListener {
    val savedOptionsLoaded = MutableLiveData<Boolean>()
    val hideAddCardHeader = MutableLiveData<Boolean>()
    val showManageOptions = MutableLiveData<Boolean>()
    val hideSavedCardsHeader = MutableLiveData<Boolean>()
    val showAllSavedOptions = MutableLiveData<Boolean>()
    val updatedSavedOptions = MutableLiveData<ArrayList<PaymentMode>?>()
    val navigateToAddCard = MutableLiveData<Boolean>()
    val customNote = MutableLiveData<String?>()
    val dismissDeleteSheet = MutableLiveData<Boolean>()
    val showProgress = MutableLiveData<Boolean>()
    val errorResponse = MutableLiveData<ErrorResponse>()
    val observeLayout = MutableLiveData<Boolean>()
    val savedCardHeaderText = MutableLiveData<String>()
    val showViewMoreCards = MutableLiveData<Boolean>()
    val hideSavedOptions = MutableLiveData<Boolean>()
    val viewMoreText = MutableLiveData<String>()
    val addNewCardText = MutableLiveData<String>()
    val showManageText = MutableLiveData<Boolean>()

    val appContext: Context = application
    var selectedSavedOption: SavedCardOption? = null
    var selectedCardToken: String? = null
    @Suppress("UNCHECKED_CAST")
    var allSavedOptions: ArrayList<PaymentMode>? = ArrayList(params["PayUSavedCards"] as? ArrayList<PaymentMode> ?: ArrayList())
    var savedOptions: ArrayList<PaymentMode>? = ArrayList()
    var cardLimit: Int? = null
    private var manageMode = false
    private var expanded = false

    /** Every card shows in manage mode. */
    fun enableManageMode() {
        manageMode = true
        expanded = true
    }

    /** As many card rows as [height] pixels hold, at least one. */
    fun onHeightChanged(height: Int?) {
        val rowHeight = (ROW_HEIGHT_DP * appContext.resources.displayMetrics.density).toInt()
        val limit = maxOf(1, (height ?: 0) / rowHeight)
        if (limit != cardLimit) {
            cardLimit = limit
            savedOptionsLoaded.value = true
        }
    }

    fun loadSavedOptions(limit: Int?, initiatedFrom: String) {
        val all = allSavedOptions ?: ArrayList()
        val shown = if (manageMode || limit == null) all.size else minOf(limit, all.size)
        savedOptions = ArrayList(all.subList(0, shown))
        updatedSavedOptions.value = if (expanded) all else savedOptions
        showViewMoreCards.value = !manageMode && all.size > shown
        viewMoreText.value = appContext.getString(if (expanded) R.string.payu_view_less_cards else R.string.payu_view_more_cards)
        // with no saved card to list, the screen hands on to adding one
        if (all.isEmpty()) navigateToAddCard.value = true
    }

    fun toggleViewMore(currentText: String) {
        expanded = currentText == appContext.getString(R.string.payu_view_more_cards)
        showAllSavedOptions.value = expanded
        viewMoreText.value = appContext.getString(if (expanded) R.string.payu_view_less_cards else R.string.payu_view_more_cards)
    }

    override fun onDeletedSuccessfully() {
        allSavedOptions?.removeAll { mode -> (mode.optionDetail?.firstOrNull() as? SavedCardOption)?.cardToken == selectedCardToken }
        selectedSavedOption = null
        loadSavedOptions(cardLimit, "")
    }

    override fun onError(errorResponse: ErrorResponse) {
        this.errorResponse.value = errorResponse
    }

    override fun showProgressDialog(showDialog: Boolean) {
        showProgress.value = showDialog
    }

    companion object {
        private const val ROW_HEIGHT_DP = 64
    }
}
