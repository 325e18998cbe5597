/*
 * Drives the launcher's activity against the backend stub and checks where it routes for each
 * state of the stored token and the server: no token goes to login, a valid token to home, an
 * expired token to login, an unreachable server to maintenance, and a newer server version to app
 * update. launch resolves the launcher activity through the package manager, builds it through its
 * lifecycle and returns the intent it starts next. build checks that an intent targets the
 * expected class before it builds that activity. Tests seed the stub's store, and sometimes the
 * app's preferences, before they launch.
 */
package com.ixvenex.poker

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import backendstub.BackendStub
import com.ixvenex.poker.network.awaitValue
import com.ixvenex.poker.databinding.LoginLayoutBinding
import com.ixvenex.poker.model.AppUpdateModel
import com.ixvenex.poker.myprofile.MyProfileActivity
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.IntentUtils
import com.ixvenex.poker.view.AppUpdateActivity
import com.ixvenex.poker.view.LoginActivity
import com.ixvenex.poker.view.MaintenanceActivity
import com.ixvenex.poker.view.closeScreens
import com.ixvenex.poker.view.nextStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    private val stub = BackendStub().start()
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

    /** Starts the launcher's screen as Android does and gives the screen it moves on to. */
    private fun launch(): Intent {
        // The launcher component is resolved from the manifest instead of a fixed class, so the
        // test follows whichever activity is declared as the launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start and resume, and nextStarted then takes the intent the screen
        // fires next.
        return nextStarted(Robolectric.buildActivity(type, intent).setup().get())
    }

    private fun <T : Activity> build(intent: Intent, type: Class<T>): T {
        // This fails and names both classes when the previous screen routed somewhere else, before
        // anything is built.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun LoginActivity.signIn(userName: String, password: String) =
        DataBindingUtil.findBinding<LoginLayoutBinding>(findViewById(R.id.tvLogin))!!.run {
            userNameEditText.setText(userName)
            passwordEditText.setText(password)
            loginText.performClick()
        }

    @Test
    fun noTokenSignsInWithPasswordToHome() {
        stub.store.addUser("9876543210", "alice", "secret1")
        val login = build(launch(), LoginActivity::class.java)

        login.signIn("alice", "wrong")
        val error = login.findViewById<TextView>(R.id.tvErrorPass)
        // The error appears only after the server replies, so awaitValue runs the looper until the
        // error view is shown and then takes its text.
        assertEquals("Incorrect username or password", awaitValue { error.text.takeIf { error.isShown } }.toString())

        login.signIn("alice", "secret1")
        assertEquals(HomeActivity::class.java.name, nextStarted(login).component!!.className)
        // The token saved in preferences must be the exact one the store issued when the user
        // signed in.
        assertEquals(stub.store.tokenOf("alice"), AppPreferences(app).getString("token"))
    }

    @Test
    fun validTokenGoesHomeWhoseBridgeHandsThePageTheTokenAndOpensTheEventsScreens() {
        stub.store.addUser("9876543210", "alice", "secret1")
        val token = stub.store.signIn("alice")
        AppPreferences(app).putString("token", token)

        val home = build(launch(), HomeActivity::class.java)
        // The WebView's shadow returns the object registered under the JavaScript name "Android",
        // which is the one the page calls.
        val bridge = shadowOf(home.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as AngularBridge
        assertEquals(token, bridge.getFromAndroid())
        // The user name reaches preferences only asynchronously, so the test polls for it.
        assertEquals("alice", awaitValue { AppPreferences(app).getString("profile_user_name") })

        // This plays the page sending its "withdraw" event; home must then open the profile screen
        // with the withdraw flag set.
        bridge.receiveAngularData("withdraw")
        val profile = nextStarted(home)
        assertEquals(MyProfileActivity::class.java.name, profile.component!!.className)
        assertTrue(profile.getBooleanExtra("from_withdraw", false))
    }

    @Test
    fun expiredTokenGoesToLogin() {
        stub.store.addUser("9876543210", "alice", "secret1")
        val token = stub.store.signIn("alice")
        // The token stays in the store but is expired, so launch sees a stored token that the
        // server rejects.
        stub.store.expireToken(token)
        AppPreferences(app).putString("token", token)

        assertEquals(LoginActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun unreachableServerOpensMaintenanceWhoseOkayStartsTheLauncherAgain() {
        // This overrides the property set in pointAtStub; the invalid host can't be resolved, so
        // the splash screen's request fails.
        System.setProperty("poker.baseUrl", "http://maintenance.invalid/")
        val maintenance = build(launch(), MaintenanceActivity::class.java)
        maintenance.findViewById<View>(R.id.tv_Okay).performClick()
        // Tapping Okay must both finish the maintenance screen and start the splash screen again.
        assertTrue(maintenance.isFinishing)
        assertEquals(SplashScreen::class.java.name, nextStarted(maintenance).component!!.className)
    }

    @Test
    fun newerVersionOnServerGoesToAppUpdate() {
        // Only the version is checked below; the URL, the flag and the notes are simply carried
        // along.
        stub.store.setLatestVersion("9.0.0", "https://downloads.example/app.apk", true, listOf("Faster tables"))

        val intent = launch()
        assertEquals(AppUpdateActivity::class.java.name, intent.component!!.className)
        assertEquals("9.0.0", IntentUtils.get(intent, AppUpdateModel::class.java)!!.version)
    }
}
