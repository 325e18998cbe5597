/*
 * Carries a login result that Gson parses from JSON, and lets it pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must keep the same field order and
 * flag scheme, or values land on the wrong fields when read back.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("userId")
    var userId: Int? = null,

    @SerializedName("userName")
    var userName: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("isMobileVerified")
    var isMobileVerified: Int? = null,

    @SerializedName("token")
    var token: String? = null,

    @SerializedName("deleteRequestRaised")
    var deleteRequestRaised: Boolean? = null,

    @SerializedName("revertRequestAllowed")
    var revertRequestAllowed: Boolean? = null,

    @SerializedName("havePassword")
    var havePassword: Boolean = false


) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel wrote them. Each nullable Int or Boolean is
     * preceded by a presence flag, so a 0 flag gives null and no value is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 presence flag comes before the value: a userId of 42 writes 1 then 42, while a
        // null userId writes only 0.
        parcel.writeInt(userId.let { if (it != null) 1 else 0 })

        userId?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(userName)
        parcel.writeString(gender)
        parcel.writeInt(isMobileVerified.let { if (it != null) 1 else 0 })

        isMobileVerified?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(token)

        parcel.writeInt(deleteRequestRaised.let { if (it != null) 1 else 0 })
        // Booleans are stored as ints after their presence flag, with true as 1 and false as 0.
        deleteRequestRaised?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(revertRequestAllowed.let { if (it != null) 1 else 0 })
        revertRequestAllowed?.let { parcel.writeInt(if (it) 1 else 0) }
        // havePassword is non-null, so it is written without a presence flag.
        parcel.writeInt(if (havePassword) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

}
