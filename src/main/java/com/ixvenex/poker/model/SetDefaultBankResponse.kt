/*
 * Describes a bank account by name, number, id and verified and default flags, all held as
 * nullable strings, and makes it Parcelable so Android can pass it between components.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SetDefaultBankResponse(

	@SerializedName("accountName")
	var accountName: String? = null,

	@SerializedName("accountNumber")
	var accountNumber: String? = null,

	@SerializedName("userBankId")
	var userBankId: String? = null,

	@SerializedName("isVerified")
	var isVerified: String? = null,

	@SerializedName("isDefault")
	var isDefault: String? = null

) : Parcelable {
	/**
	 * Reads the five strings in the exact order writeToParcel writes them; a null that was written
	 * reads back as null, so the nullable fields survive the round trip.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(accountName)
		parcel.writeString(accountNumber)
		parcel.writeString(userBankId)
		parcel.writeString(isVerified)
		parcel.writeString(isDefault)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android uses this CREATOR to rebuild instances; newArray returns an array of nulls of the
	 * requested size.
	 */
	companion object CREATOR : Parcelable.Creator<SetDefaultBankResponse> {
		override fun createFromParcel(parcel: Parcel): SetDefaultBankResponse {
			return SetDefaultBankResponse(parcel)
		}

		override fun newArray(size: Int): Array<SetDefaultBankResponse?> {
			return arrayOfNulls(size)
		}
	}

}
