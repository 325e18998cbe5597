/*
 * Robolectric tests of the application's start-up and injection, run against a backend stub that
 * each test instance starts when it is built. Before each test the app is pointed at that stub
 * through the "poker.baseUrl" system property, and after it the screens are closed and the stub
 * stopped. One test reads back the configuration the App gave to Firebase, the analytics SDK and
 * the chat SDK. The other builds real activities, and a fragment inside a navigation host, and
 * checks that their injected members and view models are filled in.
 */
package com.ixvenex.poker

import androidx.lifecycle.ViewModelProvider
import backendstub.BackendStub
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.FirebaseApp
import com.ixvenex.poker.myprofile.MyProfileActivity
import com.ixvenex.poker.view.closeScreens
import com.ixvenex.poker.view.fragments.PersonalDetailsFragment
import com.ixvenex.poker.view.fragments.PersonalDetailsViewModel
import com.webengage.sdk.android.WebEngage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * The stub starts as the field is initialised, and JUnit makes a new instance for each test,
     * so each test gets a server of its own.
     */
    private val stub = BackendStub().start()

    @Before
    fun pointAtStub() {
        // This must be set before any activity is built, because the app reads its base URL from
        // this property.
        System.setProperty("poker.baseUrl", stub.baseUrl)
    }

    @After
    fun stopStub() {
        closeScreens()
        stub.stop()
    }

    @Test
    fun appStartsWithEachSdkSetUp() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.getAppContext())
        assertNotNull(FirebaseApp.getInstance())
        assertEquals(app.getString(R.string.web_engage_code), WebEngage.get().config.webEngageKey)
        val chat = Freshchat.getInstance(app)
        assertEquals(app.getString(R.string.chat_appid), chat.config.appId)
        // The resource id is pinned so that the literal URI on the next line, which ends in this
        // same id under the package's android.resource scheme, still matches.
        assertEquals(2131951621, R.raw.notification_sound)
        assertEquals("android.resource://com.ixvenex.poker/2131951621", chat.notificationConfig.notificationSound.toString())
    }

    @Test
    fun activityAndItsFragmentGetTheirMembersAndViewModels() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertNotNull(splash.utilsHelper)
        // the view models carry the error manager only DaggerAppComponent's map gives them
        assertNotNull(ViewModelProvider(splash)[MainViewModel::class.java].errorManager)

        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        // The profile screen's navigation host is a fragment, and its child fragment manager holds
        // the start destination; single() fails unless that is its only fragment.
        val host = profile.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_my_profile)!!
        val fragment = host.childFragmentManager.fragments.single() as PersonalDetailsFragment
        assertNotNull(ViewModelProvider(fragment)[PersonalDetailsViewModel::class.java].errorManager)
    }
}
