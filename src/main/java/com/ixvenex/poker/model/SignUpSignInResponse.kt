/*
 * Maps a sign-up or sign-in reply from JSON through Gson and implements Parcelable by hand so it
 * can travel in a Parcel. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and with the same types.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigInteger

data class SignUpSignInResponse(
    @SerializedName("otpExpireTime") var otpExpireTime: Int? = null,
    @SerializedName("attemptLeft") var attemptLeft: Int? = null,
    @SerializedName("otpResendTime") var otpResendTime: Long? = null,
    @SerializedName("userId") var userId: BigInteger? = BigInteger.valueOf(0),
    @SerializedName("userName") var userName: String? = null,
    @SerializedName("isLogin") var isLogin: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SignUpSignInResponse> {
        override fun createFromParcel(parcel: Parcel): SignUpSignInResponse {
            // Each nullable number is preceded by a 1 or 0 flag, and a 0 yields null without
            // reading a value; for example, otpExpireTime 30 is stored as 1 then 30.
            return SignUpSignInResponse(
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.readSerializable() as BigInteger?,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SignUpSignInResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        otpExpireTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        attemptLeft?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // otpResendTime uses an int flag followed by a long, so the reader must call readLong
        // here.
        otpResendTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeSerializable(userId)
        parcel.writeString(userName)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isLogin) 1 else 0)
    }
}
