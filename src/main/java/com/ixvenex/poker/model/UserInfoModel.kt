/*
 * Holds a user profile that Gson parses from JSON under the "userInfo" key, and lets it pass
 * between Android components as a Parcelable. The nested profile record is Serializable, so
 * writing the parcel stores it as a single value and reading it restores it using this class's
 * class loader.
 */
package com.ixvenex.poker.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserInfoModel(@SerializedName("userInfo") val userInfo: UserInfoData?) :
    Parcelable {
    /**
     * The verification flags and ivrStatus are non-null Ints and isUsernameEditable is a Boolean;
     * every other field may be null. Implementing Serializable is what lets writeToParcel store
     * the whole record with writeValue.
     */
    data class UserInfoData(
        @SerializedName("email") var email: String?,
        @SerializedName("registrationDate") var registrationDate: String?,
        @SerializedName("userName") var userName: String?,
        @SerializedName("screenName") var screenName: String?,
        @SerializedName("mobile") var mobile: String?,
        @SerializedName("alternateNumber") var alternateNumber: String?,
        @SerializedName("preferredNumber") var preferredNumber: String?,
        @SerializedName("callFrom") var callFrom: String?,
        @SerializedName("callTo") var callTo: String?,
        @SerializedName("isEmailVerified") var isEmailVerified: Int,
        @SerializedName("isMobileVerified") var isMobileVerified: Int,
        @SerializedName("isAltMobileVerified") var isAltMobileVerified: Int,
        @SerializedName("dnc") var dnc: String?,
        @SerializedName("ivrStatus") var ivrStatus: Int,
        @SerializedName("complianceTag") var complianceTag: String?,
        @SerializedName("sourceName") var sourceName: String?,
        @SerializedName("isUsernameEditable") var isUsernameEditable: Boolean,
        @SerializedName("name") var name: String?,
        @SerializedName("dob") var dob: String?,
        @SerializedName("gender") var gender: String?,
        @SerializedName("address") var address: String?
    ) : Serializable

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue writes a type tag before the value, and this covers null too, so
        // createFromParcel can rebuild the field with one readValue call.
        parcel.writeValue(userInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserInfoModel {
            // The class loader resolves UserInfoData while it is deserialized. A null that was
            // written comes back as null, which the nullable cast accepts.
            return UserInfoModel(parcel.readValue(UserInfoModel::class.java.classLoader) as UserInfoData?)
        }

        override fun newArray(size: Int): Array<UserInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
