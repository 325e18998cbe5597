/*
 * Checks that ErrorManager, built over an ErrorMapper on the app context, turns an error code into
 * an object holding that code and a string resource. Mapped codes get their own message, and a
 * code with no mapping falls back to the network_error text.
 */
package com.ixvenex.poker.model.error

import android.content.Context
import com.ixvenex.poker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = ErrorManager(ErrorMapper(context))

    @Test
    fun mappedCodeGivesItsMessageAndUnknownCodeTheDefault() {
        val noInternet = manager.getError(NO_INTERNET_CONNECTION)
        assertEquals(NO_INTERNET_CONNECTION, noInternet.code)
        assertEquals(context.getString(R.string.no_internet), noInternet.description)
        // CHECK_YOUR_FIELDS maps to the username_and_password_incorrect string.
        assertEquals(context.getString(R.string.username_and_password_incorrect),
            manager.getError(CHECK_YOUR_FIELDS).description)

        // SEARCH_ERROR has no entry of its own, so the code is kept and the description is the
        // default.
        val unknown = manager.getError(SEARCH_ERROR)
        assertEquals(SEARCH_ERROR, unknown.code)
        assertEquals(context.getString(R.string.network_error), unknown.description)
    }
}
