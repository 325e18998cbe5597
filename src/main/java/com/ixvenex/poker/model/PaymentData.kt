/*
 * Gson model for the data needed to start a payment. Every field is nullable and defaults to null,
 * except prefill, which starts as an empty Prefill. Because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor, so fields missing from the JSON keep
 * these defaults.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix camelCase and snake_case (for example cf_order_id maps to cfOrderId), so
 * renaming a property is safe but changing its SerializedName breaks parsing. Amount is kept as a
 * String, not a number.
 */
data class PaymentData(
    @SerializedName("source")
    var source: String? = null,

    @SerializedName("key")
    var key: String? = null,

    @SerializedName("orderId")
    var orderId: String? = null,

    @SerializedName("mid")
    var mid: String? = null,

    @SerializedName("txnToken")
    var txnToken: String? = null,

    @SerializedName("tokenType")
    var tokenType: String? = null,

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("cf_order_id")
    var cfOrderId: String? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("business_name")
    var businessName: String? = null,

    @SerializedName("business_logo")
    var businessLogo: String? = null,

    @SerializedName("prefill")
    var prefill: Prefill? = Prefill(),

    @SerializedName("payment_session_id")
    var paymentSessionId: String? = null
)
