/*
 * Gson model for one background image entry: an id plus thumbnail and full-size image strings.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class BgImgs(

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("thumbImg")
    var thumbImg: String? = null,

    @field:SerializedName("fullImg")
    var fullImg: String? = null
)
