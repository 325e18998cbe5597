// Stand-in for the payment SDK's UI helpers (com.payu.ui.model.utils): messages, button colours,
// connectivity, the analytics hooks and the payment-option lookups the checkout screens call.
package com.payu.ui.model.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.util.Log
import android.widget.Button
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.PayuToolbar
import com.payu.ui.model.managers.ConnectivityManager2

object ViewUtils {
    val instance get() = this
    var keyboardHeight = 0
    var savedHeight = 0
    var progressDialog: ProgressDialog? = null
    var savedCardsLimit: Int? = null
    var manageSavedCardsLimit: Int? = null
    var snackbar: Snackbar? = null
    var snackbarMessage: String? = null
    var snackbarActivity: Activity? = null

    fun showSnackbar(message: String?, icon: Int, activity: Activity?) {
        if (activity == null || activity.isFinishing || message == null) return
        snackbar = Snackbar.make(activity.findViewById<android.view.View>(android.R.id.content), message, Snackbar.LENGTH_LONG)
            .apply { show() }
        snackbarMessage = message
        snackbarActivity = activity
    }

    fun showMessage(message: String?, icon: Int, activity: Activity?) = showSnackbar(message, icon, activity)

    fun showNoInternet(message: String, icon: Int, activity: Activity?) = showSnackbar(message, icon, activity)

    fun dismissSnackbar() {
        snackbar?.dismiss()
        snackbar = null
        snackbarMessage = null
        snackbarActivity = null
    }

    /** The pay button starts disabled until the inputs are valid. */
    fun setupPayButton(button: Button?) {
        button?.isEnabled = false
        button?.alpha = 0.5f
    }

    fun setButtonColor(context: Context, button: Button?, color: String?, defaultColor: Int) {
        val tint = if (color != null && ColorUtils.isValidColor(color)) Color.parseColor(color)
        else ContextCompat.getColor(context, defaultColor)
        button?.backgroundTintList = ColorStateList.valueOf(tint)
    }

    fun setBackgroundColor(context: Context, button: Button?, color: String?, defaultColor: Int) =
        setButtonColor(context, button, color, defaultColor)

    fun updateBackgroundColor(context: Context, button: Button, color: String?, defaultColor: Int) =
        setButtonColor(context, button, color, defaultColor)

    fun setButtonTextColor(button: Button?, color: String?) {
        if (color != null && ColorUtils.isValidColor(color)) button?.setTextColor(Color.parseColor(color))
    }

    fun setTextColor(button: Button?, color: String?) = setButtonTextColor(button, color)

    fun updateTextColor(button: Button, color: String?) = setButtonTextColor(button, color)

    /** The keyboard closes with the screen that the payment opens. */
    fun hideKeyboard() {}

    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun isOnline(context: Context?) = isConnected(context)

    fun checkConnection(context: Context?) = isConnected(context)

    fun removeConnectivityListener() = ConnectivityManager2.unregister()

    fun createToolbar(context: Context, additionalCharge: Double?, logo: Nothing?) = PayuToolbar(additionalCharge)
}

/** The analytics upload is not in the project: events go to the log. */
object Analytics {
    val instance get() = this

    fun track(context: Context, event: String, properties: HashMap<String, out Any?>) =
        Log.d("PayUAnalytics", "$event $properties")

    fun logEvent(context: Context, event: String, properties: HashMap<String, out Any?>) =
        track(context, event, properties)

    fun sendAnalytics(context: Context, option: PaymentOption, page: String, ctaName: String) =
        track(context, "L3 Proceed clicked", hashMapOf("CTA page" to page, "CTA name" to ctaName, "Option" to option.bankName))
}

object Analytics2 {
    var lastEventTime = 0L
    var isAddCardClicked = false
}

object AnalyticsClock {
    var lastClickTime = 0L
}

private val hexColor = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

object ColorUtils {
    fun isValidColor(color: String) = hexColor.matches(color)
}

object ColorUtils2 {
    fun isColorValid(color: String) = hexColor.matches(color)
    fun isValidHexColor(color: String) = hexColor.matches(color)
}

object PaymentUtils {
    val instance get() = this

    fun formatAmount(amount: String?): String = String.format("%.2f", amount?.toDoubleOrNull() ?: 0.0)

    fun getValue(key: String, map: HashMap<String, out Any?>?): Any? = map?.get(key)

    @Suppress("UNCHECKED_CAST")
    private fun bankCode(option: PaymentOption) = getValue("bankCode", option.otherParams as? HashMap<String, Any?>)

    fun containsPaymentType(options: ArrayList<PaymentOption>?, type: PaymentType) =
        options?.any { it.paymentType == type } == true

    fun containsOption(options: ArrayList<PaymentOption>?, bankCode: String) =
        options?.any { bankCode(it) == bankCode } == true

    fun isOfferEnabled() = InternalConfig.offerInfo != null

    fun isOfferAvailable(key: String, type: PaymentType) = isOfferEnabled()

    /** The UPI list without the collect entries, which the "Pay by UPI ID" header stands for. */
    fun filterOptions(options: ArrayList<PaymentOption>): ArrayList<PaymentOption>? =
        ArrayList(options.filter { bankCode(it) != "UPI" && bankCode(it) != "TEZOMNI" })

    /** The collect entry of a UPI list: plain UPI first, else Google Pay's. */
    fun getSavedOption(options: ArrayList<PaymentOption>?): PaymentOption? =
        options?.firstOrNull { bankCode(it) == "UPI" } ?: options?.firstOrNull { bankCode(it) == "TEZOMNI" }

    fun createPaymentModel(option: PaymentOption, state: PaymentFlowState): PaymentModel? = PaymentModel().apply {
        paymentOption = option
        paymentFlowState = state
    }

    fun shouldShowOffer() = isOfferEnabled()

    fun shouldShowOfferOnBankCodeChange(bankCode: String?, type: PaymentType) = isOfferEnabled() && bankCode != null

    fun getOfferKeyFromPaymentOption(paymentType: String?): String? = paymentType?.takeIf { isOfferEnabled() }
}
