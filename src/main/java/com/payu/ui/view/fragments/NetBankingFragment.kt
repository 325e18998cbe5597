/*
 * Shows a searchable list of payment options for one payment type and passes the user's choices on
 * to the rest of the checkout. onCreate reads the list, offer, type and charge arguments.
 * onCreateView builds a NetBankingViewModel from them, binds the views and registers observers.
 * Most screen state goes through the view model's LiveData: view listeners write values and
 * observers apply them to views, so both sides stay in step. The activity-scoped ActivityViewModel
 * is shared with other screens and carries the page name, charges, offers, SI flags and fragment
 * navigation. Adapter callbacks return to the listener methods here.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.DimensionIds
import com.payu.ui.DrawableRes
import com.payu.ui.IdRes
import com.payu.ui.LayoutRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringRes
import com.payu.ui.model.adapters.BankListAdapter
import com.payu.ui.model.adapters.SearchResultsAdapter
import com.payu.ui.model.utils.Analytics
import com.payu.ui.model.utils.AnalyticsClock
import com.payu.ui.model.utils.PaymentUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.NetBankingViewModel
import com.payu.ui.viewmodel.ViewModelFactory
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * One instance is the listener for its own clicks and for both adapters; whichever of bankList or
 * searchResults emits last sets the RecyclerView's adapter.
 */
class NetBankingFragment : Fragment(), BankListAdapter.Listener, View.OnClickListener,
    SearchResultsAdapter.Listener {
    private var offerTitle: TextView? = null
    private var offerDetails: TextView? = null
    private var changeOfferButton: TextView? = null
    private var changeOfferOption: RelativeLayout? = null
    /**
     * Stays 0.0 when the argument is missing, because Bundle.getDouble returns 0.0 for an absent
     * key; it is added to the payment amount in the currency header.
     */
    private var additionalCharge: Double = 0.0
    /**
     * Read again on the header click, to look up the saved option and choose the next payment
     * state.
     */
    private var allBanksList: ArrayList<PaymentOption>? = null
    private var offersList: ArrayList<OfferInfo>? = null
    private var paymentType: PaymentType? = null
    private var paymentState: PaymentState? = null
    private var allBanksRecycler: RecyclerView? = null
    private var allBanksAdapter: BankListAdapter? = null
    private var searchResultsAdapter: SearchResultsAdapter? = null
    private var sharedViewModel: ActivityViewModel? = null
    private var allBanksTitle: TextView? = null
    private var searchErrorLayout: LinearLayout? = null
    private var searchErrorText: TextView? = null
    private var netBankingViewModel: NetBankingViewModel? = null
    private var searchView: SearchView? = null
    private var searchEditText: EditText? = null
    private var searchButton: ImageView? = null
    private var searchCloseButton: ImageView? = null
    private var otherOptionsLayout: LinearLayout? = null
    private var addNewCardHeader: RelativeLayout? = null
    private var accessSavedOptionText: TextView? = null
    private var offerText: TextView? = null
    private var addIcon: ImageView? = null
    private var rightArrow: ImageView? = null
    private var accessSavedOptionDetails: TextView? = null
    private var siSummaryTitle: TextView? = null
    private var siSummaryLayout: RelativeLayout? = null
    private var searchViewLayout: RelativeLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field keeps its default; the keys are the constants in the
        // companion object.
        arguments?.run {
            this.getParcelableArrayList<PaymentOption>(SAVED_BANKS_LIST)
            allBanksList = this.getParcelableArrayList(ALL_BANKS_LIST)
            offersList = this.getParcelableArrayList(OFFERS_LIST)
            // Safe casts give null instead of throwing when the stored value has another type.
            paymentType = this[PAYMENT_TYPE] as? PaymentType
            paymentState = this[PAYMENT_STATE] as? PaymentState
            additionalCharge = this.getDouble(ADDITIONAL_CHARGES)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutRes.fragment_net_banking, container, false)
        // Scoped to the activity, so every fragment of that activity gets the same instance; a
        // detached fragment throws here before any view work.
        sharedViewModel = activity?.let { ViewModelProvider(it)[ActivityViewModel::class.java] }
            ?: throw Exception("Invalid Activity")
        val bundle = HashMap<String, Any?>()
        // The factory gets either offers or bank data, never both: a non-empty offers list is
        // passed alone, otherwise type, banks and any non-null state. An empty offers list counts
        // the same as a null one.
        if (offersList.isNullOrEmpty()) {
            paymentState?.let {
                bundle[PAYMENT_STATE] = it
            }
            bundle[PAYMENT_TYPE] = paymentType
            bundle[ALL_BANKS_LIST] = allBanksList
        } else {
            bundle[OFFERS_LIST] = offersList
        }

        // Scoped to this fragment; if the view model already exists, ViewModelProvider returns it
        // and the factory and its bundle are not used again.
        netBankingViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(requireActivity().application, bundle)
            )[NetBankingViewModel::class.java]

        adjustSearchButtonMargin()
        // For example, type NB outside the L3 screen gives "L2 NB"; a null type gives "L2 null"
        // through string templating.
        sharedViewModel?.setPageName(if (netBankingViewModel?.isL3Screen == true) "L3 ${paymentType?.name}" else "L2 ${paymentType?.name}")
        // Views must be bound before the observers run, because LiveData delivers the current
        // values to those observers once the view lifecycle starts.
        bindViews(view)
        observeViewModel()
        return view
    }

    /**
     * Sets the search icon's end margin from a dimension resource; it does nothing while
     * searchButton is still null, which is the case until bindViews has set it, and it needs
     * LinearLayout params or the cast throws.
     */
    private fun adjustSearchButtonMargin() {
        searchButton?.let {
            val params = it.layoutParams as LinearLayout.LayoutParams
            val marginEnd = it.resources.getDimension(DimensionIds.payu_dimen_minus_12dp).toInt()
            params.marginEnd = marginEnd
            it.layoutParams = params
        }
    }

    private fun bindViews(view: View) {
        allBanksRecycler = view.findViewById(IdRes.rvAllBanks)
        addNewCardHeader = view.findViewById(IdRes.rlHeaderAddNewCard)
        searchViewLayout = view.findViewById(IdRes.rlSearchView)
        val quickOptionsRecycler = view.findViewById<RecyclerView>(IdRes.rv_quick_options)
        val quickOptionsLayout = view.findViewById<LinearLayout>(IdRes.ll_quick_options)
        otherOptionsLayout = view.findViewById(IdRes.llOtherOptions)
        val quickOptionsTitle = view.findViewById<TextView>(IdRes.tvQuickOptions)
        allBanksTitle = view.findViewById(IdRes.tvAllBanks)
        searchErrorLayout = view.findViewById(IdRes.llSearchError)
        searchErrorText = view.findViewById(IdRes.tvSearchErrorText)
        accessSavedOptionText = view.findViewById(IdRes.tvAccessSavedOption)
        addIcon = view.findViewById(IdRes.ivAddIcon)
        rightArrow = view.findViewById(IdRes.ivRightArrow)
        val useOfferButton = view.findViewById<Button>(IdRes.useOfferButton)
        accessSavedOptionDetails = view.findViewById(IdRes.tvAccessSavedOptionDetails)
        siSummaryTitle = view.findViewById(IdRes.tv_si_summary_title)
        siSummaryLayout = view.findViewById(IdRes.tv_si_summary_title_layout)
        offerTitle = view.findViewById(IdRes.tvOfferTitle)
        offerDetails = view.findViewById(IdRes.tvOfferDetails)
        changeOfferButton = view.findViewById(IdRes.changeOfferButton)
        changeOfferOption = view.findViewById(IdRes.changeOfferOption)
        offerText = view.findViewById(IdRes.tvOfferText)

        changeOfferButton?.setOnClickListener(this)

        allBanksRecycler?.layoutManager = LinearLayoutManager(context)

        searchView = view.findViewById(IdRes.searchView)
        // These are the SearchView's own inner views, found by id inside it so their look and
        // behaviour can be changed directly.
        searchEditText = searchView?.findViewById(IdRes.search_src_text)
        searchButton = searchView?.findViewById(IdRes.search_button)
        searchCloseButton = searchView?.findViewById(IdRes.search_close_btn)

        // The close button only writes view model state; the observers then clear the text, focus
        // the field and hide the button.
        searchCloseButton?.setOnClickListener {
            netBankingViewModel?.let { viewModel ->
                viewModel.searchText.value = ""
                viewModel.requestSearchFocus.value = true
                viewModel.showCloseButton.value = false
            }
        }


        changeOfferButton?.setOnClickListener {
            sharedViewModel?.changeOffer()
        }

        // On losing focus, typed text is kept and only the keyboard is hidden; an empty field
        // resets the search state instead.
        searchEditText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                netBankingViewModel?.let { viewModel ->
                    if (searchEditText?.text.toString().length > 0) {
                        viewModel.hideKeyboard.value = true
                    } else {
                        viewModel.resetSearch()
                    }
                }
            }
        }

        // Expanding the search hides the "all banks" title, clears the adapter's filter and shows
        // the hint icon. A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the field fills
        // the row.
        searchView?.setOnSearchClickListener {
            netBankingViewModel?.let { viewModel ->
                viewModel.showAllBanksTitle.value = false
                viewModel.showCloseButton.value = false
                viewModel.clearSearch.value = true
                viewModel.searchViewWidth.value = -1
                viewModel.showSearchHint.value = true
            }
        }

        // Typing and submitting both go to onQueryChanged, so the list filters as each character
        // is typed. Returning false leaves SearchView's default handling in place.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                netBankingViewModel?.onQueryChanged(query)
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                netBankingViewModel?.onQueryChanged(query)
                return false
            }

        })

        // Clears the query without submitting it.
        searchView?.setQuery("", false)

        netBankingViewModel?.resetSearch()

        focusSearchLayout()

        otherOptionsLayout?.setOnClickListener(this)
        searchErrorLayout?.setOnClickListener(this)
        addNewCardHeader?.setOnClickListener(this)
    }

    /**
     * Moves focus from the edit text to its container when the container can take it. This fires
     * the focus listener above, which hides the keyboard or resets the search.
     */
    private fun focusSearchLayout() {
        if (searchEditText?.hasFocus() == true) {
            searchViewLayout?.apply {
                if (isFocusable) {
                    requestFocus()
                }
            }
        }
    }


    private fun observeViewModel() {
        // The observers use viewLifecycleOwner, so each new view registers them afresh and the old
        // ones go with the old view.
        netBankingViewModel?.searchText?.observe(viewLifecycleOwner) { searchText ->
            searchEditText?.setText(
                searchText
            )
        }
        netBankingViewModel?.isSearchIconified?.observe(viewLifecycleOwner) { isIconified ->
            searchView?.setIconified(isIconified)
        }
        // The emitted value is ignored, so any emission hides the keyboard. The finishing and
        // destroyed checks skip the system call once the activity is going away.
        netBankingViewModel?.hideKeyboard?.observe(viewLifecycleOwner) {
            val currentActivity = activity
            if (currentActivity?.isFinishing == false && !currentActivity.isDestroyed) {
                (currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(searchEditText?.windowToken, 0)
            }
        }
        // Only a true value changes the field; false leaves the drawable and padding as they were.
        netBankingViewModel?.showSearchHint?.observe(viewLifecycleOwner) { showHint ->
            if (showHint) {
                searchEditText?.apply {
                    setCompoundDrawablesWithIntrinsicBounds(
                        DrawableRes.payu_search_hint,
                        0,
                        0,
                        0
                    )
                    compoundDrawablePadding = requireActivity().resources.getDimension(
                        DimensionIds.payu_dimen_8dp
                    ).toInt()
                }
            }
        }
        // Applied by assigning the width on the existing layout params.
        netBankingViewModel?.searchViewWidth?.observe(viewLifecycleOwner) { width ->
            searchView?.layoutParams?.width = width
        }
        // Only a true value acts. It clears the filter on the bank list adapter and does nothing
        // while no adapter exists yet.
        netBankingViewModel?.clearSearch?.observe(viewLifecycleOwner) { clearSearch ->
            if (clearSearch) {
                allBanksAdapter?.clearSearch()
            }
        }
        netBankingViewModel?.showCloseButton?.observe(viewLifecycleOwner) { showCloseButton ->
            searchCloseButton?.visibility = if (showCloseButton) View.VISIBLE else View.GONE
        }
        netBankingViewModel?.showAllBanksTitle?.observe(viewLifecycleOwner) { showTitle ->
            allBanksTitle?.visibility = if (showTitle) View.VISIBLE else View.GONE
        }
        // Filters the bank list adapter whenever one has been created, and the search results
        // adapter only otherwise; each emission builds a new filter object around the adapter.
        netBankingViewModel?.filterQuery?.observe(viewLifecycleOwner) { searchTerm ->
            when {
                allBanksAdapter != null -> allBanksAdapter?.let { adapter ->
                    BankListAdapter.BankListFilter(
                        adapter
                    ).filter(searchTerm)
                }

                searchResultsAdapter != null -> searchResultsAdapter?.let { adapter ->
                    SearchResultsAdapter.SearchResultsFilter(
                        adapter
                    ).filter(searchTerm)
                }
            }
        }

        netBankingViewModel?.adjustSearchMargin?.observe(viewLifecycleOwner) {
            adjustSearchButtonMargin()
        }

        netBankingViewModel?.allBanksTitleText?.observe(viewLifecycleOwner) { title ->
            allBanksTitle?.text = title
        }
        netBankingViewModel?.requestSearchFocus?.observe(viewLifecycleOwner) { requestFocus ->
            if (requestFocus) {
                searchEditText?.requestFocus()
            }
        }
        // Reuses the "add new card" header as a UPI entry row; the second line stays hidden until
        // showUpiDetails turns it on.
        netBankingViewModel?.showUpiHeader?.observe(viewLifecycleOwner) { showUpi ->
            if (showUpi) {
                addNewCardHeader?.visibility = View.VISIBLE
                accessSavedOptionText?.text = context?.getString(StringRes.payu_pay_by_upi_id)
                accessSavedOptionDetails?.text = context?.getString(StringRes.payu_or_phone_number)
                accessSavedOptionDetails?.visibility = View.GONE
            } else {
                addNewCardHeader?.visibility = View.GONE
            }
        }
        // Only shows the detail line; a false value leaves it as it is.
        netBankingViewModel?.showUpiDetails?.observe(viewLifecycleOwner) { showUpiDetails ->
            if (showUpiDetails) {
                accessSavedOptionDetails?.visibility = View.VISIBLE
            }
        }
        netBankingViewModel?.showOfferText?.observe(viewLifecycleOwner) { toggleOffer ->
            if (toggleOffer) {
                offerText?.visibility = View.VISIBLE
            } else {
                offerText?.visibility = View.GONE
            }
        }
        // The header shows the payment amount plus additionalCharge, e.g. amount "100" with charge
        // 2.5 gives 102.5 before formatting. A non-numeric amount gives null, and null is what
        // reaches formatAmount.
        netBankingViewModel?.showCurrencyOption?.observe(viewLifecycleOwner) { enableCurrency ->
            if (enableCurrency) {
                val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()
                val finalAmount = amount?.plus(additionalCharge)
                addNewCardHeader?.visibility = View.VISIBLE
                accessSavedOptionText?.text =
                    context?.getString(StringRes.payu_choose_currency_to_pay)
                accessSavedOptionDetails?.text = context?.run {
                    getString(
                        StringRes.payu_equivalent_to_amount,
                        PaymentUtils.instance.formatAmount(finalAmount?.toString())
                    )
                }
                accessSavedOptionDetails?.visibility = View.VISIBLE
                addIcon?.setImageResource(DrawableRes.payu_all_currencies)
                rightArrow?.visibility = View.GONE
            } else {
                addNewCardHeader?.visibility = View.GONE
            }
        }
        // Each emission builds a new BankListAdapter and swaps it into the RecyclerView, so any
        // filter on the previous adapter is lost. Null lists are ignored.
        netBankingViewModel?.bankList?.observe(viewLifecycleOwner) { otherBanksList ->
            otherBanksList?.let {
                allBanksAdapter =
                    BankListAdapter(
                        activity,
                        this,
                        paymentType,
                        otherBanksList,
                        paymentState
                    )
                allBanksRecycler?.adapter = allBanksAdapter
            }
        }
        // The results adapter replaces the bank list in the same RecyclerView, and the offer
        // banner is hidden while results are shown.
        netBankingViewModel?.searchResults?.observe(viewLifecycleOwner) { results ->
            results?.let {
                searchResultsAdapter =
                    SearchResultsAdapter(activity, this, results, sharedViewModel)
                allBanksRecycler?.adapter = searchResultsAdapter
                changeOfferOption?.visibility = View.GONE
            }
        }
        netBankingViewModel?.hideSearchView?.observe(viewLifecycleOwner) { hideSearchView ->
            searchView?.visibility = if (hideSearchView) View.GONE else View.VISIBLE
        }
        netBankingViewModel?.hideSearchLayout?.observe(viewLifecycleOwner) { hideSearchViewLayout ->
            searchViewLayout?.visibility = if (hideSearchViewLayout) View.GONE else View.VISIBLE
        }
        // Only shows the summary; an empty or null text leaves the layout as it was.
        netBankingViewModel?.siSummaryText?.observe(viewLifecycleOwner) { siSummaryText ->
            if (!siSummaryText.isNullOrEmpty()) {
                siSummaryLayout?.visibility = View.VISIBLE
                siSummaryTitle?.text = siSummaryText
            }
        }

        // The offer banner needs both a bank list adapter and a true flag; its texts come from
        // InternalConfig.offerInfo.
        sharedViewModel?.showOffer?.observe(viewLifecycleOwner) { showOffer ->
            if (allBanksAdapter != null && showOffer) {
                changeOfferOption?.visibility = View.VISIBLE
                offerTitle?.text = InternalConfig.offerInfo?.title
                offerDetails?.text = InternalConfig.offerInfo?.description
            } else {
                changeOfferOption?.visibility = View.GONE
            }
        }

        // Rebuilds the header flags and list from viewModel.paymentOptions. For UPI the list
        // passes through filterOptions; other types use the options as they are. Setting bankList
        // triggers the observer above, which builds a new adapter.
        sharedViewModel?.refreshOptions?.observe(viewLifecycleOwner) { _ ->
            paymentType?.let { type ->
                netBankingViewModel?.let { viewModel ->
                    when (type) {
                        PaymentType.UPI -> {
                            viewModel.showUpiHeader.value =
                                PaymentUtils.instance.containsPaymentType(viewModel.paymentOptions, PaymentType.UPI)
                            viewModel.showUpiDetails.value =
                                PaymentUtils.instance.containsOption(viewModel.paymentOptions, "TEZOMNI")
                            viewModel.showOfferText.value =
                                PaymentUtils.instance.isOfferEnabled() && PaymentUtils.instance.isOfferAvailable(
                                    "UPI", PaymentType.UPI
                                )
                            viewModel.bankList.value =
                                viewModel.paymentOptions?.let { PaymentUtils.instance.filterOptions(it) }
                        }

                        else -> {
                            viewModel.bankList.value = viewModel.paymentOptions
                        }
                    }
                }
            }
        }

        // Redraws the current bank list adapter in place without replacing it.
        sharedViewModel?.refreshListEvent?.observe(viewLifecycleOwner) { _ ->
            allBanksAdapter?.refresh()
        }
    }

    /**
     * SI counts as available only for net banking and only when the payment params carry SI
     * params.
     */
    override fun updateSiAvailability() {
        sharedViewModel?.setSiAvailable(paymentType == PaymentType.NB && SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null)
    }

    /**
     * Sends the chosen option's additional charge and GST to the shared view model, with the same
     * SI condition used in updateSiAvailability.
     */
    override fun onPaymentOptionChecked(paymentOption: PaymentOption, isChecked: Boolean) {
        sharedViewModel?.updateCharges(
            paymentOption.additionalCharge, paymentOption.gst,
            paymentOption.paymentType == PaymentType.NB && SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null
        )

        val bankCode = PaymentUtils.instance.getValue(
            "bankCode",
            paymentOption.otherParams as? HashMap<String, Any>
        ).toString()

        if (bankCode == "TWID" && bankCode == "OLAM") {
            sharedViewModel?.setSiChecked(isChecked)
        }
    }

    /**
     * Acts only on EMIOption instances that have an optionList. A bank option moves the flow on
     * through the API layer with a new toolbar; any other such option opens its sub-list as EMI.
     * Anything else is ignored.
     */
    override fun onPaymentOptionClicked(paymentOption: PaymentOption) {
        if (paymentOption.optionList != null) {
            (paymentOption as? EMIOption)?.let {
                if (it.isBankOption) {
                    activity?.let {
                        SdkUiInitializer.apiLayer?.let { apiLayer ->
                            val updatedPaymentState = PaymentFlowState().apply {
                                this.paymentState = this@NetBankingFragment.paymentState
                            }
                            apiLayer.updatePaymentState(
                                PaymentModel().apply {
                                    this.paymentOption = paymentOption
                                    this.paymentFlowState = updatedPaymentState
                                },
                                ViewUtils.instance.createToolbar(
                                    it.applicationContext,
                                    paymentOption.additionalCharge,
                                    null
                                )
                            )
                        }
                    }
                } else {
                    sharedViewModel?.showOptionList(paymentOption.optionList, PaymentType.EMI)
                }
            }
        }
    }

    /**
     * Dispatches by view id: the error and other-options areas only move focus off the search
     * field, and the header opens the saved option.
     */
    override fun onClick(v: View?) {
        if (v?.id == IdRes.llSearchError || v?.id == IdRes.llOtherOptions) {
            focusSearchLayout()
        } else if (v?.id == IdRes.rlHeaderAddNewCard) {
            // With no saved option in allBanksList, the click does nothing.
            val savedOption = PaymentUtils.instance.getSavedOption(allBanksList)
            savedOption?.let {
                val updatedPaymentState = PaymentFlowState()
                // UPI plus TEZOMNI gives VPA eligibility and shows the detail line; UPI alone
                // gives VPA eligibility; anything else gives mobile eligibility.
                if (PaymentUtils.instance.containsOption(
                        allBanksList,
                        "UPI"
                    ) && PaymentUtils.instance.containsOption(allBanksList, "TEZOMNI")
                ) {
                    updatedPaymentState.paymentState = PaymentState.VPAEligibility
                    accessSavedOptionDetails?.visibility = View.VISIBLE
                } else if (PaymentUtils.instance.containsOption(allBanksList, "UPI")) {
                    updatedPaymentState.paymentState = PaymentState.VPAEligibility
                } else {
                    updatedPaymentState.paymentState = PaymentState.MobileEligibility
                }

                val paymentModel = PaymentUtils.instance.createPaymentModel(it, updatedPaymentState)

                // The payment model goes to WalletFragment under the key "paymentModel", and the
                // shared view model shows that fragment under the tag "WalletFragment".
                val walletFragment = WalletFragment()
                val bundle = Bundle()
                bundle.putParcelable("paymentModel", paymentModel)
                walletFragment.arguments = bundle
                sharedViewModel?.showFragment(walletFragment, "WalletFragment")

                // Interpolates the enum, e.g. "L2 UPI".
                val nbCTAPage = "L2 ${PaymentType.UPI}"
                val nbCTAAction = "Other"
                val nbCTAType = "Action"

                //Analytics
                Analytics.instance.logEvent(
                    requireContext(), "L2 Proceed clicked", hashMapOf<String, Any?>().apply {
                        // The event records the time since the previous recorded click. The
                        // millisecond figure is built from the whole seconds, so an elapsed 2500
                        // ms logs "2" and 2000.
                        AnalyticsClock.lastClickTime.also { previousClickTime ->
                            val currentTime = System.currentTimeMillis()
                            TimeUnit.MILLISECONDS.toSeconds(currentTime - previousClickTime)
                                .toString().also { timeInSeconds ->
                                    put("Time", timeInSeconds)
                                    put(
                                        "Time milliseconds",
                                        timeInSeconds.toInt() * 1000
                                    )
                                    put("CTA name", nbCTAAction)
                                    put("CTA page", nbCTAPage)
                                    put("CTA type", nbCTAType)
                                    put("Offer applied", false)
                                }
                        }
                    }
                )
                // Reset after logging, so the next event measures from this click.
                AnalyticsClock.lastClickTime = System.currentTimeMillis()
            }
        } else if (v?.id == IdRes.changeOfferButton) {
            sharedViewModel?.changeOffer()
        }
    }

    /**
     * No results hides the list and shows the error row with the searched text; any results
     * reverse this.
     */
    override fun onSearchResultsChanged(areResultsEmpty: Boolean, searchText: String?) {
        if (areResultsEmpty) {
            allBanksRecycler?.visibility = View.GONE
            searchErrorLayout?.visibility = View.VISIBLE
            searchErrorText?.text =
                resources.getString(StringRes.payu_no_results_found_related_to, searchText)
        } else {
            allBanksRecycler?.visibility = View.VISIBLE
            searchErrorLayout?.visibility = View.GONE
        }
    }

    /**
     * Passes the adapter's SI toggle straight to the shared view model.
     */
    override fun onSiToggled(isChecked: Boolean) {
        sharedViewModel?.setSiChecked(isChecked)
    }

    /**
     * Argument keys used both when reading arguments in onCreate and when filling the view model
     * factory's bundle.
     */
    companion object {
        private const val SAVED_BANKS_LIST = "savedBanksList"
        private const val ALL_BANKS_LIST = "allBanksList"
        private const val OFFERS_LIST = "offersList"
        private const val PAYMENT_TYPE = "paymentType"
        private const val PAYMENT_STATE = "paymentState"
        private const val ADDITIONAL_CHARGES = "additionalCharge"
    }
}
