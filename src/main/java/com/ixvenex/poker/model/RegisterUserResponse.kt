/*
 * Holds a temporary OTP and a user id as nullable BigIntegers, and lets Android pass them between
 * components as a Parcelable.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigInteger

class RegisterUserResponse(
    val tempOtp: BigInteger?,
    val userId: BigInteger?
) : Parcelable {
    /**
     * Android finds this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RegisterUserResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterUserResponse {
            return RegisterUserResponse(parcel)
        }

        override fun newArray(size: Int): Array<RegisterUserResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads both values as Serializable in the order writeToParcel writes them, tempOtp first;
     * changing the order on one side alone would swap the two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigInteger?,
        parcel.readSerializable() as BigInteger?
    )

    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(tempOtp)
        parcel.writeSerializable(userId)
    }
}
