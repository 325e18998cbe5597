/*
 * Checks CrashLogCache with a fake Android keystore installed. The first drainLogs returns the
 * saved logs in order, and a second drain returns an empty array.
 */
package com.payu.crashlogger.cache

import branotia.FakeAndroidKeyStore

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashLogCacheTest {

    @Test
    fun savedLogsAreDrainedOnce() {
        // Installed before getInstance so the cache is built with it, and its preferences are not
        // null.
        FakeAndroidKeyStore.install()
        val cache = CrashLogCache.getInstance(RuntimeEnvironment.getApplication())
        assertNotNull(cache.preferences)
        cache.saveLogs(JSONArray().put("first crash").put("second crash"))
        // drainLogs hands back the saved array and empties the store, as the next line shows.
        assertEquals("[\"first crash\",\"second crash\"]", cache.drainLogs().toString())
        assertEquals(0, cache.drainLogs().length())
    }
}
