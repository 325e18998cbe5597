/*
 * Forgotten-password request fields named for Gson JSON; the four strings default to null, while
 * resend, though nullable, defaults to false.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class ForgetPasswordRequest(@SerializedName("userId") var userId: String? = null,
								 @SerializedName("platform") var platform: String? = null,
								 @SerializedName("clientName") var clientName: String? = null,
								 @SerializedName("appCode") var appCode: String? = null,
								 @SerializedName("resend") var resend: Boolean? = false)
