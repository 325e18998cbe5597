/*
 * A KYC document's status, type and number as Gson reads them; any field may be null.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class KycDetailsResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("docType") var docType: String? = null,
    @SerializedName("docNumber") var docNumber: String? = null
)
