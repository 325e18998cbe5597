/*
 * Shows a wallet payment screen where the user enters and verifies a phone number, then pays, with
 * an optional offer check before paying. onCreate reads the PaymentModel from the arguments.
 * onCreateView then binds the views, gets the activity-scoped ActivityViewModel, builds a
 * fragment-scoped PaymentOptionViewModel from that model and calls observeViewModels, which ties
 * the widgets to the LiveData fields of both view models. User actions go back into the view
 * models through onClick, onFocusChange and the text watcher, and the phone hint picker's answer
 * arrives in onActivityResult. On pay, the code may call validateOfferDetails with this fragment
 * as the listener; onValidateOfferResponse then finishes by calling onPayClicked, and bankCode is
 * state that the showOfferApplied observer writes and the pay click reads.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.payu.base.listeners.OnValidateOfferListener
import com.payu.base.models.DrawableType
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.ValidateOfferInfo
import com.payu.ui.ColorRes
import com.payu.ui.DrawableRes
import com.payu.ui.IdRes
import com.payu.ui.LayoutRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringRes
import com.payu.ui.model.adapters.BankListAdapter2
import com.payu.ui.model.managers.ConnectivityManager2
import com.payu.ui.model.utils.Analytics
import com.payu.ui.model.utils.ColorUtils
import com.payu.ui.model.utils.PaymentUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.PaymentOptionViewModel
import com.payu.ui.viewmodel.ViewModelFactory

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements the click, focus and offer-validation callbacks itself, so views and the API layer
 * are handed `this` as their listener.
 */
class WalletFragment : Fragment(), View.OnClickListener, View.OnFocusChangeListener, OnValidateOfferListener {
    var lastText: String = ""
    /**
     * Identifies the hint picker's result in onActivityResult; results carrying any other request
     * code are ignored there.
     */
    val requestCode = 1000
    /**
     * Elapsed-realtime stamp of the last accepted pay tap, used to drop taps that come within 1000
     * ms of it; at 0 the first tap passes once the device has been up longer than a second.
     */
    var lastClickTime = 0L

    var consentText: TextView? = null

    var verifyNumberLayout: RelativeLayout? = null

    /**
     * Written only by the showOfferApplied observer from the option's otherParams; while it is
     * null, the pay click skips offer validation and marks the offer invalid.
     */
    var bankCode: String? = null
    /**
     * Replaced in onCreateView by the list held by walletViewModel.
     */
    var bankList: ArrayList<String> = ArrayList()
    var bankListView: RecyclerView? = null
    /**
     * Filled in onCreate from the arguments; stays null when no arguments were given.
     */
    var paymentModel: PaymentModel? = null
    var walletViewModel: PaymentOptionViewModel? = null
    var activityViewModel: ActivityViewModel? = null
    var walletNameView: TextView? = null
    var phoneNumberLabel: TextView? = null
    var verifyNumberButton: TextView? = null
    var verifiedText: TextView? = null
    var offerAppliedView: TextView? = null
    var gpayMessageLayout: RelativeLayout? = null
    var footerWalletName: TextView? = null
    var payButton: Button? = null
    var footerLayout: LinearLayout? = null
    var phoneNumberLayout: RelativeLayout? = null
    var walletImage: ImageView? = null
    var phoneEditText: EditText? = null
    var verifyProgressBar: ProgressBar? = null
    var verifiedImage: ImageView? = null
    var siSummaryTitle: TextView? = null
    var siSummaryTitleLayout: RelativeLayout? = null
    var offerTitle: TextView? = null
    var offerDetails: TextView? = null
    var changeOfferButton: TextView? = null
    var changeOfferLayout: RelativeLayout? = null

    /**
     * Opens the phone number hint picker only while the view model's isHintPickerShown flag is
     * false. The flag is set only after the sender starts without an exception and is cleared in
     * onActivityResult, so repeated showPhoneHint emissions don't open a second picker. Nothing
     * happens when walletViewModel or the context is null.
     */
    @SuppressWarnings("UNUSED_PARAMETER")
    fun requestPhoneHint() {
        walletViewModel?.let { walletViewModel ->
            if (!walletViewModel.isHintPickerShown) {
                context?.let { context ->
                    val mCredentialsClient = Credentials.getClient(
                        context,
                        CredentialsOptions.Builder().forceEnableSaveDialog().build(),
                    )

                    // Asks the picker for phone number identifiers only.
                    val hintRequest = HintRequest.Builder()
                        .setPhoneNumberIdentifierSupported(true)
                        .build()

                    val intent: PendingIntent = mCredentialsClient.getHintPickerIntent(hintRequest)
                    try {
                        // The result comes back to onActivityResult under requestCode; there is no
                        // fill-in intent, and all flags and options are zero or null.
                        startIntentSenderForResult(
                            intent.intentSender,
                            requestCode,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                        // Set after the launch call, so a failed launch leaves the flag false.
                        walletViewModel.isHintPickerShown = true
                    } catch (e1: IntentSender.SendIntentException) {
                        // The flag stays false here, so a later showPhoneHint emission tries
                        // again.
                        e1.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Must run only after both view models are assigned and the view fields are bound, which
     * onCreateView does before calling it. Each observer is tied to viewLifecycleOwner, so it
     * stops when the view is destroyed. Most observers treat a null value like false, which hides
     * or disables the widget.
     */
    fun observeViewModels() {

        // PhoneNumber
        walletViewModel?.phoneNumber?.observe(
            viewLifecycleOwner
        ) { phoneNumber -> phoneEditText?.setText(phoneNumber) }

        // Wallet Name
        walletViewModel?.walletName?.observe(
            viewLifecycleOwner
        ) { walletName -> walletNameView?.text = walletName }

        // Footer wallet name
        walletViewModel?.footerWalletName?.observe(
            viewLifecycleOwner
        ) { footerWalletName -> this.footerWalletName?.text = footerWalletName }

        // Phone Number text
        walletViewModel?.phoneNumberLabelText?.observe(
            viewLifecycleOwner
        ) { phoneNumberText -> phoneNumberLabel?.text = phoneNumberText }

        // Footer Layout
        walletViewModel?.showFooter?.observe(
            viewLifecycleOwner
        ) { visible -> footerLayout?.visibility = if (visible == true) View.VISIBLE else View.GONE }

        // Wallet Image
        walletViewModel?.walletImageDetails?.observe(
            viewLifecycleOwner
        ) { imageDetails ->
            walletImage?.let {
                // Null details leave the current image in place; only the Bitmap and
                // PictureDrawable types are drawn, and any other type is ignored.
                if (imageDetails != null) {
                    if (imageDetails.type == DrawableType.Bitmap) {
                        it.setImageBitmap(imageDetails.image as Bitmap?)
                    } else if (imageDetails.type == DrawableType.PictureDrawable) {
                        // Switches the view to a software layer before showing a picture-based
                        // drawable, since picture drawing may not render on a hardware-accelerated
                        // canvas.
                        it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        it.setImageDrawable(imageDetails.image as Drawable?)
                    }
                }
            }
        }

        // Input Type of the Phone
        walletViewModel?.phoneInputType?.observe(
            viewLifecycleOwner
        ) { inputType -> phoneEditText?.inputType = inputType ?: 0 }

        // Enable pay button
        walletViewModel?.isPayButtonEnabled?.observe(
            viewLifecycleOwner
        ) { isPayButtonEnabled ->
            if (isPayButtonEnabled == true) {
                // Half alpha marks the button as disabled; a null value counts as disabled.
                payButton?.alpha = 1f
                payButton?.isEnabled = true
            } else {
                payButton?.alpha = 0.5f
                payButton?.isEnabled = false
            }
        }

        // Enable Verify Button
        walletViewModel?.isVerifyButtonEnabled?.observe(
            viewLifecycleOwner
        ) { isEnableVerifyButton ->
            if (isEnableVerifyButton == true) {
                // When enabled, the text uses the configured primary color if that color is
                // non-empty and passes ColorUtils.isValidColor; otherwise it uses the default
                // primary color resource.
                verifyNumberButton?.isEnabled = true
                val context = requireContext()
                val primaryColor: String? = SdkUiInitializer.apiLayer?.config?.primaryColor
                if (primaryColor != null && primaryColor.isNotEmpty() && ColorUtils.isValidColor(primaryColor)) {
                    verifyNumberButton?.setTextColor(Color.parseColor(primaryColor))
                } else {
                    verifyNumberButton?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes.one_payu_colorPrimary
                        )
                    )
                }
            } else {
                // False or null disables the button and greys its text.
                verifyNumberButton?.isEnabled = false
                verifyNumberButton?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        ColorRes.payu_color_8f9dbd
                    )
                )
            }
        }

        // Is Verification Progress
        walletViewModel?.isVerificationInProgress?.observe(
            viewLifecycleOwner
        ) { isVerificationProgress ->
            if (isVerificationProgress == true) {
                verifyProgressBar?.visibility = View.VISIBLE

                // The progress bar is tinted only with a valid, non-empty configured color;
                // otherwise it keeps its current tint.
                SdkUiInitializer.apiLayer?.config?.primaryColor?.let { color ->
                    if (color.isNotEmpty()) {
                        if (ColorUtils.isValidColor(color)) {
                            verifyProgressBar?.indeterminateTintList =
                                ColorStateList.valueOf(Color.parseColor(color))
                        }
                    }
                }

            } else {
                verifyProgressBar?.visibility = View.GONE
            }
        }

        // Verified icon visibility
        walletViewModel?.isVerified?.observe(
            viewLifecycleOwner
        ) { isVerified -> verifiedImage?.visibility = if (isVerified == true) View.VISIBLE else View.GONE }

        // Verify Number Visibility
        walletViewModel?.showVerifyButton?.observe(
            viewLifecycleOwner
        ) { isToShow -> verifyNumberButton?.visibility = if (isToShow == true) View.VISIBLE else View.GONE }

        // Phone number field border color
        walletViewModel?.phoneFieldStrokeColor?.observe(
            viewLifecycleOwner
        ) { anyColor ->
            val phoneNumberLayout = phoneNumberLayout
            // A String value means "use the primary color", and its content is not read. Any other
            // value is cast to Int and used as a color resource id. Both paths draw a 3-pixel
            // stroke on the phone layout's GradientDrawable background.
            if (anyColor is String) {
                val activity = requireActivity()
                val primaryColor: String? =
                    SdkUiInitializer.apiLayer?.config?.primaryColor
                // Falls back to the default primary color resource when no valid configured color
                // exists or the layout or its background is missing; the inner check then skips
                // the work if the layout or background is absent.
                if (primaryColor == null || primaryColor.isEmpty() || phoneNumberLayout == null || phoneNumberLayout.background == null || !ColorUtils.isValidColor(
                        primaryColor
                    )
                ) {
                    if (phoneNumberLayout != null && phoneNumberLayout.background != null) {
                        val shapeDrawable =
                            phoneNumberLayout.background as GradientDrawable
                        // mutate() gives this view its own drawable state, so the new stroke
                        // doesn't change other views that share the same background resource.
                        shapeDrawable.mutate()
                        shapeDrawable.setStroke(
                            3,
                            ContextCompat.getColor(
                                activity,
                                ColorRes.one_payu_colorPrimary
                            )
                        )
                    }
                } else {
                    val shapeDrawable =
                        phoneNumberLayout.background as GradientDrawable
                    shapeDrawable.mutate()
                    shapeDrawable.setStroke(3, Color.parseColor(primaryColor))
                }
            } else {
                val context = requireContext()
                // A non-String value that is not an Int makes this cast throw.
                val colorRes = anyColor as Int
                if (phoneNumberLayout != null && phoneNumberLayout.background != null) {
                    val shapeDrawable = phoneNumberLayout.background as GradientDrawable
                    shapeDrawable.mutate()
                    shapeDrawable.setStroke(
                        3,
                        ContextCompat.getColor(context, colorRes)
                    )
                }
            }
        }

        // Show phone number hint
        walletViewModel?.showPhoneHint?.observe(
            viewLifecycleOwner
        ) { isToAutoReadOrShowHint ->
            if (isToAutoReadOrShowHint == true) {
                // requestPhoneHint guards against reopening on its own, so repeated true values
                // are harmless.
                requestPhoneHint()
            }
        }

        // Verification message
        walletViewModel?.verificationMessage?.observe(
            viewLifecycleOwner
        ) { text -> verifiedText?.text = text }

        // Verification message color
        walletViewModel?.verificationMessageColor?.observe(
            viewLifecycleOwner
        ) { textColor -> verifiedText?.setTextColor(ContextCompat.getColor(context!!, textColor ?: 0)) }

        // Hide or show keyboard
        walletViewModel?.hideKeyboard?.observe(
            viewLifecycleOwner
        ) { shouldHide ->
            val activity = activity
            // True hides the keyboard for the phone field's window, and false forces it shown;
            // both are skipped while the activity is finishing or destroyed.
            if (shouldHide == true) {
                if (!activity!!.isFinishing && !activity.isDestroyed) {
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(phoneEditText?.windowToken, 0)
                }
            } else {
                if (!activity!!.isFinishing && !activity.isDestroyed) {
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                }
            }
        }

        // Is Verified text Visible
        walletViewModel?.showVerificationMessage?.observe(
            viewLifecycleOwner
        ) { isVerifiedTextVisible -> verifiedText?.visibility = if (isVerifiedTextVisible == true) View.VISIBLE else View.GONE }

        // Show/Hide GPay message
        walletViewModel?.showGpayMessage?.observe(
            viewLifecycleOwner
        ) { shouldShow -> gpayMessageLayout?.visibility = if (shouldShow == true) View.VISIBLE else View.GONE }

        // Phone number
        walletViewModel?.updatedPhoneNumber?.observe(
            viewLifecycleOwner
        ) { phonenumber -> phoneEditText?.let { editText -> editText.setText(phonenumber)
            // Moves the cursor to the end of the new text; a null number puts it at 0.
            editText.setSelection(phonenumber?.length ?: 0)} }

        // Max phone number length
        walletViewModel?.phoneNumberMaxLength?.observe(
            viewLifecycleOwner
        ) { numberLength ->
            val fArray = arrayOfNulls<InputFilter>(1)
            // Replaces every existing input filter with a single length filter; a null length
            // becomes 0, which accepts no characters.
            fArray[0] = InputFilter.LengthFilter(numberLength ?: 0)
            phoneEditText?.filters = fArray
        }

        // Show/Hide consent text
        walletViewModel?.showConsentMessage?.observe(
            viewLifecycleOwner
        ) { shouldHide -> consentText?.visibility = if (shouldHide == true) View.VISIBLE else View.GONE }

        // Non-empty text both sets and shows the consent line, while empty or null hides it, so
        // this and showConsentMessage override each other by order of emission.
        walletViewModel?.consentMessage?.observe(
            viewLifecycleOwner
        ) { text ->
            if (text != null && text.isNotEmpty()) {
                consentText?.let { consentText ->
                    consentText.visibility = View.VISIBLE
                    consentText.text = text
                }
            } else {
                consentText?.visibility = View.GONE
            }
        }

        walletViewModel?.consentMessageColor?.observe(viewLifecycleOwner) { color -> consentText?.setTextColor(ContextCompat.getColor(context!!, color ?: 0)) }

        // Subscription Summary
        walletViewModel?.siSummaryTitle?.observe(
            viewLifecycleOwner
        ) { si_summary ->
            if (si_summary != null && si_summary.isNotEmpty()) {
                // A null or empty summary leaves the layout as it was; this observer never hides
                // it.
                siSummaryTitleLayout?.visibility = View.VISIBLE
                siSummaryTitle?.text = si_summary
            }
        }

        // Shake verification message
        walletViewModel?.shakeVerificationMessage?.observe(
            viewLifecycleOwner
        ) { shouldShake ->
            if (shouldShake == true) {
                // Shake: moves 25 px to the right and back, 80 ms per pass, with repeatCount 3 in
                // REVERSE mode; that gives 4 passes, about 320 ms in all.
                val animation: Animation = TranslateAnimation(0f, 25f, 0f, 0f)
                animation.duration = 80
                animation.repeatCount = 3
                animation.repeatMode = Animation.REVERSE
                verifiedText?.startAnimation(animation)
            }
        }

        // Bank list
        walletViewModel?.showBankList?.observe(
            viewLifecycleOwner
        ) { isShowList ->
            if (isShowList == true) {
                // Builds a new adapter each time the list is shown, so it reflects
                // displayedBankList at that moment.
                walletViewModel?.let {
                    bankListView?.adapter = BankListAdapter2(it.displayedBankList, it)
                }
                bankListView?.visibility = View.VISIBLE
            } else {
                bankListView?.visibility = View.GONE
            }
        }

        // Phone number cursor position
        walletViewModel?.phoneCursorPosition?.observe(
                viewLifecycleOwner
        ) { indexToSet ->
            if(indexToSet != null && indexToSet >= 0){
               // Null or negative positions are ignored.
               phoneEditText?.setSelection(indexToSet)
            }
        }

        // Show/Hide change offer button
        activityViewModel?.showChangeOfferOption?.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow == true) {
                changeOfferLayout?.visibility = View.VISIBLE
                // Title and description come from InternalConfig.offerInfo and are blank when it
                // is absent.
                offerTitle?.text = InternalConfig.offerInfo?.title ?: ""
                offerDetails?.text = InternalConfig.offerInfo?.description ?: ""
            } else {
                changeOfferLayout?.visibility = View.GONE
            }
        }

        // Validate offer event
        activityViewModel?.validateOfferEvent?.observe(viewLifecycleOwner) { _ ->
            walletViewModel?.onPayClicked(phoneEditText?.text.toString())
        }

        // Show/Hide offer applied view
        activityViewModel?.showOfferApplied?.observe(viewLifecycleOwner) { shouldShow ->
            val view = this.offerAppliedView
            // On true, reads bankCode from otherParams through PaymentUtils.getValue. The "offer
            // applied" label is shown only when offers are enabled and
            // shouldShowOfferOnBankCodeChange agrees for this bank code and payment type.
            if (shouldShow == true) {
                val otherParams = paymentModel?.paymentOption?.otherParams
                bankCode = PaymentUtils.getValue(
                    "bankCode",
                    otherParams as? HashMap<String, Any?>
                ).toString()

                if (PaymentUtils.shouldShowOffer()) {
                    // The `== true` turns a missing payment type into false, which hides the
                    // label.
                    val showOffer = paymentModel?.paymentOption?.paymentType?.let {
                        PaymentUtils.shouldShowOfferOnBankCodeChange(bankCode, it)
                    } == true
                    view?.visibility =
                        if (showOffer) View.VISIBLE else View.GONE
                } else {
                    view?.visibility = View.GONE
                }
            } else {
                view?.visibility = View.GONE
            }
        }
    }

    /**
     * Registers a new connectivity receiver for CONNECTIVITY_ACTION on the application context and
     * stores it in ConnectivityManager2.connectivityReceiver, replacing whatever reference was
     * there. It then shows the no-internet message.
     */
    fun showNoInternet() {
        val appContext: Context? = context!!.applicationContext
        val connectivityReceiver = ConnectivityManager2.ConnectivityReceiver()
        ConnectivityManager2.connectivityReceiver = connectivityReceiver
        if (appContext != null) {
            appContext.registerReceiver(
                connectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
        ViewUtils.showMessage(
            context!!.resources.getString(StringRes.payu_no_internet_connection),
            DrawableRes.payu_no_internet,
            activity
        )
    }

    /**
     * Any result carrying our request code clears isHintPickerShown. A successful pick passes the
     * credential id on as the chosen number. A cancel or missing data stops further hint requests
     * and sets hideKeyboard to false, and the observer then shows the keyboard.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            walletViewModel?.isHintPickerShown = false
            if (resultCode == Activity.RESULT_OK && data != null) {
                val credential: Credential? = data.getParcelableExtra(Credential.EXTRA_KEY)
                if (credential != null) {
                    // For a phone-number hint the credential id holds the picked number; an empty
                    // id is dropped and nothing else happens.
                    if (credential.id.isNotEmpty()) {
                        walletViewModel?.onPhoneNumberSelected(credential.id)
                    }
                }
            } else {
                walletViewModel?.let {
                    it.shouldRequestHint = false
                    it.hideKeyboard.value = false
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes.tvVerifyNumber -> {
                phoneNumberLayout?.requestFocus()
                // When online, the connectivity listener is removed before verifying the typed
                // text; when offline, showNoInternet runs instead.
                if (ViewUtils.checkConnection(context)) {
                    ViewUtils.removeConnectivityListener()
                    walletViewModel?.verifyPhoneNumber(phoneEditText?.text.toString())
                } else
                    showNoInternet()
            }
            IdRes.btnPay -> {
                // Debounce: if the last accepted tap was at 5000 ms, a tap at 5600 (600 < 1000)
                // returns here, while a tap at 6100 is accepted and becomes the new stamp.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()
                if (ViewUtils.checkConnection(context)) {
                    ViewUtils.removeConnectivityListener()
                    walletViewModel?.let {
                        val paymentOption: PaymentOption? = it.paymentOption
                        activity?.let { activity ->
                            if (!activity.isFinishing) {
                                // The analytics label is "L3 " plus the payment type; it is sent
                                // only when the activity is not finishing and paymentOption is
                                // non-null.
                                paymentOption?.let { paymentOption ->
                                    Analytics.sendAnalytics(
                                        activity.applicationContext,
                                        paymentOption, "L3 ${paymentOption.paymentType}", "New VPA",
                                    )
                                }
                            }
                        }
                    }
                    // With offers enabled and one that applies to bankCode, validation runs
                    // asynchronously and payment continues in onValidateOfferResponse. If no offer
                    // applies, the offer is marked invalid and this tap does not pay. With offers
                    // disabled, payment starts directly.
                    if (PaymentUtils.shouldShowOffer()) {
                        val showOffer = bankCode != null && paymentModel?.paymentOption?.paymentType?.let {
                            PaymentUtils.shouldShowOfferOnBankCodeChange(bankCode, it)
                        } == true

                        if (showOffer) {
                            val offerString = PaymentUtils.getOfferKeyFromPaymentOption(
                                paymentModel?.paymentOption?.paymentType?.name
                            )
                            // A null offer key means this tap neither validates nor pays.
                            if (offerString != null) {
                                SdkUiInitializer.apiLayer?.validateOfferDetails(offerString, null, bankCode, null, this)
                            }
                        } else {
                            activityViewModel?.updateOfferValidity(false)
                        }
                    } else {
                        walletViewModel?.onPayClicked(phoneEditText?.text.toString())
                    }
                } else
                    showNoInternet()

            }
            IdRes.changeOfferButton -> {
                activityViewModel?.onChangeOfferClicked()
            }
        }
    }

    /**
     * Reads the model under WALLET_PAYMENT_MODEL; this must happen before onCreateView, which
     * passes the model to the view model factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = arguments
        if (bundle != null) {
            paymentModel = bundle.getParcelable(WALLET_PAYMENT_MODEL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(LayoutRes.fragment_wallet, container, false)

        walletNameView = view.findViewById(IdRes.tvWalletName)
        phoneNumberLabel = view.findViewById(IdRes.tvPhoneNumberLabel)
        verifyNumberButton = view.findViewById(IdRes.tvVerifyNumber)
        verifiedText = view.findViewById(IdRes.tvVerifiedText)
        offerAppliedView = view.findViewById(IdRes.tvOfferAppliedView)
        footerWalletName = view.findViewById(IdRes.tvFooterWalletName)
        payButton = view.findViewById(IdRes.btnPay)
        footerLayout = view.findViewById(IdRes.llWalletFooter)
        walletImage = view.findViewById(IdRes.ivWallet)
        view.findViewById<SwitchCompat>(IdRes.switchSaveWallet)
        verifyProgressBar = view.findViewById(IdRes.pbVerify)
        verifiedImage = view.findViewById(IdRes.ivVerified)
        phoneNumberLayout = view.findViewById(IdRes.rlPhoneNumber)
        phoneEditText = view.findViewById(IdRes.etPhone)
        // Prefills the number from the payment params; the phoneNumber observers can overwrite it
        // later.
        phoneEditText?.setText(SdkUiInitializer.apiLayer?.payUPaymentParams?.phone)
        siSummaryTitle = view.findViewById(IdRes.tv_si_summary_title)
        verifyNumberLayout = view.findViewById(IdRes.rlVerifyNumber)
        siSummaryTitleLayout = view.findViewById(IdRes.tv_si_summary_title_layout)
        offerTitle = view.findViewById(IdRes.tvOfferTitle)
        offerDetails = view.findViewById(IdRes.tvOfferDetails)
        changeOfferButton = view.findViewById(IdRes.changeOfferButton)
        changeOfferLayout = view.findViewById(IdRes.changeOfferOption)
        changeOfferButton?.setOnClickListener(this)
        phoneEditText?.onFocusChangeListener = this
        verifyNumberButton?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        gpayMessageLayout = view.findViewById(IdRes.rlGpayMessage)

        // Set colors if available
        ViewUtils.setBackgroundColor(
            requireContext(), payButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor, ColorRes.one_payu_colorPrimary
        )
        ViewUtils.setTextColor(payButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)

        phoneEditText?.addTextChangedListener(UpiInputWatcher(this))

        consentText = view.findViewById(IdRes.tv_consent_text)

        // Throws when the fragment is not attached to an activity.
        activity?.let {
            activityViewModel = ViewModelProvider(it)[ActivityViewModel::class.java]
        } ?: throw Exception("Invalid Activity")

        // Passes the option's additional charge and GST to the shared activity view model.
        activityViewModel?.updateCharges(
            paymentModel?.paymentOption?.additionalCharge, paymentModel?.paymentOption?.gst
        )

        // The factory receives the model under the key "paymentModel".
        val params: MutableMap<String, Any?> = HashMap()
        params["paymentModel"] = paymentModel
        // The wallet view model is created only for a live activity; if this is skipped, the
        // `walletViewModel!!` below throws.
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            // Scoped to this fragment, so the same instance is returned across configuration
            // changes.
            walletViewModel = ViewModelProvider(
                this,
                ViewModelFactory(
                    requireActivity().application,
                    params
                )
            )[PaymentOptionViewModel::class.java]
        }
        // The screen name uses the same "L3 <type>" form as the analytics label.
        activityViewModel?.setCurrentScreen("L3 " + paymentModel?.paymentOption?.paymentType)
        phoneEditText?.requestFocus()
        // Called before the observers are attached; LiveData delivers the latest value when an
        // observer becomes active, so state set here still reaches the views.
        walletViewModel?.onPhoneFocusChanged(true)
        // For that particular bank code in otherParams, the verify-number row is hidden.
        if ((paymentModel?.paymentOption?.otherParams as? HashMap<String, String>)?.get("bankCode") == "TWID") {
            verifyNumberLayout?.visibility = View.GONE
        }
        // Runs after walletViewModel exists, because every wallet observer goes through it.
        observeViewModels()
        bankList = walletViewModel!!.bankList
        bankListView = view.findViewById(IdRes.list)
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bankListView?.layoutManager = mLayoutManager
        // Initial adapter over bankList; the list stays hidden until showBankList emits true,
        // which rebuilds the adapter from displayedBankList.
        bankListView?.adapter = BankListAdapter2(bankList, walletViewModel)
        bankListView?.visibility = View.GONE
        return view
    }

    /**
     * Only the phone field's focus changes reach the view model; other views are ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            IdRes.etPhone -> {
                walletViewModel?.onPhoneFocusChanged(hasFocus)
            }
        }
    }

    /**
     * A null response or isValid true goes on to payment. An explicit false is passed to
     * updateOfferValidity, and a non-null response with a null isValid does nothing.
     */
    override fun onValidateOfferResponse(validateOfferInfo: ValidateOfferInfo?) {
        if(validateOfferInfo?.isValid == true || validateOfferInfo == null) {
            walletViewModel?.onPayClicked(phoneEditText?.text.toString())
        } else {
            validateOfferInfo.isValid?.let {
                activityViewModel?.updateOfferValidity(it)
            }
        }
    }

    companion object {
        /**
         * Arguments key under which callers must put the PaymentModel parcelable read in onCreate.
         */
        const val WALLET_PAYMENT_MODEL = "paymentModel"
    }
}
