/*
 * Request body serialised by Gson; every field is nullable, and Gson leaves out null fields by
 * default.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class DetectUserRequest(
    @SerializedName("user")
    var user: String? = null,

    @SerializedName("clientName")
    var clientName: String? = null,

    @SerializedName("networkId")
    var networkId: Int? = null
)
