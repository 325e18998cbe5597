/*
 * Wraps one user name under the JSON key "userName" for Gson.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class UpdateUserNameRequest(
    @SerializedName("userName")
    var userName: String? = null)
