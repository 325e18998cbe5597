/*
 * Carries the reply to a forgotten-password request, with its OTP timing, attempts left and the
 * user's id and name. Gson fills each property from the JSON key in its @SerializedName. The same
 * data can be passed between Android components through a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class ForgetPasswordResponse(
    @SerializedName("otpExpireTime")
    var otpExpireTime: Int? = null,
    @SerializedName("attemptLeft")
    var attemptLeft: Int? = null,
    @SerializedName("otpResendTime")
    var otpResendTime: Long? = null,
    @SerializedName("userId")
    var userId: BigInteger? = null,
    @SerializedName("userName")
    var userName: String? = null
) : Parcelable {
    // Nullable numbers are each preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readSerializable() as BigInteger?,
        parcel.readString()
    )

    /**
     * The order here must match the reads in the Parcel constructor exactly: the three flagged
     * numbers, then userId, then userName. Any reordering shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (otpExpireTime == null) writeInt(0) else {
                writeInt(1)
                // A mutable property cannot be smart-cast after its null check, so the non-null
                // assertion is needed.
                writeInt(otpExpireTime!!)
            }
            if (attemptLeft == null) writeInt(0) else {
                writeInt(1)
                writeInt(attemptLeft!!)
            }
            if (otpResendTime == null) writeInt(0) else {
                writeInt(1)
                // otpResendTime is a Long, so it is written with writeLong to match the
                // constructor's readLong.
                writeLong(otpResendTime!!)
            }
            // Parcel has no BigInteger writer, so userId goes through Serializable, and a null
            // userId reads back as null.
            writeSerializable(userId)
            writeString(userName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this creator up by the name CREATOR, which is why the companion object carries
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<ForgetPasswordResponse> {
        override fun createFromParcel(parcel: Parcel): ForgetPasswordResponse {
            return ForgetPasswordResponse(parcel)
        }

        override fun newArray(size: Int): Array<ForgetPasswordResponse?> {
            return arrayOfNulls(size)
        }
    }

}
