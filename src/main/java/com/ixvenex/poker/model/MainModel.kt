/*
 * Holds a reply's code, message and data. The data field starts as an empty DataModel rather than
 * null.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class MainModel(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: DataModel? = DataModel()
)
