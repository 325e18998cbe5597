/*
 * Generic response envelope that Gson fills from the JSON keys code, message and data.
 */
package com.ixvenex.poker.base

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("code")
    var code: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: T
)
