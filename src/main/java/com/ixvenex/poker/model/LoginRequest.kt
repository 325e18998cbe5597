/*
 * Holds the login fields sent to the server. Each property is nullable and defaults to null, and
 * Gson's SerializedName annotation fixes its JSON key.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("userName")
    var userName: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("clientName")
    var clientName: String? = null,

    @SerializedName("deviceId")
    var deviceId: String? = null,

    @SerializedName("platform")
    var platform: String? = null,

    @SerializedName("sessionId")
    var sessionId: String? = null,

    @SerializedName("networkId")
    var networkId: Int? = null
)
