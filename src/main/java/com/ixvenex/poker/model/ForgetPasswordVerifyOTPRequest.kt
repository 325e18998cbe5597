/*
 * Request body for checking a password-reset one-time code, with each nullable property mapped to
 * its JSON key by Gson.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class ForgetPasswordVerifyOTPRequest(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("clientName")
    var clientName: String? = null,
    @SerializedName("code")
    var code: String? = null
)
