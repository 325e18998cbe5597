/*
 * Holds a nullable user id that Gson reads from the "userId" JSON key, and lets it be passed in a
 * Parcel. writeToParcel and the nested Creator must agree on the same flag-then-value layout.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TokenExpireModel(
    @SerializedName("userId")
    var userId: Int? = null
) : Parcelable {

    // A leading 0/1 flag marks whether userId is present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to a non-null Int
        // for writeInt, which a var property cannot be.
        val userId = userId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TokenExpireModel> {
        override fun createFromParcel(parcel: Parcel): TokenExpireModel {
            // The flag is read first, and the value only when the flag is nonzero, which mirrors
            // the write order. For example, 1 then 42 gives userId 42, and a leading 0 gives null.
            return TokenExpireModel(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<TokenExpireModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenExpireModel> = Creator()
    }
}
