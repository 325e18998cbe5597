/*
 * Carries KYC verification flags and an s3URL string, filled by Gson from JSON and passable
 * through an Android Parcel. Each Boolean is stored as an int in a fixed order, followed by the
 * string, and both directions must keep that order.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KycStatusResponse(
    @SerializedName("isPanVerified")
    var isPanVerified: Boolean = false,

    @SerializedName("isKycVerified")
    var isKycVerified: Boolean = false,

    @SerializedName("isBankVerified")
    var isBankVerified: Boolean = false,

    @SerializedName("isSelfieMandatory")
    var isSelfieMandatory: Boolean = false,

    @SerializedName("isSelfieVerified")
    var isSelfieVerified: Boolean = false,

    @SerializedName("s3URL")
    var s3URL: String? = null
) : Parcelable {

    /**
     * Any nonzero int reads as true. The five flags are read in the exact order writeToParcel
     * writes them, and then s3URL, which may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,       // isPanVerified
        parcel.readInt() != 0,       // isKycVerified
        parcel.readInt() != 0,       // isBankVerified
        parcel.readInt() != 0,       // isSelfieMandatory
        parcel.readInt() != 0,       // isSelfieVerified
        parcel.readString()          // s3URL
    ) {
    }

    /**
     * Each flag is written as 1 for true or 0 for false, so a new field must be added at the same
     * position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPanVerified) 1 else 0)
        parcel.writeInt(if (isKycVerified) 1 else 0)
        parcel.writeInt(if (isBankVerified) 1 else 0)
        parcel.writeInt(if (isSelfieMandatory) 1 else 0)
        parcel.writeInt(if (isSelfieVerified) 1 else 0)
        parcel.writeString(s3URL)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this companion by the name CREATOR, and newArray returns a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<KycStatusResponse> {
        override fun createFromParcel(parcel: Parcel): KycStatusResponse = KycStatusResponse(parcel)
        override fun newArray(size: Int): Array<KycStatusResponse?> = arrayOfNulls(size)
    }
}
