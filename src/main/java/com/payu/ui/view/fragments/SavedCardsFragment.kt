/*
 * Shows a list of saved cards, or Sodexo cards, and lets the user expand the list, delete a card
 * through a bottom sheet, open a manage mode, or go to the add-card screen. onCreate reads the
 * arguments. onCreateView binds the views, gets the activity-scoped ActivityViewModel and a
 * fragment-scoped LayoutHeightCallback built from the passed cards, and then observeViewModel
 * connects each LiveData to a view setter. When savedOptionsLoaded fires, onSavedCardsLoaded sets
 * the header and note and asks the view model to load options, which come back through
 * updatedSavedOptions into the adapter. A progress dialog, a snackbar and the card limits live in
 * static ViewUtils fields, which onDestroyView and onDestroy clear.
 */
package com.payu.ui.view.fragments

import android.app.ProgressDialog
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.CardScheme
import com.payu.base.models.DrawableType
import com.payu.base.models.ErrorResponse
import com.payu.base.models.ImageDetails
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.ui.ColorRes
import com.payu.ui.DrawableRes
import com.payu.ui.IdRes
import com.payu.ui.LayoutRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringRes
import com.payu.ui.model.adapters.SavedCardsAdapter
import com.payu.ui.model.managers.ConnectivityManager2
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.Analytics
import com.payu.ui.model.utils.Analytics2
import com.payu.ui.model.utils.ColorUtils2
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.EmiTenureBottomSheet
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.LayoutHeightCallback
import com.payu.ui.viewmodel.ViewModelFactory
import java.util.concurrent.TimeUnit

/**
 * Acts as the click listener for the manage text, the EMI/delete bottom sheet's listener (view
 * created) and the adapter's listener (delete and option clicks).
 */
class SavedCardsFragment : Fragment(), View.OnClickListener,
    EmiTenureBottomSheet.EmiTenureSheetListener,
    SavedCardsAdapter.SavedCardListener {
    var activityViewModel: ActivityViewModel? = null
    /**
     * Created in onCreateView only while the activity is alive; if it stays null, every
     * viewModel?. call in this class silently does nothing.
     */
    var viewModel: LayoutHeightCallback? = null
    var savedCardsList: RecyclerView? = null
    var adapter: SavedCardsAdapter? = null
    var transparentLayout: RelativeLayout? = null
    var savedCardText: TextView? = null
    var viewMoreCardsLayout: RelativeLayout? = null
    var viewMoreCardsText: TextView? = null
    var manageText: TextView? = null
    var summaryTitleText: TextView? = null
    var summaryTitleLayout: RelativeLayout? = null
    var addNewCardHeader: RelativeLayout? = null
    var manageOptionsLayout: RelativeLayout? = null
    var savedCardsHeader: RelativeLayout? = null
    /**
     * Comes from the "should_hide_add_card" argument. When true, the add-card header is hidden,
     * the header text reads "saved option", and handleNavigation only raises addCardRequested.
     */
    var shouldHideAddCard: Boolean = false
    /**
     * Holds the delete sheet that onDeleteClicked opened most recently; it is dismissed through
     * dismissDeleteSheet or the sheet's No button.
     */
    var bottomSheet: EmiTenureBottomSheet? = null
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var shouldShowManageCards: Boolean = false
    var accessSavedOptionText: TextView? = null
    var pendingIndex = 0
    /**
     * Copied from viewModel.cardLimit once options are loaded, then passed to every
     * loadSavedOptions call.
     */
    var savedCardLimit: Int? = null
    /**
     * Cards from the "PayUSavedCards" argument; stays an empty list when that argument is absent.
     * It is handed to the view model factory under the same key.
     */
    var paymentModes = ArrayList<PaymentMode>()
    /**
     * Defaults to "Cards". "Sodexo" changes the payment type used for notes, the add-card text,
     * the manage-text visibility, and whether sodexoSavedCards updates reach the adapter.
     */
    var initiatedFrom = "Cards"

    // Observes when the saved options have finished loading.
    fun observeSavedOptionsLoaded() {
        // Uses the fragment, not viewLifecycleOwner, as the owner, so this observer lasts until
        // the fragment is destroyed; each call adds another observer.
        viewModel?.savedOptionsLoaded?.observe(this)
        { isLoaded: Boolean -> onSavedCardsLoaded(isLoaded) }
    }

    /**
     * Must run after the views are found and viewModel is created in onCreateView. Observers are
     * tied to the view lifecycle, and LiveData hands each one its latest value when it becomes
     * active, so values set before this call (such as the manage-mode flags) are still applied.
     */
    private fun observeViewModel() {

        // A true value hides the add-card header; the setter's parameter keeps that meaning.
        viewModel?.hideAddCardHeader?.observe(
            viewLifecycleOwner
        ) { shouldShowAddCard: Boolean ->
            setAddCardHeaderVisible(
                shouldShowAddCard
            )
        }
        viewModel?.showManageOptions?.observe(
            viewLifecycleOwner
        ) { shouldShowManageOptions: Boolean ->
            setManageOptionsVisible(
                shouldShowManageOptions
            )
        }
        viewModel?.hideSavedCardsHeader?.observe(
            viewLifecycleOwner
        ) { shouldShowSavedCardsHeader: Boolean ->
            setSavedCardsHeaderVisible(
                shouldShowSavedCardsHeader
            )
        }
        // True swaps in the full list and marks the adapter expanded; false shows the limited
        // list.
        viewModel?.showAllSavedOptions?.observe(
            viewLifecycleOwner
        ) { hideSavedOptions: Boolean ->
            toggleAdapterExpansion(
                hideSavedOptions
            )
        }
        viewModel?.updatedSavedOptions?.observe(viewLifecycleOwner
        ) { savedCards: ArrayList<PaymentMode>? -> updateCards(savedCards) }
        viewModel?.navigateToAddCard?.observe(
            viewLifecycleOwner
        ) { shouldNavigate: Boolean ->
            handleNavigation(
                shouldNavigate
            )
        }

        viewModel?.customNote?.observe(viewLifecycleOwner)
        { updateSummaryTitle(it) }

        viewModel?.dismissDeleteSheet?.observe(viewLifecycleOwner)
        { dismissBottomSheet(it) }
        viewModel?.showProgress?.observe(viewLifecycleOwner)
        { toggleProgressDialog(it) }
        viewModel?.errorResponse?.observe(viewLifecycleOwner)
        { errorMsg -> showErrorMessage(errorMsg) }
        viewModel?.observeLayout?.observe(viewLifecycleOwner)
        { shouldAttach -> attachLayoutListener(shouldAttach) }
        viewModel?.savedCardHeaderText?.observe(viewLifecycleOwner)
        { savedCardText: String -> setSavedCardText(savedCardText) }
        viewModel?.showViewMoreCards?.observe(viewLifecycleOwner)
        { shouldShowViewMore: Boolean ->
            setViewMoreVisible(
                shouldShowViewMore
            )
        }
        // Only a false value triggers a reload of the saved options.
        viewModel?.hideSavedOptions?.observe(viewLifecycleOwner)
        { hideSavedOptions: Boolean ->
            refreshCardsOnHide(
                hideSavedOptions
            )
        }
        viewModel?.viewMoreText?.observe(viewLifecycleOwner)
        { viewMoreCardsText: String -> setViewMoreText(viewMoreCardsText) }
        viewModel?.addNewCardText?.observe(viewLifecycleOwner)
        { accessSavedCardText: String -> setAccessSavedOptionText(accessSavedCardText) }
        viewModel?.showManageText?.observe(viewLifecycleOwner)
        { shouldShow: Boolean -> updateManageText(shouldShow) }

        // Activity-scoped Sodexo cards reach the adapter only when initiatedFrom is "Sodexo".
        activityViewModel?.sodexoSavedCards?.observe(
            viewLifecycleOwner
        ) { sodexoList: ArrayList<PaymentMode>? ->
            updateSodexoCards(
                sodexoList
            )
        }
    }

    private fun setSavedCardText(savedCardText: String?) {
        this.savedCardText?.text = savedCardText
    }

    private fun setViewMoreText(viewMoreCardsText: String?) {
        this.viewMoreCardsText?.text = viewMoreCardsText
    }

    private fun setAccessSavedOptionText(accessSavedCardText: String?) {
        accessSavedOptionText?.text = accessSavedCardText
    }

    /**
     * When shown, the text takes the configured primary color if ColorUtils2 accepts it as hex;
     * otherwise it takes the one_payu_colorPrimary resource.
     */
    private fun updateManageText(shouldShow: Boolean) {
        if (shouldShow) {
            manageText?.visibility = View.VISIBLE
            val context = requireContext()
            val customColor = SdkUiInitializer.apiLayer?.config?.primaryColor
            val defaultColorId = ColorRes.one_payu_colorPrimary

            if (!customColor.isNullOrEmpty() && ColorUtils2.isValidHexColor(customColor)) {
                manageText?.setTextColor(Color.parseColor(customColor))
            } else {
                // Fallback to XML resource
                manageText?.setTextColor(
                    ContextCompat.getColor(context, defaultColorId)
                )
            }
        } else {
            manageText?.visibility = View.GONE
        }
    }

    /**
     * Can only show the title, never hide it. Null or empty text, or manage mode, leaves the
     * layout as it was.
     */
    private fun updateSummaryTitle(text: String?) {
        text?.let {
            if (it.isNotEmpty() && !shouldShowManageCards) {
                summaryTitleLayout?.visibility = View.VISIBLE
                summaryTitleText?.text = it
            }
        }
    }


    /**
     * Closes the delete sheet only while the activity is not finishing.
     */
    private fun onDismissClicked(v: View) {
        val mActivity = activity
        if ((mActivity != null) && !mActivity.isFinishing) {
            bottomSheet?.dismiss()
        }
    }

    /**
     * When online, setting dismissDeleteSheet closes the sheet through its observer, and the
     * selected option is then deleted with the view model as the result callback. When offline,
     * the sheet is closed, a connectivity receiver is registered on the application context, and a
     * no-internet snackbar is shown.
     */
    private fun onDeleteCardClicked(bottomSheet: EmiTenureBottomSheet, it: View?) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            val viewUtils = ViewUtils
            if (viewUtils.isOnline(context)) {
                viewUtils.dismissSnackbar()
                viewModel?.let { layoutHeightCallback ->
                    layoutHeightCallback.dismissDeleteSheet.value = true
                    layoutHeightCallback.selectedSavedOption?.let {
                        SdkUiInitializer.apiLayer?.deleteSavedOption(it, layoutHeightCallback)
                    }

                }
            } else {
                bottomSheet.dismiss()
                val context = context?.applicationContext
                ConnectivityManager2.networkReceiver = ConnectivityManager2.NetworkReceiver()
                context?.registerReceiver(ConnectivityManager2.networkReceiver,
                    IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

                viewUtils.showSnackbar(
                    resources.getString(StringRes.payu_no_internet_connection),
                    DrawableRes.payu_no_internet,
                    activity
                )
            }
        }
    }

    /**
     * Fills the delete layout from viewModel.selectedSavedOption. If nothing is selected, nothing
     * is bound, including the Yes/No click handlers.
     */
    private fun bindDeleteSheet(view: View, bottomSheet: EmiTenureBottomSheet) {
        val ivCardIssuerIcon = view.findViewById<ImageView>(IdRes.ivCardIssuerIcon)
        val tvBankName = view.findViewById<TextView>(IdRes.tvBankName)
        val tvCardScheme = view.findViewById<TextView>(IdRes.tvCardScheme)
        val tvCardNumber = view.findViewById<TextView>(IdRes.tvCardNumber)

        val rlOtherOption: RelativeLayout = view.findViewById(IdRes.rlOtherOption)
        val tvYes: TextView = view.findViewById(IdRes.tvYes)
        val btnNo: Button = view.findViewById(IdRes.btnNo)
        // The No button follows the configured primary and text colors, with the resource color as
        // fallback.
        ViewUtils.updateBackgroundColor(requireContext(),
            btnNo,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            ColorRes.one_payu_colorPrimary)
        ViewUtils.updateTextColor(
            btnNo,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )
        viewModel?.selectedSavedOption?.let { savedCardOption ->
            var cardNumber = savedCardOption.cardNumber
            // AMEX numbers are split 4-6-rest, so "378282246310005" becomes "3782 822463 10005";
            // this path expects at least 10 characters. Other schemes get a space after each group
            // of four except the last, so "4111111111111111" becomes "4111 1111 1111 1111". A null
            // scheme leaves the number as stored.
            when (savedCardOption.cardBinInfo?.cardScheme) {
                CardScheme.AMEX -> {
                    cardNumber = cardNumber?.substring(0, 4) + " " +
                            cardNumber?.substring(4, 10) + " " +
                            cardNumber?.substring(10)

                }
                null -> {}
                else -> {
                    cardNumber = cardNumber?.replace("....(?!$)".toRegex(), "$0 ")
                }
            }
            tvCardNumber.text = cardNumber

            // A blank or whitespace-only bank name hides the field instead of showing empty text.
            if (savedCardOption.bankName.trim().isNotEmpty()) {
                tvBankName.text = savedCardOption.bankName
            } else {
                tvBankName.visibility = View.GONE
            }

            tvCardScheme.text = savedCardOption.cardBinInfo?.cardType?.typeName
            tvCardScheme.visibility = View.VISIBLE
            val imageParam = ImageParam(
                savedCardOption,
                true,
                DrawableRes.payu_cards_placeholder
            )
            // The issuer icon loads asynchronously into the sheet's image view through
            // CardImageCallback, with the cards placeholder passed in the parameters.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                imageParam,
                CardImageCallback(ivCardIssuerIcon)
            )
            tvYes.setOnClickListener {
                onDeleteCardClicked(bottomSheet, it)
            }
            btnNo.setOnClickListener {
                onDismissClicked(it)
            }

        }
    }

    /**
     * The sheet calls this once its view exists. bindDeleteSheet depends on selectedSavedOption,
     * which onDeleteClicked sets after show(); this works because the fragment transaction behind
     * show() commits asynchronously.
     */
    override fun onSheetViewCreated(
        view: View,
        bottomSheet: EmiTenureBottomSheet
    ) {
        bindDeleteSheet(view, bottomSheet)
    }


    /**
     * Creates a new sheet for each tap, and the "layoutId" argument tells the sheet which layout
     * to inflate. The selection is recorded even when the activity is finishing and no sheet is
     * shown.
     */
    override fun onDeleteClicked(position: Int, data: SavedCardOption) {
        var mLayoutId = LayoutRes.layout_delete_saved_option
        val mActivity = this.activity
        if (mActivity != null && (!mActivity.isFinishing && !mActivity.isDestroyed)) {
            bottomSheet = EmiTenureBottomSheet()
            val bundle = Bundle()
            bundle.putInt("layoutId", mLayoutId)
            bottomSheet?.arguments = bundle
            bottomSheet?.show(
                mActivity.supportFragmentManager, "savedCardBottomSheet"
            )
            bottomSheet?.setListener(this)
        }
        this.viewModel?.selectedSavedOption = data
        this.viewModel?.selectedCardToken = data.cardToken
    }

    private fun dismissBottomSheet(value: Boolean) {
        if (value) {
            bottomSheet?.dismiss()
        }
    }

    /**
     * Shares a single ProgressDialog through ViewUtils. It is created on first show, reused later,
     * and dismissed and cleared on hide only if it is currently showing. Nothing happens when
     * there is no context.
     */
    private fun toggleProgressDialog(show: Boolean) {
        if (show) {
            context?.let {
                if (ViewUtils.progressDialog == null) {
                    ViewUtils.progressDialog = ProgressDialog(context)
                        .apply {
                            setMessage(it.getString(StringRes.payu_please_wait))
                            setCancelable(false)
                            show()
                        }
                }
                else {
                    val progressDialog = ViewUtils.progressDialog
                    progressDialog?.show()
                }
            }
        } else {
            val progressDialog = ViewUtils.progressDialog
            if (progressDialog != null) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                    ViewUtils.progressDialog = null
                }
            }
        }
    }


    private fun showErrorMessage(error: ErrorResponse) {
        ViewUtils.showSnackbar(
            error.errorMessage,
            DrawableRes.payu_cards,
            activity
        )
    }

    /**
     * In hide-add-card mode this only flags addCardRequested. Otherwise, a true value replaces
     * this screen with AddCardFragment under the tag "ReplacedFragment", without a back-stack
     * entry. A false value does nothing.
     */
    private fun handleNavigation(shouldNavigate: Boolean) {
        if (shouldHideAddCard) {
            activityViewModel?.addCardRequested?.value = true
            activityViewModel?.addCardRequested?.value = true
        } else if (shouldNavigate) {
            activityViewModel?.addCardRequested?.value = true
            activityViewModel?.loadFragment?.let { fragmentManager ->
                val fragmentModel = FragmentModel()
                val fragment = AddCardFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("initiated_from", initiatedFrom)
                    }
                }
                fragmentModel.fragment = fragment
                fragmentModel.addToBackStack = false
                fragmentModel.tag = "ReplacedFragment"
                fragmentManager.value = fragmentModel
            }

        }

    }

    /**
     * Observer values are ignored only when shouldHideAddCard and shouldShowManageCards are both
     * true, which keeps the header state set in onCreateView.
     */
    private fun setAddCardHeaderVisible(shouldHide: Boolean) {
        if(!shouldHideAddCard || !shouldShowManageCards){
            addNewCardHeader?.visibility = if (shouldHide) View.GONE else View.VISIBLE
        }
    }

    private fun setManageOptionsVisible(shouldShow: Boolean) {
        manageOptionsLayout?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun setSavedCardsHeaderVisible(shouldHide: Boolean) {
        savedCardsHeader?.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }

    /**
     * The adapter reads both lists from the view model at the moment of the call;
     * notifyDataSetChanged redraws every row.
     */
    private fun toggleAdapterExpansion(hideSavedOptions: Boolean) {
        if (hideSavedOptions) {
            adapter?.updateList(viewModel?.allSavedOptions)
            adapter?.isExpanded = true
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.updateList(viewModel?.savedOptions)
            adapter?.isExpanded = false
            adapter?.notifyDataSetChanged()
        }
    }

    private fun setViewMoreVisible(shouldShow: Boolean) {
        if (shouldShow) {
            viewMoreCardsLayout?.visibility = View.VISIBLE
        } else {
            viewMoreCardsLayout?.visibility = View.GONE
        }
    }

    /**
     * A collapse signal (false) reloads the limited list with the stored limit.
     */
    private fun refreshCardsOnHide(hideSavedOptions: Boolean) {
        if (!hideSavedOptions) {
            viewModel?.loadSavedOptions(savedCardLimit, initiatedFrom)
        }
    }

    /**
     * Analytics fire only while the activity is alive, but navigation always happens. For example,
     * if the last event was 5,400 ms ago, "Time" is "5" and "Time milliseconds" is 5000, because
     * the seconds are truncated first. Unlike handleNavigation, the FragmentModel keeps its
     * default back-stack and tag settings.
     */
    private fun onAddCardClicked(v: View) {
        var mActivity = activity
        if (mActivity != null && !mActivity.isFinishing) {
            var applicationContext = mActivity.applicationContext
            Analytics2.isAddCardClicked = true
            val map = HashMap<String, Any>()
            val timeInSeconds = TimeUnit.MILLISECONDS
                .toSeconds(System.currentTimeMillis() - Analytics2.lastEventTime).toString()
            map["Time"] = timeInSeconds
            map["Time milliseconds"] = timeInSeconds.toInt() * 1000
            map["CTA name"] = "Add Card"
            map["CTA page"] = "L2" + PaymentType.CARD
            map["CTA type"] = "Action"
            map["Offer applied"] = false
            Analytics.logEvent(applicationContext, "L2 Proceed clicked", map)
            Analytics2.lastEventTime = System.currentTimeMillis()
        }
        val fragmentModel = FragmentModel()
        val fragment = AddCardFragment().apply {
            arguments = Bundle().apply {
                putSerializable("initiated_from", initiatedFrom)
            }
        }
        fragmentModel.fragment = fragment
        this.activityViewModel?.loadFragment?.value = fragmentModel
    }

    /**
     * Each true value adds another LayoutHeightListener; only false values add nothing.
     */
    private fun attachLayoutListener(shouldAttach: Boolean) {
        if (shouldAttach) {
            transparentLayout?.viewTreeObserver?.addOnGlobalLayoutListener(LayoutHeightListener(this))
        }
    }


    /**
     * The limit goes to ViewUtils.savedCardsLimit for the normal list, and to
     * manageSavedCardsLimit when add-card is hidden or manage mode is on.
     */
    private fun onSavedCardsLoaded(isSavedCardsLoaded: Boolean) {
        if (isSavedCardsLoaded) {
            savedCardLimit = viewModel?.cardLimit
            if (!shouldHideAddCard && !shouldShowManageCards)
                ViewUtils.savedCardsLimit = savedCardLimit
            else
                ViewUtils.manageSavedCardsLimit = savedCardLimit

            transparentLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
            viewModel?.apply {
                if (shouldHideAddCard) savedCardHeaderText.value = appContext.getString(StringRes.payu_saved_option)
                else savedCardHeaderText.value = appContext.getString(StringRes.payu_saved_card)
                // The payment type picks which custom notes apply. When several notes match, the
                // last one in the list wins.
                val paymentType = if (initiatedFrom == "Sodexo") {
                    PaymentType.SODEXO
                } else {
                    PaymentType.CARD
                }
                val customNoteDetails = SdkUiInitializer.apiLayer?.config?.customNoteDetails
                var noteText: String? = null
                // A missing list gives an empty note, an empty list leaves the note unset
                if (customNoteDetails == null || customNoteDetails.isNotEmpty()) {
                    noteText = ""
                    if (customNoteDetails != null) {
                        for (note in customNoteDetails) {
                            if (note.custom_note_category != null &&
                                note.custom_note_category?.contains(paymentType) == true
                            ) {
                                noteText = note.custom_note
                            }
                        }
                    }
                }
                customNote.value = noteText
            }

            // Runs after the header text and note are set, so the load starts with both ready.
            viewModel?.loadSavedOptions(savedCardLimit, initiatedFrom)
        }
    }

    /**
     * "initiated_from" overrides the "Cards" default only when it is present; the two boolean
     * flags default to false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            val bundle = this
            val savedCards = bundle.getParcelableArrayList<PaymentMode>("PayUSavedCards")
            shouldHideAddCard = bundle.getBoolean("should_hide_add_card")
            if (bundle.get("initiated_from") != null) {
                initiatedFrom = bundle.getString("initiated_from").toString()
            }
            shouldShowManageCards = bundle.getBoolean("should_show_manage_cards")
            if (savedCards != null) {
                paymentModes = savedCards
            }
        }
    }

    /**
     * Binds the views, creates the view models, attaches the layout listener, starts the
     * observers, and sets the initial texts and adapter, in that order. Setters that run before
     * the adapter exists skip it through ?.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView = inflater.inflate(
            LayoutRes.fragment_card, container, false
        )
        savedCardsList = mView.findViewById(IdRes.rcvSavedCards)
        transparentLayout = mView.findViewById(IdRes.rvTransparent)
        viewMoreCardsLayout = mView.findViewById(IdRes.viewMoreCards)
        manageText = mView.findViewById(IdRes.tvManage)
        viewMoreCardsText = mView.findViewById(IdRes.viewMoreCardsText)
        addNewCardHeader = mView.findViewById(IdRes.rlHeaderAddNewCard)
        manageOptionsLayout = mView.findViewById(IdRes.rlManageSavedOptions)
        savedCardsHeader = mView.findViewById(IdRes.rlSavedCardsHeader)
        savedCardText = mView.findViewById(IdRes.tvSavedCardTxt)
        summaryTitleText = mView.findViewById(IdRes.tv_si_summary_title)
        summaryTitleLayout = mView.findViewById(IdRes.tv_si_summary_title_layout)
        accessSavedOptionText = mView.findViewById(IdRes.tvAccessSavedOption)
        val rlOtherOption: RelativeLayout? = mView.findViewById(IdRes.rlOtherOption)
        manageText?.setOnClickListener(this)
        activity?.run {
            if (!isFinishing && !isDestroyed) {
                // Scoped to the activity, so it is shared with the other fragments that use
                // loadFragment and addCardRequested.
                activityViewModel = ViewModelProvider(this)[ActivityViewModel::class.java]
                    ?: throw Exception("Invalid Activity")
                val data = HashMap<String, Any?>()
                data["PayUSavedCards"] = paymentModes
                // Scoped to this fragment and seeded with paymentModes. In manage mode, the flags
                // are preset here before the observers attach, so the header, manage options and
                // expanded list apply at once.
                viewModel = ViewModelProvider(
                    this@SavedCardsFragment, ViewModelFactory(
                        application, data
                    )
                )[LayoutHeightCallback::class.java].also {
                    if (shouldShowManageCards) {
                        it.enableManageMode()
                        it.hideAddCardHeader.value = true
                        it.showManageOptions.value = true
                        it.showAllSavedOptions.value = true
                        it.hideSavedCardsHeader.value = true
                    }
                }
            }
        }

        // Attached unconditionally on each view creation; onSavedCardsLoaded later passes
        // layoutListener to removeOnGlobalLayoutListener.
        transparentLayout?.viewTreeObserver
            ?.addOnGlobalLayoutListener(LayoutHeightListener(this))

        observeViewModel()

        viewModel?.run {
            when(initiatedFrom) {
                "Cards" -> {
                    addNewCardText.value = appContext.getString(StringRes.payu_add_new_card_small)
                }
                "Sodexo" -> addNewCardText.value = appContext.getString(StringRes.payu_add_new_sodexo_card_small)
                else -> {}
            }
        }

        // The manage text is shown for "Cards", hidden for "Sodexo", and left untouched for any
        // other source.
        when (initiatedFrom) {
            "Cards" -> {
                viewModel?.showManageText?.value = true
            }
            "Sodexo" -> {
                viewModel?.showManageText?.value = false
            }
        }


        viewMoreCardsLayout?.setOnClickListener { view -> onViewMoreClicked(view) }
        addNewCardHeader?.setOnClickListener { view -> onAddCardClicked(view) }
        // Sets the initial visibility; later hideAddCardHeader values may change it through
        // setAddCardHeaderVisible.
        addNewCardHeader?.visibility =  if(!shouldHideAddCard && !shouldShowManageCards) View.VISIBLE else View.GONE
        activity?.run {
            if (!isFinishing && !isDestroyed) {
                savedCardsList?.layoutManager = LinearLayoutManager(this)
                // The adapter starts empty and collapsed; rows arrive via updatedSavedOptions,
                // sodexoSavedCards or toggleAdapterExpansion.
                adapter =              SavedCardsAdapter(context,activityViewModel, this@SavedCardsFragment,ArrayList(),false)
                savedCardsList?.adapter = adapter
            }
        }

        return mView
    }

    private fun onViewMoreClicked(it: View) {

        activity?.run {
            if (!isFinishing) {
                if (viewMoreCardsText?.text.toString()
                        .equals(applicationContext.getString(StringRes.payu_view_more_cards))
                ) {

                }
            }
        }
        // The view model decides whether to expand or collapse from the label currently shown.
        viewModel?.toggleViewMore(viewMoreCardsText?.text.toString())

    }

    /**
     * Resets both shared limits so that a later instance does not reuse them.
     */
    override fun onDestroy() {
        super.onDestroy()
        ViewUtils.manageSavedCardsLimit = 0
        ViewUtils.savedCardsLimit = 0
    }

    /**
     * Clears the shared snackbar and dialog only if they are showing, along with the snackbar's
     * stored message and activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(ViewUtils.snackbar != null && ViewUtils.snackbar!!.isShown){
            ViewUtils.snackbar!!.dismiss()
            ViewUtils.snackbar = null
            ViewUtils.snackbarMessage = null
            ViewUtils.snackbarActivity = null
        }

        val progressDialog = ViewUtils.progressDialog
        if (progressDialog != null) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
                ViewUtils.progressDialog = null
            }
        }
    }

    /**
     * Updates the adapter only when both the activity view model and a context are present.
     */
    private fun updateCards(savedCards: ArrayList<PaymentMode>?) {
        activityViewModel?.let {
            if(context!=null) {
                adapter?.updateList(savedCards)
                adapter?.notifyDataSetChanged()
            }
        }
    }


    private fun updateSodexoCards(savedCards: ArrayList<PaymentMode>?) {
        if (context != null) {
            if (initiatedFrom == "Sodexo") {
                adapter?.updateList(savedCards)
                adapter?.notifyDataSetChanged()

            }
        }
    }

    override fun onSavedOptionClicked() {
        //Not used, if needed handle here
    }


    /**
     * Opens another SavedCardsFragment in manage mode with the current limited savedOptions,
     * carrying over shouldHideAddCard. It then logs the analytics event and publishes the fragment
     * through loadFragment.
     */
    override fun onClick(v: View?) {
        val mActivity = this.activity
        if (v?.id == IdRes.tvManage && mActivity != null && !mActivity.isFinishing) {
            this.activityViewModel?.loadFragment?.let { fragmentManager ->
                val fragmentModel = FragmentModel()
                val fragment = SavedCardsFragment()
                fragment.arguments = Bundle().apply {
                    putParcelableArrayList(
                        "PayUSavedCards",
                        this@SavedCardsFragment.viewModel?.savedOptions
                    )
                    putBoolean("should_hide_add_card", shouldHideAddCard)
                    putBoolean("should_show_manage_cards", true)
                }
                fragmentModel.fragment = fragment
                val applicationContext = mActivity.applicationContext
                // This is null when paymentModes is empty, which happens when no "PayUSavedCards"
                // list came in the arguments.
                val paymentType = paymentModes.firstOrNull()?.type
                val map = HashMap<String, Any>()
                val timeInSeconds = TimeUnit.MILLISECONDS
                    .toSeconds(System.currentTimeMillis() - Analytics2.lastEventTime).toString()
                map["Time"] = timeInSeconds
                map["Time milliseconds"] = timeInSeconds.toInt() * 1000
                map["CTA type"] = "Action"
                map["CTA page"] = "L2 " + paymentType
                map["CTA name"] = "Manage Cards"
                Analytics.logEvent(applicationContext, "Manage Card", map)
                Analytics2.lastEventTime = System.currentTimeMillis()
                fragmentManager.value = fragmentModel
            }
        }
    }

    /**
     * Puts the fetched issuer image into the given view; image types other than Bitmap and
     * PictureDrawable are ignored.
     */
    class CardImageCallback(
        val imageView: ImageView?,
    ) : OnFetchImageListener {
        override fun onImageGenerated(details: ImageDetails) {
            this.imageView?.let {
                if (details.type == DrawableType.Bitmap) {
                    it.setImageBitmap(details.image as Bitmap?)
                } else if (details.type == DrawableType.PictureDrawable) {
                    // Picture-based drawables are drawn through a software layer because hardware
                    // acceleration does not render Picture content on every API level.
                    it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    it.setImageDrawable(details.image as Drawable?)
                }
            }
        }

    }

    companion object
}
