/*
 * Gson model for a payment status reply.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

/**
 * Amount is parsed as a Long, while currentBalance stays a String. All fields are nullable, so a
 * missing key leaves the value null.
 */
data class PaymentStatusModel(

    @SerializedName("amount")
    var amount: Long? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("txnRefNumber")
    var txnRefNumber: String? = null,

    @SerializedName("txnDate")
    var txnDate: String? = null,

    @SerializedName("currentBalance")
    var currentBalance: String? = null
)
