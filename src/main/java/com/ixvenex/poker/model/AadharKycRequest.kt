/*
 * Gson-mapped request body holding a user id and a redirect URL, both optional.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class AadharKycRequest(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("redirectUrl")
    var redirectUrl: String? = null
)
