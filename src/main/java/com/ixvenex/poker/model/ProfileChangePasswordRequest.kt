/*
 * Carries the current, new and confirmation passwords as nullable strings, which Gson serializes
 * under the same JSON key names.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

class ProfileChangePasswordRequest(

    @SerializedName("currentPassword")
    var currentPassword: String? = null,

    @SerializedName("newPassword")
    var newPassword: String? = null,

    @SerializedName("confirmPassword")
    var confirmPassword: String? = null

)
