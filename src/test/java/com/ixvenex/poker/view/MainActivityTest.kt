package com.ixvenex.poker.view

import android.os.Looper
import android.webkit.WebView
import backendstub.BackendStub
import com.ixvenex.poker.AngularBridge
import com.ixvenex.poker.HomeActivity
import com.ixvenex.poker.R
import com.ixvenex.poker.preference.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val stub = BackendStub().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStub() {
        System.setProperty("poker.baseUrl", stub.baseUrl)
    }

    @After
    fun stopStub() = stub.stop()

    @Test
    fun playOpensTheLobbyWhoseBackGoesThroughItsHistory() {
        stub.store.addUser("9876543210", "player1", "Secret@123")
        AppPreferences(app).putString("token", stub.store.signIn("9876543210"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bridge = shadowOf(home.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as AngularBridge
        bridge.receiveAngularData("play")
        shadowOf(Looper.getMainLooper()).idle()

        val lobby = Robolectric.buildActivity(MainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val webView = lobby.findViewById<WebView>(R.id.webView)
        assertEquals("https://www.cardroom.example/nativepoker/#/mobile", shadowOf(webView).lastLoadedUrl)
        // the page moves on to a table (the WebView keeps its history)
        shadowOf(webView).pushEntryToHistory("https://www.cardroom.example/nativepoker/#/mobile")
        shadowOf(webView).pushEntryToHistory("https://www.cardroom.example/nativepoker/#/table/7")
        lobby.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(lobby.isFinishing)
        lobby.onBackPressed()
        assertTrue(lobby.isFinishing)
    }
}
