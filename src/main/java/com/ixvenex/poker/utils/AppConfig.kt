package com.ixvenex.poker.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import androidx.core.content.ContextCompat
import com.ixvenex.poker.R
import java.io.File
import java.security.MessageDigest
import java.util.regex.Pattern

object AppConfig {
    /**
     * Sent with sign-in and registration; blank until the OTP screen stores the device's ANDROID_ID.
     */
    var deviceId: String? = ""

    /**
     * The profile's e-mail verification flag (0 = not verified), set when the profile loads and read
     * by the document and withdraw tabs.
     */
    var state: Int? = null

    /**
     * The user's name from the profile, prefilled as the bank account holder's name.
     */
    var pendingText: String? = null

    /** At least 8 characters with a letter and a digit. */
    val passwordPattern: Pattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).{8,}$")
    /**
     * Five capitals, four digits, then one capital, for example ABCDE1234F. Lower-case input never
     * matches.
     */
    val panPattern: Pattern = Pattern.compile("^[A-Z]{5}[0-9]{4}[A-Z]$")
    /**
     * One capital followed by exactly seven digits.
     */
    val passportPattern: Pattern = Pattern.compile("^[A-Z][0-9]{7}$")
    /**
     * Three capitals followed by exactly seven digits.
     */
    val voterIdPattern: Pattern = Pattern.compile("^[A-Z]{3}[0-9]{7}$")
    /**
     * Two letters, two digits, an optional single space or hyphen, then eleven digits.
     */
    val drivingLicencePattern: Pattern = Pattern.compile("^[A-Z]{2}[0-9]{2}[ -]?[0-9]{11}$")
    /**
     * Digits only, 9 to 18 of them, so spaces or separators fail the match.
     */
    val bankAccountPattern: Pattern = Pattern.compile("^[0-9]{9,18}$")

    /**
     * Lower-case hex digest of text, e.g. algo "sha256".
     */
    fun hashToHex(text: String, algo: String): String =
        MessageDigest.getInstance(algo).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    fun applyStatusBarColor(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.app_background)
    }

    fun applyNavigationBarColor(activity: Activity) {
        activity.window.navigationBarColor = ContextCompat.getColor(activity, R.color.app_background)
    }

    /**
     * The 11-character hash the SMS retriever matches a message to this app by: package name and
     * signing certificate, SHA-256, first 9 bytes in Base64. Null when the app has no signature.
     */
    @Suppress("DEPRECATION")
    fun getAppSignature(context: Context): String? {
        val signatures = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        // Only the first signer is hashed. An app signed with several certificates still gets one
        // hash.
        val signature = signatures?.firstOrNull() ?: return null
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("${context.packageName} ${signature.toCharsString()}".toByteArray())
        // 9 bytes encode to 12 Base64 characters, and the first 11 are kept.
        return Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP)
            .substring(0, 11)
    }

    /**
     * A file of that name in the app's own external files folder (internal storage when there is
     * none); the download worker writes the update there and the installer reads it.
     */
    fun createFileInAppDirectory(context: Context, name: String): File? {
        // getExternalFilesDir gives null when shared storage is unavailable. With the fallback
        // this never actually returns null.
        val folder = context.getExternalFilesDir(null) ?: context.filesDir
        return File(folder, name)
    }
}
