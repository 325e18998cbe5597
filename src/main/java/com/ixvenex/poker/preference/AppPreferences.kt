package com.ixvenex.poker.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one store for the session (token, user_id, user_name ...) and the user's flags, kept in
 * SharedPreferences. SessionPreferences is another name for it, so each reads what the other writes.
 */
class AppPreferences(context: Context?) {

    private val preferences: SharedPreferences =
        context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * A null value removes the key.
     */
    fun putString(key: String, value: String?) {
        // apply() writes to disk in the background, but reads made right after already see the new
        // value.
        preferences.edit().putString(key, value).apply()
    }

    /**
     * False when the key was never written.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    private companion object {
        /**
         * Changing the name reads a different, empty file, so the stored token is lost and
         * start-up goes to sign-in.
         */
        const val FILE_NAME = "app_preferences"
    }
}

typealias SessionPreferences = AppPreferences
