/*
 * Carries a new password and its confirmation as Gson-mapped fields, both defaulting to null.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class SetPasswordRequest(
    @SerializedName("newPassword")
    var newPassword: String? = null,

    @SerializedName("confirmPassword")
    var confirmPassword: String? = null
)
