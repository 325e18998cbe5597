/*
 * Holds a page description and a text value, read from the JSON keys page_description and text. It
 * is Parcelable so it can be passed between Android components.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PageDescriptionDataModel(
    @SerializedName("page_description")
    var PageDescription: String? = null,
    @SerializedName("text")
    var Text: String? = null
) : Parcelable {
    /**
     * Reads the two strings in the same order that writeToParcel writes them. Either string may be
     * null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(PageDescription)
        writeString(Text)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which the Parcelable framework
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PageDescriptionDataModel> = object : Parcelable.Creator<PageDescriptionDataModel> {
            override fun createFromParcel(source: Parcel): PageDescriptionDataModel = PageDescriptionDataModel(source)
            override fun newArray(size: Int): Array<PageDescriptionDataModel?> = arrayOfNulls(size)
        }
    }
}
