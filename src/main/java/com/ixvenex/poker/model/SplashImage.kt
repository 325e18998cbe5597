/*
 * Holds four image strings, for login, desktop and mobile backgrounds, and a logo, read from JSON
 * by Gson; each may be null.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class SplashImage(
    @SerializedName("login") var login: String? = null,
    @SerializedName("desktopBg") var desktopBg: String? = null,
    @SerializedName("mobileBg") var mobileBg: String? = null,
    @SerializedName("logo") var logo: String? = null
)
