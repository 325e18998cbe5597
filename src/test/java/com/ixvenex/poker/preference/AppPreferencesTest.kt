/*
 * Checks that SessionPreferences and AppPreferences share the value stored under "token". A write
 * through either is read back through the other. Writing null through AppPreferences leaves
 * getString returning null.
 */
package com.ixvenex.poker.preference

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun tokenWrittenUnderOneNameIsReadAndClearedUnderTheOther() {
        SessionPreferences(context).putString("token", "t-1")
        // Each call builds a new instance, so nothing is shared but what was stored.
        assertEquals("t-1", AppPreferences(context).getString("token"))

        AppPreferences(context).putString("token", "t-2")
        assertEquals("t-2", SessionPreferences(context).getString("token"))

        AppPreferences(context).putString("token", null)
        assertNull(SessionPreferences(context).getString("token"))
    }
}
