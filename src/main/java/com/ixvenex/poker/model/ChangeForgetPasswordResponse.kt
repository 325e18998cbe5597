/*
 * Parcelable Gson model that carries one userName value read from the password-change reply.
 */
package com.ixvenex.poker.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ChangeForgetPasswordResponse(

	@field:SerializedName("")
	var userName: String? = null
) : Parcelable
