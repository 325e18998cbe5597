/*
 * Reply to that code check, with userId and systemCode read by Gson as BigInteger values.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class ForgetPasswordVerifyOTPResponse (
    @SerializedName("userId")
    var userId: BigInteger? = null,
    @SerializedName("systemCode")
    var systemCode: BigInteger? = null
)
