/*
 * Holds a user record that Gson reads from JSON and that can be passed between Android components
 * as a Parcelable.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigInteger

data class DetectUserResponse(
    @SerializedName("userId") var userId: BigInteger? = null,
    @SerializedName("userName") var userName: String?  = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("mobile") var mobile: String? = null
): Parcelable {

    /**
     * Fields are written in the same order that createFromParcel reads them, since a Parcel stores
     * no field names; BigInteger goes through writeSerializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeSerializable(userId)
        parcel.writeString(userName)
        parcel.writeString(email)
        parcel.writeString(mobile)
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int { return 0 }

    class Creator : Parcelable.Creator<DetectUserResponse> {
        override fun createFromParcel(parcel: Parcel): DetectUserResponse { return DetectUserResponse(
            parcel.readSerializable() as BigInteger?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) }

        override fun newArray(size: Int): Array<DetectUserResponse?> { return arrayOfNulls(size) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetectUserResponse> = Creator()
    }
}
