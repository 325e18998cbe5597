/*
 * Holds bank-branch details that Gson fills from JSON keys named by the SerializedName
 * annotations, and lets the object travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back sequentially
 * with no field names. Each nullable Int is stored as a presence flag (0 for null, 1 for present)
 * followed by the value only when present. Strings go through writeString and readString, which
 * carry null themselves.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IfscDetailsResponse(
    @SerializedName("ifscId")
    var ifscId: Int? = null,

    @SerializedName("ifscCode")
    var ifscCode: String? = null,

    @SerializedName("bankName")
    var bankName: String? = null,

    @SerializedName("branchName")
    var branchName: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("bankCode")
    var bankCode: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("centre")
    var centre: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("district")
    var district: String? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("contact")
    var contact: String? = null,

    @SerializedName("micr")
    var micr: String? = null,

    @SerializedName("swift")
    var swift: String? = null,

    @SerializedName("upi")
    var upi: Int? = null,

    @SerializedName("imps")
    var imps: Int? = null,

    @SerializedName("neft")
    var neft: Int? = null,

    @SerializedName("rtgs")
    var rtgs: Int? = null
) : Parcelable {

    /**
     * Arguments are evaluated left to right, so each flag is read before its value. For example,
     * the ints 1 then 42 give ifscId = 42, while a single 0 gives null and consumes no value. The
     * readString calls must follow the property order from ifscCode through swift.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The order is ifscId, then the strings ifscCode to swift, then upi, imps, neft and rtgs.
     * Adding or moving a field here without the same change in the Parcel constructor shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to Int for writeInt
        // after the null check.
        val ifscId = this.ifscId
        if (ifscId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ifscId)
        }
        parcel.writeString(ifscCode)
        parcel.writeString(bankName)
        parcel.writeString(branchName)
        parcel.writeString(status)
        parcel.writeString(bankCode)
        parcel.writeString(address)
        parcel.writeString(centre)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(state)
        parcel.writeString(contact)
        parcel.writeString(micr)
        parcel.writeString(swift)
        // upi, imps, neft and rtgs use the same flag-then-value pattern as ifscId, each through a
        // local for the smart cast.
        val upi = this.upi
        if (upi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upi)
        }
        val imps = this.imps
        if (imps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imps)
        }
        val neft = this.neft
        if (neft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(neft)
        }
        val rtgs = this.rtgs
        if (rtgs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rtgs)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android locates this companion by the name CREATOR to rebuild instances, and newArray
     * returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<IfscDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): IfscDetailsResponse = IfscDetailsResponse(parcel)
        override fun newArray(size: Int): Array<IfscDetailsResponse?> = arrayOfNulls(size)
    }
}
