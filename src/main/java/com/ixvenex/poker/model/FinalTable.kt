/*
 * Table image references plus a type label, parsed by Gson; all four are nullable strings
 * defaulting to null.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class FinalTable (
        @SerializedName("thumbImg") var thumbImg: String? = null,
        @SerializedName("bgImg") var bgImg: String? = null,
        @SerializedName("tableImg") var tableImg: String? = null,
        @SerializedName("type") var type: String? = null

)
