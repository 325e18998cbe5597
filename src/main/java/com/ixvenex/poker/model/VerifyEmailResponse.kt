/*
 * Carries the server's reply to an email verification request, parsed by Gson, and flattens it
 * into a Parcel. Each nullable field is written as an int presence flag, 0 for null and 1
 * otherwise, followed by the value only when it is present.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class VerifyEmailResponse(@SerializedName("otpExpireTime") var otpExpireTime: Int? = null,
                               @SerializedName("attemptLeft") var attemptLeft: Int? = null,
                               @SerializedName("otpResendTime") var otpResendTime: Long? = null) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // For example, otpExpireTime = 60 writes 1 and then 60, while null writes only 0.
        if (otpExpireTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otpExpireTime!!)
        }

        if (attemptLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attemptLeft!!)
        }
        if (otpResendTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(otpResendTime!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyEmailResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyEmailResponse {
            // Reads must match the write order exactly, because each flag decides whether the next
            // slot is read as a value. Reordering either side shifts every later field.
            return VerifyEmailResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VerifyEmailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
