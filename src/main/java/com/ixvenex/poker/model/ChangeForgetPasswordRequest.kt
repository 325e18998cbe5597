/*
 * Request body that Gson serializes to finish a forgotten-password change, using the annotated key
 * names.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a default Gson instance leaves out any field
 * that is not set.
 */
data class ChangeForgetPasswordRequest(

    @field:SerializedName("userId")
    var userId: String? = null,

    @field:SerializedName("clientName")
    var clientName: String? = null,

    @field:SerializedName("code")
    var code: String? = null,

    @field:SerializedName("newPassword")
    var newPassword: String? = null,

    @field:SerializedName("confirmPassword")
    var confirmPassword: String? = null
)
