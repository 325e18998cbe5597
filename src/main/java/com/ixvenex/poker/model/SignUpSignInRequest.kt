/*
 * Request body for sign-up or sign-in, serialized by Gson under the listed JSON keys; every field
 * is nullable, and only source ("android") and resend (false) start non-null.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class SignUpSignInRequest(

    @SerializedName("user")
    var user: String? = null,

    @SerializedName("source")
    var source: String? = "android",

    @SerializedName("resend")
    var resend: Boolean? = false,

    @SerializedName("signupCode")
    var signupCode: String? = null,

    @SerializedName("appCode")
    var appCode: String? = null,

    @SerializedName("networkId")
    var networkId: Int? = null,

    @SerializedName("reqFrom")
    var reqFrom: String? = null
)
