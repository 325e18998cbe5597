package com.ixvenex.poker.utils

import java.security.MessageDigest

object AppConfig {
    /**
     * Sent with sign-in and registration; blank until the OTP screen stores the device's ANDROID_ID.
     */
    var deviceId: String? = ""

    /**
     * Lower-case hex digest of text, e.g. algo "sha256".
     */
    fun hashToHex(text: String, algo: String): String =
        MessageDigest.getInstance(algo).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
