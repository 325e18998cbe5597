/*
 * Collects bank account details for a payment (account number, holder name, IFSC, account type and
 * verification mode) and renders the UI state that an AccountDetailsViewModel pushes back. User
 * input arrives through focus, text and click listeners and is forwarded to the view model, whose
 * LiveData values are observed and routed to small setters that change visibility, text, colours
 * and field borders. onCreate must read the PaymentModel argument before onCreateView, because
 * onCreateView passes it to the view model factory, creates both view models and only then
 * registers the observers. Account type and verification mode are picked in bottom sheets told
 * apart by tag and wired up in onBottomSheetViewCreated.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.payu.base.models.DrawableType
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.ui.ColorRes
import com.payu.ui.DrawableRes
import com.payu.ui.IdRes
import com.payu.ui.LayoutRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringRes
import com.payu.ui.model.managers.ConnectivityManager2
import com.payu.ui.model.utils.ColorUtils2
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.EmiTenureBottomSheet
import com.payu.ui.model.widgets.EmiTenureBottomSheet.EmiTenureSheetListener
import com.payu.ui.viewmodel.AccountDetailsViewModel
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.ViewModelFactory

/**
 * The Net Banking input page details.
 */
class BankAccountDetailsFragment : Fragment(), View.OnFocusChangeListener, View.OnClickListener, EmiTenureSheetListener, TextWatcher {

    /**
     * Dimmed and disabled, or restored, by setPayButtonEnabled whenever the view model posts
     * payButtonEnabled.
     */
    private var payButton: Button? = null
    private var accountNumberInput: EditText? = null
    private var ifscInput: EditText? = null
    private var ifscErrorView: TextView? = null
    private var accountHolderNameInput: EditText? = null
    private var accountTypeInput: EditText? = null
    private var verificationModeInput: EditText? = null
    private var bankImage: ImageView? = null
    /**
     * Read from the fragment arguments in onCreate and handed to the view model factory; it stays
     * null when no arguments were supplied.
     */
    private var paymentModel: PaymentModel? = null
    /**
     * Holds only the most recently shown sheet, so dismissBottomSheet closes that one; each
     * showBottomSheet call replaces the reference.
     */
    private var bottomSheet: EmiTenureBottomSheet? = null
    /**
     * Label text of the checked account-type radio button, passed to onPayClicked; null until the
     * user picks a type.
     */
    private var selectedAccountType: String? = null
    /**
     * Radio id of the last picked account type, used to re-check the same option when the sheet is
     * opened again.
     */
    private var selectedAccountTypeId: Int? = null
    /**
     * Scoped to this fragment; stays null if the activity was finishing when the view was created,
     * which turns every viewModel?. call into a no-op.
     */
    private var viewModel: AccountDetailsViewModel? = null
    /**
     * Scoped to the activity, so it is shared with other screens; it carries payment charges and
     * offer updates.
     */
    private var sharedViewModel: ActivityViewModel? = null

    // Input containers whose borders follow the field state
    private var accountNumberLayout: RelativeLayout? = null
    /**
     * Shown or hidden by the consentVisible observer.
     */
    private var consentText: TextView? = null
    private var accountNumberMinLengthError: TextView? = null
    private var accountHolderNameLayout: RelativeLayout? = null
    private var ifscLayout: RelativeLayout? = null
    private var accountTypeLayout: RelativeLayout? = null
    /**
     * Visible while the IFSC lookup runs; it is tinted with the configured primary colour when
     * that colour is valid.
     */
    private var ifscProgressBar: ProgressBar? = null
    private var accountNumberLabel: TextView? = null
    private var siSummaryTitle: TextView? = null
    private var siSummaryTitleLayout: RelativeLayout? = null
    /**
     * Wraps the whole verification-mode row so the row can be hidden in one step;
     * verificationModeLayout is only the bordered input inside it.
     */
    private var verificationModeContainer: LinearLayout? = null
    private var verificationModeLayout: RelativeLayout? = null

    // Offer components
    private var offerTitle: TextView? = null
    private var offerDetails: TextView? = null
    private var changeOfferButton: TextView? = null
    private var changeOfferLayout: RelativeLayout? = null

    /**
     * A non-null message shows the error in the payu_color_de350b colour, while null hides the
     * view; the same view is also used for informational text by setIfscErrorInfo.
     */
    private fun showIfscError(error: String?) {
        if (error != null) {
            ifscErrorView?.text = error
            ifscErrorView?.setTextColor(ContextCompat.getColor(this@BankAccountDetailsFragment.requireContext(), ColorRes.payu_color_de350b))
            ifscErrorView?.visibility = View.VISIBLE
        } else {
            ifscErrorView?.visibility = View.GONE
        }
    }

    /**
     * Shows an informational message in the IFSC error slot using the brand colour: for example, a
     * primaryColor of "#1A73E8" that passes ColorUtils2.isColorValid is parsed and used, while an
     * empty, missing or invalid value falls back to the payu_color_0065ff resource.
     */
    private fun setIfscErrorInfo(value: String?) {
        ifscErrorView?.text = value
        val color = (SdkUiInitializer.apiLayer?.config?.primaryColor ?: "").takeIf { it.isNotEmpty() }?.let {
            if (ColorUtils2.isColorValid(it)) Color.parseColor(it) else ContextCompat.getColor(requireContext() , ColorRes.payu_color_0065ff)
        } ?: ContextCompat.getColor(requireContext() , ColorRes.payu_color_0065ff)
        ifscErrorView?.setTextColor(color)
        ifscErrorView?.visibility = View.VISIBLE
    }

    /**
     * Half alpha shows the disabled state; isEnabled is what actually blocks clicks.
     */
    private fun setPayButtonEnabled(enabled: Boolean) {
        if (enabled) {
            payButton?.alpha = 1f
            payButton?.isEnabled = true
        } else {
            payButton?.alpha = 0.5f
            payButton?.isEnabled = false
        }
    }

    private fun setConsentVisible(visible: Boolean) {
        consentText?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setMinLengthErrorVisible(visible: Boolean) {
        accountNumberMinLengthError?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The tint is applied only when a primary colour is set and valid; otherwise the bar keeps its
     * default tint.
     */
    private fun setProgressVisible(visible: Boolean) {
        if(visible){
            ifscProgressBar?.visibility = View.VISIBLE
           SdkUiInitializer.apiLayer?.config?.primaryColor.let { color ->
               if (!color.isNullOrEmpty() && ColorUtils2.isColorValid(color)) {
                   ifscProgressBar?.let { pb ->
                       pb.indeterminateTintList = android.content.res.ColorStateList.valueOf(Color.parseColor(color))
                   }
               }
           }
        }
        else{
            ifscProgressBar?.visibility = View.GONE
        }
    }

    /**
     * Border values arrive in two forms: a String means "focused", drawn with the configured
     * primary colour, and anything else is taken as a colour resource id. For example,
     * onFocusChange posts "#1A73E8" for a focused field with a brand colour, but
     * ColorRes.one_payu_colorPrimary (an Int) when none is configured. A String that is empty or
     * fails ColorUtils2.isColorValid falls back to one_payu_colorPrimary. The stroke is 3 pixels
     * wide.
     */
    private fun onAccountNumberBorderChanged(value: Any) {
        if (value is String) {
            this@BankAccountDetailsFragment.requireActivity().let { activity ->
                accountNumberLayout?.let { layout ->
                    SdkUiInitializer.apiLayer?.config?.primaryColor.let { pc ->
                        if (!pc.isNullOrEmpty() && layout.background != null && ColorUtils2.isColorValid(pc)) {
                            (layout.background as GradientDrawable).apply {
                                // mutate() gives this view its own copy of the drawable state, so
                                // changing the stroke does not recolour other views built from the
                                // same background resource.
                                mutate()
                                setStroke(3, Color.parseColor(pc))
                            }
                        } else if (layout.background != null) {
                            (layout.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, ContextCompat.getColor(activity, ColorRes.one_payu_colorPrimary))
                            }
                        }
                    }
                }
            }
        } else {
            // In the non-String branch the value is cast to Int and resolved as a colour resource,
            // such as payu_color_de350b for an invalid field.
            this@BankAccountDetailsFragment.requireContext().let { ctx ->
                accountNumberLayout?.let { layout ->
                    if (layout.background != null) {
                        (layout.background as GradientDrawable).apply {
                            mutate()
                            setStroke(3, ContextCompat.getColor(ctx, value as Int))
                        }
                    }
                }
            }
        }
    }

    /**
     * Same String-or-resource-id contract and 3 px stroke as the account number border, applied to
     * the holder name container.
     */
    private fun onAccountHolderBorderChanged(value: Any) {
        if (value is String) {
            this@BankAccountDetailsFragment.requireActivity().let { activity ->
                accountHolderNameLayout?.let { layout ->
                    SdkUiInitializer.apiLayer?.config?.primaryColor.let { pc ->
                        if (!pc.isNullOrEmpty() && layout.background != null && ColorUtils2.isColorValid(pc)) {
                            (layout.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, Color.parseColor(pc))
                            }
                        } else if (layout.background != null) {
                            (layout.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, ContextCompat.getColor(activity, ColorRes.one_payu_colorPrimary))
                            }
                        }
                    }
                }
            }
        } else {
            this@BankAccountDetailsFragment.requireContext().let { ctx ->
                accountHolderNameLayout?.let { layout ->
                    if (layout.background != null) {
                        (layout.background as GradientDrawable).apply {
                            mutate()
                            setStroke(3, ContextCompat.getColor(ctx, value as Int))
                        }
                    }
                }
            }
        }
    }

    /**
     * Same contract as the other border handlers. onFocusChange posts a String or
     * one_payu_colorPrimary on focus, then payu_color_338f9dbd or payu_color_de350b on blur
     * depending on ifscFetched.
     */
    private fun onIfscBorderChanged(value: Any) {
        if (value is String) {
            this@BankAccountDetailsFragment.requireActivity().let { activity ->
                ifscLayout?.let { layout ->
                    SdkUiInitializer.apiLayer?.config?.primaryColor.let { pc ->
                        if (!pc.isNullOrEmpty() && layout.background != null && ColorUtils2.isColorValid(pc)) {
                            (layout.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, Color.parseColor(pc))
                            }
                        } else if (layout.background != null) {
                            (layout.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, ContextCompat.getColor(activity, ColorRes.one_payu_colorPrimary))
                            }
                        }
                    }
                }
            }
        } else {
            this@BankAccountDetailsFragment.requireContext().let { ctx ->
                ifscLayout?.let { layout ->
                    if (layout.background != null) {
                        (layout.background as GradientDrawable).apply {
                            mutate()
                            setStroke(3, ContextCompat.getColor(ctx, value as Int))
                        }
                    }
                }
            }
        }
    }

    /**
     * Same String-or-resource-id border handling, applied to the account type container.
     */
    private fun onAccountTypeBorderChanged(value: Any) {
        if (value is String) {
            this@BankAccountDetailsFragment.requireActivity().let { activity ->
                accountTypeLayout?.let { layout ->
                    SdkUiInitializer.apiLayer?.config?.primaryColor.let { pc ->
                        if (!pc.isNullOrEmpty() && layout.background != null && ColorUtils2.isColorValid(pc)) {
                            (layout.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, Color.parseColor(pc))
                            }
                        } else if (layout.background != null) {
                            (layout.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, ContextCompat.getColor(activity, ColorRes.one_payu_colorPrimary))
                            }
                        }
                    }
                }
            }
        } else {
            this@BankAccountDetailsFragment.requireContext().let { ctx ->
                accountTypeLayout?.let { layout ->
                    if (layout.background != null) {
                        (layout.background as GradientDrawable).apply {
                            mutate()
                            setStroke(3, ContextCompat.getColor(ctx, value as Int))
                        }
                    }
                }
            }
        }
    }

    /**
     * Same String-or-resource-id border handling, applied to the verification mode container.
     */
    private fun onVerificationModeBorderChanged(value: Any) {
        if (value is String) {
            this@BankAccountDetailsFragment.requireActivity().let { activity ->
                verificationModeLayout?.let { layout ->
                    SdkUiInitializer.apiLayer?.config?.primaryColor.let { pc ->
                        if (!pc.isNullOrEmpty() && layout.background != null && ColorUtils2.isColorValid(pc)) {
                            (layout.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, Color.parseColor(pc))
                            }
                        } else if (layout.background != null) {
                            (layout.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, ContextCompat.getColor(activity, ColorRes.one_payu_colorPrimary))
                            }
                        }
                    }
                }
            }
        } else {
            this@BankAccountDetailsFragment.requireContext().let { ctx ->
                verificationModeLayout?.let { layout ->
                    if (layout.background != null) {
                        (layout.background as GradientDrawable).apply {
                            mutate()
                            setStroke(3, ContextCompat.getColor(ctx, value as Int))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only shows the title; a null or empty value leaves the layout in whatever visibility it
     * already has and never hides it.
     */
    private fun showSiSummaryTitle(value: String?) {
        if (!value.isNullOrEmpty()) {
            siSummaryTitleLayout?.visibility = View.VISIBLE
            siSummaryTitle?.text = value
        }
    }

    private fun setVerificationModeText(value: String?) {
        verificationModeInput?.setText(value)
    }

    private fun setVerificationModeVisible(visible: Boolean) {
        verificationModeContainer?.let {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reached through the verificationModeSheet observer; the tag is what onBottomSheetViewCreated
     * later checks to choose the radio-button wiring.
     */
    private fun showVerificationModeSheet(resId: Int) {
        showBottomSheet(resId, VERIFICATION_MODE_BOTTOM_SHEET_TAG)
    }

    /**
     * Reached through the accountTypeSheet observer; this tag leads to the account-type branch of
     * onBottomSheetViewCreated.
     */
    private fun showAccountTypeSheet(resId: Int) {
        showBottomSheet(resId, ACCOUNT_TYPE_BOTTOM_SHEET_TAG)
    }

    /**
     * Only true triggers a dismiss; false is ignored, and nothing happens if no sheet has been
     * shown yet.
     */
    private fun dismissBottomSheet(value: Boolean) {
        if (value) {
            bottomSheet?.dismiss()
        }
    }

    /**
     * Image types other than Bitmap and PictureDrawable are ignored, so the view keeps its
     * previous image.
     */
    private fun showBankImage(details: ImageDetails) {
        bankImage?.let {iv ->
            if (details.type == DrawableType.Bitmap) {
                iv.setImageBitmap(details.image as Bitmap)
            } else if (details.type == DrawableType.PictureDrawable) {
                // The view is switched to a software layer before a picture-backed drawable is
                // set, so that drawable is drawn without hardware acceleration.
                iv.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                iv.setImageDrawable(details.image as Drawable)
            }
        }
    }

    private fun setAccountNumberLabel(value: String?) {
        accountNumberLabel?.text = value
    }

    /**
     * Both branches do nothing once the activity is gone, finishing or destroyed, because the
     * input method service would be fetched from a dying activity.
     */
    private fun toggleKeyboard(visible: Boolean) {
        val activity = this@BankAccountDetailsFragment.activity
        if (visible) {
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // Toggles rather than forces a state, so the net effect depends on whether the
                // keyboard is already up.
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        } else {
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Find the currently focused view, so we can grab the correct window token from it.
                var view = activity.currentFocus
                // If no view currently has focus, create a new one, just so we can grab a window token from it
                if (view == null) {
                    view = View(activity)
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

    }

    private fun observeViewModel() {
        // These observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and registered afresh for each new view created in onCreateView.
        viewModel?.imageDetails?.observe(viewLifecycleOwner) { imageDetails -> showBankImage(imageDetails) }
        viewModel?.toggleKeyboard?.observe(viewLifecycleOwner) { value -> toggleKeyboard(value) }
        viewModel?.accountNumberBorder?.observe(viewLifecycleOwner) { value -> onAccountNumberBorderChanged(value) }
        viewModel?.verificationModeSheet?.observe(viewLifecycleOwner) { resId -> showVerificationModeSheet(resId) }
        viewModel?.accountTypeSheet?.observe(viewLifecycleOwner) { resId -> showAccountTypeSheet(resId) }
        viewModel?.payButtonEnabled?.observe(viewLifecycleOwner) { value -> setPayButtonEnabled(value) }
        viewModel?.dismissSheet?.observe(viewLifecycleOwner) { value -> dismissBottomSheet(value) }
        viewModel?.consentVisible?.observe(viewLifecycleOwner) { value -> setConsentVisible(value) }
        viewModel?.minLengthErrorVisible?.observe(viewLifecycleOwner) { value -> setMinLengthErrorVisible(value) }
        viewModel?.accountHolderBorder?.observe(viewLifecycleOwner) { value -> onAccountHolderBorderChanged(value) }
        viewModel?.ifscBorder?.observe(viewLifecycleOwner) { value -> onIfscBorderChanged(value) }
        viewModel?.accountTypeBorder?.observe(viewLifecycleOwner) { value -> onAccountTypeBorderChanged(value) }
        viewModel?.verificationModeBorder?.observe(viewLifecycleOwner) { value -> onVerificationModeBorderChanged(value) }
        viewModel?.progressVisible?.observe(viewLifecycleOwner) { value -> setProgressVisible(value) }
        viewModel?.ifscError?.observe(viewLifecycleOwner) { msg -> showIfscError(msg) }
        viewModel?.ifscErrorInfo?.observe(viewLifecycleOwner){ msg -> setIfscErrorInfo(msg) }
        viewModel?.accountNumberLabel?.observe(viewLifecycleOwner){
            msg -> setAccountNumberLabel(msg)
        }
        viewModel?.siSummaryTitle?.observe(viewLifecycleOwner){
            msg -> showSiSummaryTitle(msg)
        }
        viewModel?.verificationModeText?.observe(viewLifecycleOwner){
            msg -> setVerificationModeText(msg)
        }
        viewModel?.verificationModeVisible?.observe(viewLifecycleOwner){
            msg -> setVerificationModeVisible(msg)
        }
        // Comes from the activity-scoped model, so offer changes made on another screen are also
        // reflected in this fragment.
        sharedViewModel?.offerUpdated?.observe(
            viewLifecycleOwner) {  value ->
            updateOffer(value)
        }
    }

    /**
     * Text is read from InternalConfig.offerInfo at the moment of the update; when offerInfo is
     * null, both text views are cleared to null.
     */
    private fun updateOffer(value : Boolean) {
        if (value) {
            changeOfferLayout?.visibility = View.VISIBLE
            offerTitle?.text = InternalConfig.offerInfo?.title
            offerDetails?.text = InternalConfig.offerInfo?.description
        } else {
            changeOfferLayout?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The same PAYMENT_MODEL key is later used to hand this model to the view model
            // factory.
            paymentModel = arguments?.getParcelable<PaymentModel>(PAYMENT_MODEL)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container.
        val view = inflater.inflate(LayoutRes.add_net_banking_details_layout, container, false)
        accountNumberInput = view?.findViewById(IdRes.et_account_number)
        accountHolderNameInput = view?.findViewById(IdRes.et_account_holder_name)
        ifscInput = view?.findViewById(IdRes.etIfsc)
        // AllCaps upper-cases typed letters and LengthFilter stops input at IFSC_LENGTH, so typing
        // "abcd0123456x" leaves "ABCD0123456", and the twelfth character is dropped.
        ifscInput?.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(IFSC_LENGTH))
        ifscErrorView = view?.findViewById(IdRes.tvIfscError)
        ifscProgressBar = view?.findViewById(IdRes.pbfetchIfsc)
        accountTypeInput = view?.findViewById(IdRes.et_account_type)
        bankImage = view?.findViewById(IdRes.iv_bank_image)
        accountNumberLayout = view?.findViewById(IdRes.rlAccountNumber)
        payButton = view?.findViewById(IdRes.btnPay)
        consentText = view?.findViewById(IdRes.tv_consent_text)
        accountNumberMinLengthError = view?.findViewById(IdRes.tvAccountNumberMinLengthError)
        accountHolderNameLayout = view?.findViewById(IdRes.rlAccountHolderName)
        ifscLayout = view?.findViewById(IdRes.rlIfsc)
        accountTypeLayout = view?.findViewById(IdRes.rlAccountType)
        accountNumberLabel = view?.findViewById(IdRes.tvAccountNumberLabel)
        verificationModeLayout = view?.findViewById(IdRes.rlVerificationMode)
        verificationModeContainer = view?.findViewById(IdRes.llVerificationMode)
        verificationModeInput = view?.findViewById(IdRes.et_verification_mode)
        siSummaryTitle = view?.findViewById(IdRes.tv_si_summary_title)
        siSummaryTitleLayout = view?.findViewById(IdRes.tv_si_summary_title_layout)
        
        offerTitle = view?.findViewById(IdRes.tvOfferTitle)
        offerDetails = view?.findViewById(IdRes.tvOfferDetails)
        changeOfferButton = view?.findViewById(IdRes.changeOfferButton)
        changeOfferLayout = view?.findViewById(IdRes.changeOfferOption)
        
        changeOfferButton?.setOnClickListener(this@BankAccountDetailsFragment)
        
        // Shared pay-button setup runs before the colour overrides below, so the configured
        // primary and text colours are applied last.
        ViewUtils.setupPayButton(payButton)

        // Finish initializing views
        accountNumberInput?.onFocusChangeListener = this
        // The three free-text fields report focus changes, which drive the border and error state
        // in onFocusChange.
        accountHolderNameInput?.onFocusChangeListener = this
        ifscInput?.onFocusChangeListener = this
        // Account type and verification mode respond to clicks rather than typing, because a click
        // opens a picker sheet.
        accountTypeInput?.setOnClickListener(this)
        verificationModeInput?.setOnClickListener(this)
        // One watcher serves all four fields; afterTextChanged works out the source from whichever
        // field has focus.
        accountNumberInput?.addTextChangedListener(this)
        accountHolderNameInput?.addTextChangedListener(this)
        ifscInput?.addTextChangedListener(this)
        accountTypeInput?.addTextChangedListener(this)
        payButton?.setOnClickListener(this)
        ViewUtils.setButtonColor(requireContext(), payButton, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorRes.one_payu_colorPrimary)
        ViewUtils.setButtonTextColor(payButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)
        // Initialize ViewModel with required args
        val args = hashMapOf<String, Any?>()
        // The ViewModelFactory receives the payment model under the same key that was used to read
        // it from the arguments.
        args[PAYMENT_MODEL] = paymentModel
        // The view models are built only for a live activity; otherwise they stay null and the
        // observers below register nothing.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { act ->
            val factory = ViewModelFactory(act.application, args)
            // The owner is this fragment, so the view model is kept across configuration changes
            // and cleared when the fragment is finally removed.
            viewModel = ViewModelProvider(this@BankAccountDetailsFragment, factory).get(AccountDetailsViewModel::class.java)

            // Activity-scoped shared view model
            sharedViewModel = activity?.let { ViewModelProvider(it).get(ActivityViewModel::class.java) }
                ?: throw Exception("Invalid Activity")
            // Charges and GST come from the payment option and may be null; they are forwarded
            // unchanged to the shared model.
            val charges = paymentModel?.paymentOption?.additionalCharge
            val gstRate = paymentModel?.paymentOption?.gst
            var isSIAllowed = false
            val paymentType =  paymentModel?.paymentOption?.paymentType
            // isSIAllowed is true only for the PaymentType.NB option while SI params are present
            // in the payment parameters, for example any NB option when payUSIParams is non-null.
            if (paymentType != null && paymentType == PaymentType.NB && SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.let { true } == true) {
                isSIAllowed = true
            }
            sharedViewModel?.setPaymentCharges(charges, gstRate, isSIAllowed)
        
        }

        // Must run after the view models are created; run earlier, every observer call would hit a
        // null view model and the screen would never update.
        observeViewModel()
        // Focus the account number input first
        accountNumberInput?.requestFocus()
        // The initial focus is also reported to the view model, mirroring the focus listener, so
        // its state matches the focused field.
        viewModel?.setAccountNumberFocus(true)
        return view
    }

    /**
     * Inputs are disabled and the sheet state is cleared on every focus change, before the changed
     * field is looked at; fields not named below only get these two calls.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        viewModel?.setInputsEnabled(false)
        viewModel?.setSheetVisible(false)
        when (view?.id) {
            IdRes.et_account_number -> {
                viewModel?.setAccountNumberFocus(hasFocus)
                // The current text is re-sent with the focus flag so the view model can
                // re-evaluate the account number when the field is entered or left.
                viewModel?.onAccountNumberChanged(accountNumberInput?.text?.toString(), hasFocus)
            }

            IdRes.etIfsc -> {
                viewModel?.apply {
                    if (hasFocus) {
                        // On focus, a stale error is cleared only if no IFSC has been fetched; a
                        // fetched IFSC keeps its state.
                        if (!ifscFetched) {
                            ifscError.value = null
                        }
                        // A primary colour is posted as a String, which onIfscBorderChanged draws
                        // as the brand colour; otherwise the Int resource one_payu_colorPrimary is
                        // posted.
                        SdkUiInitializer.apiLayer?.config?.primaryColor.let { pc ->
                            if (pc.isNullOrEmpty()) this.ifscBorder.value = ColorRes.one_payu_colorPrimary else this.ifscBorder.value = pc
                        }
                    } else {
                        if (ifscFetched) {
                            this.ifscBorder.value = ColorRes.payu_color_338f9dbd
                        } else {
                            // Leaving the field without a fetched IFSC marks it invalid with an
                            // error message and an error border.
                            ifscError.value = context.getString(StringRes.payu_invalid_ifsc_code)
                            this.ifscBorder.value =  ColorRes.payu_color_de350b
                        }
                    }
                }
            }
            IdRes.et_account_holder_name -> {
                viewModel?.apply {
                    if (hasFocus) {
                        // The keyboard is shown when the holder name field gains focus and hidden
                        // when it loses it, through the toggleKeyboard observer.
                        toggleKeyboard.value = true
                        SdkUiInitializer.apiLayer?.config?.primaryColor.let {
                            if (it.isNullOrEmpty()) this.accountHolderBorder.value = ColorRes.one_payu_colorPrimary
                            else this.accountHolderBorder.value = it
                        }
                    } else {
                        toggleKeyboard.value = false
                        // On blur, the border shows the name's validity as last reported by the
                        // view model.
                        if (this.holderNameValid) {
                            this.accountHolderBorder.value = ColorRes.payu_color_338f9dbd
                        } else {
                            this.accountHolderBorder.value = ColorRes.payu_color_de350b
                        }
                    }
                }
            }
        }
    }

    /**
     * A new sheet is built on every call and told its layout through the "layoutId" argument; it
     * is shown only while the activity is alive, and the listener is set so the sheet can call
     * back into onBottomSheetViewCreated and adjustSoftInputResize.
     */
    fun showBottomSheet(layoutRes: Int, tag: String) {
        val act = activity
        if (act != null && !act.isFinishing && !act.isDestroyed) {
            bottomSheet = EmiTenureBottomSheet()
            val bundle = Bundle().apply { putInt("layoutId", layoutRes) }
            bottomSheet?.arguments = bundle
            bottomSheet?.show(act.supportFragmentManager, tag)
            bottomSheet?.setListener(this)
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            IdRes.et_account_type -> {
                // Moving focus to the container takes it away from any text field, which fires
                // that field's onFocusChange blur handling before the sheet opens.
                accountTypeLayout?.requestFocus()
                viewModel?.toggleKeyboard?.value = false
                viewModel?.apply {
                    toggleKeyboard.value = false
                    // Posting the layout id makes the accountTypeSheet observer call
                    // showAccountTypeSheet; the sheet is not opened here directly.
                    accountTypeSheet.value = LayoutRes.account_type_bottom_sheet_layout
                }
            }

            IdRes.et_verification_mode -> {
                verificationModeLayout?.requestFocus()
                viewModel?.toggleKeyboard?.value = false
                viewModel?.apply {
                    toggleKeyboard.value = false
                    verificationModeSheet.value = LayoutRes.mode_of_verification_type_bottom_sheet_layout
                }
            }

            IdRes.btnPay -> {
                // When online, the keyboard is hidden and the four field values are handed to the
                // view model to start the payment.
                if (ViewUtils.isConnected(context)) {
                    ViewUtils.hideKeyboard()
                    viewModel?.onPayClicked(accountHolderNameInput?.text.toString(), accountNumberInput?.text.toString(), ifscInput?.text.toString(), selectedAccountType)
                } else {
                    val applicationContext = requireContext().applicationContext
                    // When offline, a connectivity receiver is registered on the application
                    // context and stored in ConnectivityManager2.receiver, so it is not tied to
                    // this fragment's lifetime, and a no-internet message is shown.
                    val receiver = ConnectivityManager2.ConnectivityReceiver()
                    ConnectivityManager2.receiver = receiver
                    applicationContext?.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                    ViewUtils.showNoInternet(resources.getString(StringRes.payu_no_internet_connection), DrawableRes.payu_no_internet, activity)
                }
            }
            IdRes.changeOfferButton -> {
                sharedViewModel?.onChangeOfferClicked()
            }
        }
    }

    /**
     * Only the focused field is forwarded. Text set programmatically on the account type field
     * matches no branch, yet validate() still runs after every change, so selecting a type
     * re-validates the form.
     */
    override fun afterTextChanged(s: Editable?) {
        if (accountNumberInput?.hasFocus() == true) {
            viewModel?.onAccountNumberChanged(accountNumberInput?.text?.toString(), true)
        } else if (ifscInput?.hasFocus() == true) {
            viewModel?.onIfscChanged(ifscInput?.text.toString())
        } else if (accountHolderNameInput?.hasFocus() == true) {
            viewModel?.onAccountHolderNameChanged(accountHolderNameInput?.text?.toString())
        }
        viewModel?.validate()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Called by the bottom sheet; it keeps the soft keyboard hidden while a sheet is involved.
     */
    override fun adjustSoftInputResize() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onBottomSheetViewCreated(view: View, bottomSheet: EmiTenureBottomSheet) {
        // The tag given in showBottomSheet decides the branch; any tag other than the
        // verification-mode one is treated as the account-type sheet.
        if (bottomSheet.tag == VERIFICATION_MODE_BOTTOM_SHEET_TAG) {
            viewModel?.setInputsEnabled(false)
            viewModel?.setSheetVisible(true)
            val netBankingRB = view.findViewById<RadioButton>(IdRes.rb_net_banking)
            val debitCardRB = view.findViewById<RadioButton>(IdRes.rb_debit_card)
            val selectedType = viewModel?.selectedPaymentType
            // Restores the previous choice: "NET_BANKING" checks the net banking button, any other
            // non-empty value checks debit card, and null or empty leaves both buttons in their
            // layout default.
            if (!selectedType.isNullOrEmpty()) {
                if (selectedType == "NET_BANKING") {
                    netBankingRB?.isChecked = true
                    debitCardRB?.isChecked = false
                } else {
                    debitCardRB?.isChecked = true
                    netBankingRB?.isChecked = false
                }
            }
            netBankingRB?.setOnClickListener(::onNetBankingClicked)
            debitCardRB?.setOnClickListener(::onDebitCardClicked)
        } else {
            viewModel?.setSheetVisible(false)
            viewModel?.setInputsEnabled(true)

            // The previous selection is re-checked before the listener is attached; the other way
            // round, RadioGroup.check would fire onAccountTypeChecked and close the sheet at once.
            selectedAccountTypeId?.let { id ->
                view.findViewById<RadioGroup>(IdRes.rg_account_type)?.check(id)
            }

            view.findViewById<RadioGroup>(IdRes.rg_account_type)?.setOnCheckedChangeListener(::onAccountTypeChecked)
        }
        // Both sheet kinds offer a close icon that asks the view model to dismiss the selection.
        view.findViewById<ImageView>(IdRes.ivCloseIcon)?.setOnClickListener(::onCloseIconClicked)
    }

    private fun onCloseIconClicked(view: View) {
        // Dismiss the bottom sheet
        viewModel?.dismissSelection()
    }

    /**
     * Picking, for example, a radio button labelled "Savings" stores its id and "Savings", passes
     * it to the view model, writes it into the account type field, which triggers afterTextChanged
     * and validation, and then closes the sheet.
     */
    private fun onAccountTypeChecked(group: RadioGroup, checkedId: Int) {
        selectedAccountTypeId = checkedId
        selectedAccountType = group.findViewById<RadioButton>(checkedId)?.text?.toString()
        viewModel?.setSelectedAccountType(selectedAccountType)
        accountTypeInput?.setText(selectedAccountType)
        // Dismiss the bottom sheet once an option is selected
        viewModel?.dismissSelection()
    }

    private fun onNetBankingClicked(view: View) {
        // This string is the same value onBottomSheetViewCreated compares against when it restores
        // the checked button.
        viewModel?.setPaymentType("NET_BANKING")
    }

    private fun onDebitCardClicked(view: View) {
        // Any value other than "NET_BANKING" makes the sheet preselect debit card when it is
        // reopened.
        viewModel?.setPaymentType("DEBIT_CARD")
    }

    companion object {

        /**
         * Used both as the fragment argument key and as the key in the view model factory args.
         */
        private const val PAYMENT_MODEL = "paymentModel"

        /**
         * Sheet tags are compared in onBottomSheetViewCreated to choose which controls to wire.
         */
        private const val ACCOUNT_TYPE_BOTTOM_SHEET_TAG = "AccountType_Bottom_Sheet_Tag"
        private const val VERIFICATION_MODE_BOTTOM_SHEET_TAG = "VerificationMode_Bottom_Sheet_Tag"

        /**
         * Matches the 11-character IFSC format and is enforced on the IFSC field by a
         * LengthFilter.
         */
        private const val IFSC_LENGTH = 11
    }
}
