/*
 * Gson-mapped request body holding an account number and an IFSC code, both optional.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class AddBankRequest(
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    @SerializedName("ifsc")
    var ifsc: String? = null
)
