package com.ixvenex.poker.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Version check reply; handed to the update screen inside an Intent.
 */
@Parcelize
data class AppUpdateModel(
    @SerializedName("url") var url: String? = null,
    @SerializedName("releaseNote") var releaseNote: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("isMandatory") var isMandatory: Boolean? = null,
    @SerializedName("releaseNoteJson") var releaseNoteJson: ArrayList<String>? = null
) : Parcelable
