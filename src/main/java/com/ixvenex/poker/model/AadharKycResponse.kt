/*
 * Holds a KYC response that Gson fills from the JSON keys, and makes it Parcelable so it can pass
 * between Android components. A Parcel is read back in sequence with no field names, so
 * writeToParcel and the private Parcel constructor must handle every field in the same order and
 * encoding. Adding, removing or reordering a field means changing both together.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AadharKycResponse(

    @SerializedName("callbackResponse")
    var callbackResponse: Any,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("userId")
    var userId: Int?,
    @SerializedName("profileId")
    var profileId: String?,
    @SerializedName("captureLink")
    var captureLink: String?,
    @SerializedName("type_id")
    var type_id: Int?,
    @SerializedName("captureExpiresAt")
    var captureExpiresAt: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("addedOn")
    var addedOn: String?,
    @SerializedName("isDeleted")
    var isDeleted: Boolean = false,
    @SerializedName("modifiedOn")
    var modifiedOn: String?

) : Parcelable {
    // Nullable ints are preceded by a presence flag (0 = null)
    private constructor(parcel: Parcel) : this(
        callbackResponse = parcel.readValue(AadharKycResponse::class.java.classLoader)!!,
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        userId = if (parcel.readInt() == 0) null else parcel.readInt(),
        profileId = parcel.readString(),
        captureLink = parcel.readString(),
        type_id = if (parcel.readInt() == 0) null else parcel.readInt(),
        captureExpiresAt = parcel.readString(),
        status = parcel.readString(),
        addedOn = parcel.readString(),
        isDeleted = parcel.readInt() != 0,
        modifiedOn = parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, and each nullable Int gets a presence flag first: a
     * null id takes one int (0), while id 7 takes two (1, then 7).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records the value's type, so readValue can rebuild callbackResponse without
        // knowing its class in advance.
        dest.writeValue(callbackResponse)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId!!)
        }
        dest.writeString(profileId)
        dest.writeString(captureLink)
        if (type_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type_id!!)
        }
        dest.writeString(captureExpiresAt)
        dest.writeString(status)
        dest.writeString(addedOn)
        // The Boolean goes as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeString(modifiedOn)
    }

    class Creator : Parcelable.Creator<AadharKycResponse> {
        override fun createFromParcel(parcel: Parcel): AadharKycResponse {
            return AadharKycResponse(parcel)
        }

        override fun newArray(size: Int): Array<AadharKycResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AadharKycResponse> = Creator()
    }
}
