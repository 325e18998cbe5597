/*
 * Reply to a mobile-number verification request: OTP expiry, attempts left, and an optional resend
 * time.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class VerifyProMobNoResponse (
    @SerializedName("otpExpireTime")
    var otpExpireTime: Int,
    @SerializedName("attemptLeft")
    var attemptLeft: Int,
    @SerializedName("otpResendTime")
    var otpResendTime: Long? = null,
)
