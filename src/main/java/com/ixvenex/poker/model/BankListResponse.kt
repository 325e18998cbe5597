/*
 * Bank account record that Gson fills from JSON, with each field bound to its JSON key by
 * @SerializedName on the backing field. The class is Parcelable so a record can travel in a Bundle
 * or Intent.
 */
package com.ixvenex.poker.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BankListResponse(

	@field:SerializedName("accountName")
	var accountName: String? = null,

	@field:SerializedName("status")
	var status: String? = null,

	@field:SerializedName("branchName")
	var branchName: String? = null,

	@field:SerializedName("bankName")
	var bankName: String? = null,

	@field:SerializedName("accountNumber")
	var accountNumber: String? = null,

	@field:SerializedName("ifscCode")
	var ifscCode: String? = null,

	@field:SerializedName("userBankId")
	var userBankId: String? = null,

	@field:SerializedName("isVerified")
	var isVerified: String? = null,

	@field:SerializedName("isDefault")
	var isDefault: String? = null
) : Parcelable
