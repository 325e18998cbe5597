/*
 * Response holding four nullable flags: profile, bank, address and user. It can be passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle the fields in
 * the same order, because a Parcel is a plain stream of ints with no field names.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so it gets no generated equals or copy.
 */
class PreferNumCallResponse(
    @SerializedName("profile") var profile: Boolean? = null,
    @SerializedName("bank") var bank: Boolean? = null,
    @SerializedName("address") var address: Boolean? = null,
    @SerializedName("user") var user: Boolean? = null,
) : Parcelable {

    // Each nullable flag is written as a presence int followed by the value int.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is copied to a local val so it can be smart-cast, which is not possible on a
        // mutable var property.
        val profile = this.profile
        if (profile == null) {
            // When the flag is null, only the presence int is written, so a null flag takes one
            // int and a set flag takes two.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (profile) 1 else 0)
        }
        val bank = this.bank
        if (bank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (bank) 1 else 0)
        }
        val address = this.address
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (address) 1 else 0)
        }
        val user = this.user
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (user) 1 else 0)
        }
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, so the companion object must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<PreferNumCallResponse> {
        override fun createFromParcel(parcel: Parcel): PreferNumCallResponse {
            // Kotlin evaluates the arguments left to right, so each presence int is read before
            // its value. For example, with the ints 1, 1, 0 the first presence int 1 leads to the
            // value 1, giving profile = true, and the next 0 gives bank = null without reading a
            // value.
            return PreferNumCallResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of the requested size with every entry null.
         */
        override fun newArray(size: Int): Array<PreferNumCallResponse?> {
            return arrayOfNulls(size)
        }
    }

}
