/*
 * Holds one nullable document type name, filled by Gson from JSON, and made Parcelable so Android
 * components can pass it between them.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocTypeSpinnerItem(
		@SerializedName("docTypeName") var docTypeName: String? = null) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DocTypeSpinnerItem> = object : Parcelable.Creator<DocTypeSpinnerItem> {
			// Mirrors writeToParcel by reading one string; any added field must be written and
			// read in the same order.
			override fun createFromParcel(source: Parcel): DocTypeSpinnerItem = DocTypeSpinnerItem(source.readString())
			override fun newArray(size: Int): Array<DocTypeSpinnerItem?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(docTypeName)
	}
}
