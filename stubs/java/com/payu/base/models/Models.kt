// Stand-in for the payment SDK's base models (com.payu.base.models): the served 1.7.0 lacks the
// PaymentState values, ImageDetails, InternalConfig, OfferInfo and ValidateOfferInfo that the
// checkout screens call, so these are written from their callers; called members only.
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** Parcels a Serializable model whole, so subclasses travel in Bundles as themselves. */
class SerialCreator<T> : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = source.readSerializable() as T
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = arrayOfNulls<Any>(size) as Array<T>
}

abstract class SerialParcelable : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)
}

enum class PaymentType { CARD, NB, UPI, WALLET, EMI, SODEXO }

enum class PaymentState { Default, INTENT, VPAEligibility, MobileEligibility }

enum class CardScheme { VISA, MAST, AMEX, RUPAY }

enum class CardType(val typeName: String) { CC("Credit Card"), DC("Debit Card") }

enum class DrawableType { Bitmap, PictureDrawable }

class PayUSIParams : Serializable

/**
 * The order the merchant hands to the checkout; the payment server offers the modes of its merchant
 * [key] and the saved cards of its [userCredential].
 */
class PayUPaymentParams(
    val amount: String?,
    val phone: String?,
    val payUSIParams: PayUSIParams? = null,
    val key: String? = null,
    val userCredential: String? = null
)

class CardBinInfo(var cardScheme: CardScheme? = null, var cardType: CardType? = null) : Serializable

open class PaymentOption(
    var bankName: String = "",
    var paymentType: PaymentType? = null,
    var otherParams: Any? = null
) : SerialParcelable() {
    open var additionalCharge: Double? = null
    open var gst: Double? = null
    var optionList: ArrayList<PaymentOption>? = null

    companion object {
        @JvmField val CREATOR = SerialCreator<PaymentOption>()
    }
}

class EMIOption(bankName: String, var isBankOption: Boolean) : PaymentOption(bankName, PaymentType.EMI)

class SavedCardOption(
    bankName: String,
    var cardNumber: String?,
    var cardToken: String?,
    var cardBinInfo: CardBinInfo? = null
) : PaymentOption(bankName, PaymentType.CARD)

class PaymentMode(
    var type: PaymentType? = null,
    var name: String? = null,
    var optionDetail: ArrayList<PaymentOption>? = null
) : SerialParcelable() {
    companion object {
        @JvmField val CREATOR = SerialCreator<PaymentMode>()
    }
}

class PaymentFlowState : Serializable {
    var paymentState: PaymentState? = null
}

class PaymentModel : SerialParcelable() {
    var paymentOption: PaymentOption? = null
    var paymentFlowState: PaymentFlowState? = null

    companion object {
        @JvmField val CREATOR = SerialCreator<PaymentModel>()
    }
}

class OfferInfo(val title: String?, val description: String?) : SerialParcelable() {
    companion object {
        @JvmField val CREATOR = SerialCreator<OfferInfo>()
    }
}

/** The offer the merchant applied to this checkout, if any. */
object InternalConfig {
    var offerInfo: OfferInfo? = null
}

class ImageDetails(val type: DrawableType?, val image: Any?)

class ImageParam(val paymentOption: PaymentOption, val isCardScheme: Boolean, val defaultDrawable: Int)

class ErrorResponse(val errorMessage: String?)

class ValidateOfferInfo(val isValid: Boolean?)

class CustomNote(var custom_note: String?, var custom_note_category: ArrayList<PaymentType>?)

/** The merchant's look for the checkout. */
class BaseConfig(
    var primaryColor: String? = null,
    var baseTextColor: String? = null,
    var customNoteDetails: ArrayList<CustomNote>? = null
)

/** What the checkout shows in its toolbar while a payment runs. */
class PayuToolbar(val additionalCharge: Double?)

/** One key/value row of the order the merchant lets the customer review at checkout. */
class OrderDetails(val key: String?, val value: String?)
