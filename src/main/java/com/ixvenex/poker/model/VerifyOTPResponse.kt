/*
 * Holds the JSON reply to an OTP check, with Gson mapping fields by their serialized names, and
 * lets it pass between Android components as a Parcelable. The parcel carries no field names, only
 * values in sequence, so writeToParcel and createFromParcel must keep the same order.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyOTPResponse(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("isMobileVerified")
    var isMobileVerified: Int? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("deleteRequestRaised")
    var deleteRequestRaised: Boolean = false,

    @SerializedName("revertRequestAllowed")
    var revertRequestAllowed: Boolean = false,
    @SerializedName("havePassword")
    var havePassword: Boolean = false,
): Parcelable {

    //region describe contents method
    override fun describeContents(): Int {
        return 0
    }
    //endregion

    //region write to parcel method
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(gender)
        // a 1 marker precedes a present value; a lone 0 stands for null
        parcel.writeInt(isMobileVerified?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
        parcel.writeString(token)
        // Booleans are stored as ints, with true as 1 and false as 0.
        parcel.writeInt(if (deleteRequestRaised)1 else 0)
        parcel.writeInt(if (revertRequestAllowed)1 else 0)
        parcel.writeInt(if (havePassword)1 else 0)
    }
    //endregion

    companion object CREATOR : Parcelable.Creator<VerifyOTPResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyOTPResponse {
            return VerifyOTPResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                }else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VerifyOTPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
