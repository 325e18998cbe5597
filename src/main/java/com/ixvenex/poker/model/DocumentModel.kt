/*
 * Document record parsed by Gson; every field is nullable and stays null when its key is missing.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class DocumentModel(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("dispName") var dispName: String? = null,
    @SerializedName("status") var status: String? = null

)
