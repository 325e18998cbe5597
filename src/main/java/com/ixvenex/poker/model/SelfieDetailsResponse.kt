package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

/**
 * The image address is s3URL followed by file1.
 */
data class SelfieDetailsResponse(
    @SerializedName("s3URL") var s3URL: String? = null,
    @SerializedName("file1") var file1: String? = null,
    @SerializedName("status") var status: String? = null
)
