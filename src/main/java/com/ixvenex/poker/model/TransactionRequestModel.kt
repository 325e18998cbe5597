/*
 * Carries the fields of a transaction request, each bound by Gson to the JSON key named in its
 * @SerializedName.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

/**
 * A default Gson instance leaves out null fields. isUpi is non-null, so it is always written, as
 * false unless set.
 */
data class TransactionRequestModel(
    @SerializedName("amount")
    var amount: Int? = null,

    @SerializedName("bonusCode")
    var bonusCode: String? = null,

    @SerializedName("isUpi")
    var isUpi: Boolean = false,

    @SerializedName("purchaseFrom")
    var purchaseFrom: String? = null,

    @SerializedName("redirectUrl")
    var redirectUrl: String? = null,

    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("long")
    var long: Double? = null,

    @SerializedName("platFormType")
    var platFormType: String? = null

)
