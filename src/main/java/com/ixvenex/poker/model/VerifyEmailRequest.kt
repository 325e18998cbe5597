/*
 * Request body that Gson serializes, with the address under the "email" key.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequest(
    @SerializedName("email")
    var email: String? = null
)
