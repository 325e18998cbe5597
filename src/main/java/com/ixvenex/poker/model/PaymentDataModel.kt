/*
 * Gson wrapper that reads the payment payload from the "paymentData" key.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults to an empty PaymentData rather than null.
 */
data class PaymentDataModel(
    @SerializedName("paymentData")
    var paymentData: PaymentData? = PaymentData()
)
