/*
 * Tests the signed-in home WebView and the lobby screen it opens, against a BackendStub.
 * signedInHome seeds a user, stores the token the stub signs that user in with, and builds
 * HomeActivity, whose WebView exposes an AngularBridge under the name Android. One test calls the
 * bridge with play, follows the started intent into MainActivity, and checks the address the lobby
 * loaded and how back walks the WebView history before finishing. The other test asks the home
 * WebView client which addresses it keeps in the WebView and which it hands to an outside viewer.
 */
package com.ixvenex.poker.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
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
    /**
     * This is Robolectric's application, so preferences written through it are the ones the
     * screens read.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStub() {
        System.setProperty("poker.baseUrl", stub.baseUrl)
    }

    @After
    fun stopStub() {
        closeScreens()
        stub.stop()
    }

    private fun signedInHome(): HomeActivity {
        stub.store.addUser("9876543210", "player1", "Secret@123")
        // The token must be stored before HomeActivity is set up on the next line.
        AppPreferences(app).putString("token", stub.store.signIn("9876543210"))
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @Test
    fun playOpensTheLobbyWhoseBackGoesThroughItsHistory() {
        val home = signedInHome()
        // Fetches the object registered under the name Android and calls it directly, the way the
        // page's script would.
        val bridge = shadowOf(home.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as AngularBridge
        bridge.receiveAngularData("play")
        // Idling the main looper runs any work the call queued, such as starting the lobby.
        shadowOf(Looper.getMainLooper()).idle()

        // MainActivity is built from the intent home started, so it gets whatever extras home
        // attached.
        val lobby = Robolectric.buildActivity(MainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val webView = lobby.findViewById<WebView>(R.id.webView)
        assertEquals("https://www.cardroom.example/nativepoker/#/mobile", shadowOf(webView).lastLoadedUrl)
        // the page moves on to a table (the WebView keeps its history)
        shadowOf(webView).pushEntryToHistory("https://www.cardroom.example/nativepoker/#/mobile")
        shadowOf(webView).pushEntryToHistory("https://www.cardroom.example/nativepoker/#/table/7")
        // With two history entries, the first back calls goBack once and keeps the screen. After
        // that no earlier entry remains, so the second back finishes the activity.
        lobby.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(lobby.isFinishing)
        lobby.onBackPressed()
        assertTrue(lobby.isFinishing)
    }

    @Test
    fun lobbyLoadsOnlyItsOwnPagesAndOpensOtherSitesOutside() {
        val home = signedInHome()
        val webView = home.findViewById<WebView>(R.id.webView)
        // Builds a main-frame GET request with a gesture for url and returns the home client's
        // override decision. False means the WebView loads the address itself.
        fun overridden(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // A game table address stays in the WebView, so the call returns false.
        assertFalse(overridden("https://gameapi.cardroom.example/game/#/table/7"))
        // the bridge, with the token, stays with the lobby's pages
        assertTrue(overridden("https://elsewhere.example/offer"))
        // The overridden address is opened outside with an ACTION_VIEW intent carrying the same
        // URL.
        val outside = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://elsewhere.example/offer", outside.dataString)
    }
}
