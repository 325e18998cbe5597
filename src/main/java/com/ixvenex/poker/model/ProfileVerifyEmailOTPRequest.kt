/*
 * Pairs an email with a numeric code that Gson serializes as JSON.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class ProfileVerifyEmailOTPRequest(
    @SerializedName("email")
    var email: String? = null,

    @SerializedName("code")
    var code: Int? = null

)
