/*
 * Request body naming a mobile number to verify, with an alternate flag.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class VerifyProMobNoRequest (
    @SerializedName("alternate")
    var alternate: Boolean,
    @SerializedName("mobile")
    var mobile: String? = null,
)
