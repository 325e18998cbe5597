/*
 * Keeps crash logs as one JSON array string in encrypted shared preferences, shared through a
 * single lazily created instance. saveLogs writes the whole array. drainLogs reads it, then
 * empties the store, and both lock on the instance so neither runs while the other is midway.
 */
package com.payu.crashlogger.cache

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import org.json.JSONArray

internal class CrashLogCache(context: Context) {
    var context: Context? = null
    var preferences: SharedPreferences?
    var editor: SharedPreferences.Editor?

    init {
        // If encrypted preferences cannot be created, preferences and editor stay null, and
        // storeLogs then returns null without storing.
        preferences = openPrefs(context, "PAYU_CRASHLYTICS_APP_PREF")
        editor = preferences?.edit()
    }

    fun openPrefs(context: Context, name: String): SharedPreferences? {
        var preferences: SharedPreferences? = null
        try {
            preferences = EncryptedSharedPreferences.create(
                context, name,
                MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
        } catch (e:Exception) {
            // Without encrypted storage the cache stays unavailable
        }
        return preferences
    }

    fun storeLogs(logs: String): Boolean? {
        editor?.putString("KEY_PAYU_LOGS", logs)
        // commit writes synchronously and reports success as true or false.
        return editor?.commit()
    }

    fun drainLogs(): JSONArray {
        synchronized(this) {
            var jsonArray = JSONArray()
            // A failed read wipes every stored entry and carries on with no logs.
            val logs: String = try {
                preferences?.getString("KEY_PAYU_LOGS", "") ?: ""
            } catch (ex: Exception) {
                preferences?.edit()?.clear()?.apply()
                ""
            }
            if (logs.isNotEmpty()) {
                // Malformed stored text makes JSONArray throw JSONException before the store is
                // emptied.
                jsonArray = JSONArray(logs)
            }

            // The store is emptied after reading, so each log is handed out at most once.
            storeLogs("")

            return jsonArray
        }
    }

    fun saveLogs(logs: JSONArray) {
        synchronized(this) {
            storeLogs(logs.toString())
        }
    }

    companion object {

        /**
         * Volatile plus the second null check inside synchronized means at most one instance is
         * built. The context matters only on the first call.
         */
        @Volatile var instance: CrashLogCache? = null

        fun getInstance(context: Context): CrashLogCache =
            instance ?: synchronized(this) {
                instance ?: CrashLogCache(context).also {
                    instance = it
                }
            }
    }
}
