/*
 * Holds one PAN record whose fields map to JSON keys through Gson's SerializedName, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back
 * in that same sequence. The two must be changed together, because a Parcel holds no field names.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only isDeleted and modifiedOn are non-null, defaulting to false; every other field is nullable.
 */
data class PanDetailsResponse(
    @SerializedName("userPanId")
    var userPanId: Int?,

    @SerializedName("userId")
    var userId: Int?,

    @SerializedName("panNumber")
    var panNumber: String?,

    @SerializedName("panName")
    var panName: String?,

    @SerializedName("panDocument")
    var panDocument: String?,

    @SerializedName("dob")
    var dob: String?,

    @SerializedName("uploadByAdmin")
    var uploadByAdmin: String?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("approvedByAdmin")
    var approvedByAdmin: String?,

    @SerializedName("adminReason")
    var adminReason: String?,

    @SerializedName("isIdfyFailure")
    var isIdfyFailure: String?,

    @SerializedName("isDeleted")
    var isDeleted: Boolean = false,

    @SerializedName("reason")
    var reason: String?,

    @SerializedName("approvedMode")
    var approvedMode: String?,

    @SerializedName("verificationLevel")
    var verificationLevel: String?,

    @SerializedName("addedOn")
    var addedOn: String?,

    @SerializedName("modifiedOn")
    var modifiedOn: Boolean = false,

    @SerializedName("s3Key")
    var s3Key: String?
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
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
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets it smart-cast to Int for writeInt.
        val userPanId = userPanId
        if (userPanId == null) {
            // For example, null writes a single 0, while 42 writes 1 and then 42; the reader
            // consumes the second int only when the flag is nonzero.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userPanId)
        }
        val userId = userId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        // writeString accepts null and readString returns it, so nullable strings need no separate
        // flag.
        parcel.writeString(panNumber)
        parcel.writeString(panName)
        parcel.writeString(panDocument)
        parcel.writeString(dob)
        parcel.writeString(uploadByAdmin)
        parcel.writeString(status)
        parcel.writeString(approvedByAdmin)
        parcel.writeString(adminReason)
        parcel.writeString(isIdfyFailure)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(reason)
        parcel.writeString(approvedMode)
        parcel.writeString(verificationLevel)
        parcel.writeString(addedOn)
        parcel.writeInt(if (modifiedOn) 1 else 0)
        parcel.writeString(s3Key)
    }

    /**
     * Zero reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances, and uses newArray to
     * build typed arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<PanDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): PanDetailsResponse {
            return PanDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<PanDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
