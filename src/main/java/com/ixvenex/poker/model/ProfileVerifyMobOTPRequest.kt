/*
 * Holds a mobile number and a numeric otp for Gson serialization; alternate defaults to false,
 * unlike the nullable fields.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class ProfileVerifyMobOTPRequest(
    @SerializedName("alternate")
    var alternate: Boolean = false,

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("otp")
    var otp: Int? = null

)
