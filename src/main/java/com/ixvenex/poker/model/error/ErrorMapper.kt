/*
 * Resolves error codes to localized strings read from the application context's resources, with
 * its own text for four codes and network_error text for every other code.
 */
package com.ixvenex.poker.model.error

import android.content.Context
import com.ixvenex.poker.R
import dagger.hilt.android.qualifiers.ApplicationContext

class ErrorMapper(
    @ApplicationContext val context: Context
): ErrorMapperSource {

    /**
     * Because this is a getter, the map and its strings are rebuilt on every read; getValue on it
     * returns the network_error text for unlisted codes, such as SEARCH_ERROR (-104) or
     * DEFAULT_ERROR (-3).
     */
    override val errorsMap: Map<Int, String>
        get() = mapOf(
            NO_INTERNET_CONNECTION to getErrorString(R.string.no_internet),
            NETWORK_ERROR to getErrorString(R.string.network_error),
            USER_NAME_ERROR to getErrorString(R.string.we_can_not_find_you),
            CHECK_YOUR_FIELDS to getErrorString(R.string.username_and_password_incorrect)
        ).withDefault {
            getErrorString(R.string.network_error)
        }

    override fun getErrorString(code: Int): String = context.getString(code)

}
