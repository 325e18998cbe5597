/*
 * Describes one table image by id, with thumbnail and full-size strings mapped by Gson.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class TableImgs(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("thumbImg") var thumbImg: String? = null,
    @SerializedName("fullImg") var fullImg: String? = null
)
