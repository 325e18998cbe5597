/*
 * Runs the view model's app version check against a BackendStub through a stubbed repository and
 * waits for the update result. The stub starts when the test instance is created and is stopped
 * after each test, so each test owns its own backend and stored latest version.
 */
package com.ixvenex.poker

import backendstub.BackendStub
import com.ixvenex.poker.network.awaitResult
import com.ixvenex.poker.network.stubbedRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private val stub = BackendStub().start()

    @After
    fun stop() = stub.stop()

    /**
     * Builds a new view model for each check. The outer data must be present, and the inner data
     * is null when no update is offered.
     */
    private fun check(version: String) = MainViewModelFactory.create(stubbedRepository(stub)).run {
        checkAppVersion(version, "android")
        getAppUpdateResult().awaitResult().data!!.data
    }

    @Test
    fun versionCheckOffersOnlyANewerVersion() {
        stub.store.setLatestVersion("2.1.0", "https://downloads.example/app.apk", true, listOf("Faster tables"))

        val update = check("2.0.3")!!
        assertEquals("2.1.0", update.version)
        assertEquals(true, update.isMandatory)
        assertEquals(listOf("Faster tables"), update.releaseNoteJson)

        // A client already at 2.1.0 must be offered no update.
        assertNull(check("2.1.0"))
    }
}
