/*
 * Tests the profile screen's tabs against its navigation graph, with a user signed in on the
 * backend stub. Before each test the stub gets a user, and the app's preferences get that user's
 * token. One test walks the tabs and the onInt callback and checks that the selected tab and the
 * navigation destination stay in step; it also checks that the toolbar's back button closes the
 * screen. The other test checks that the from_withdraw extra selects the withdraw tab when the
 * screen starts.
 */
package com.ixvenex.poker.myprofile

import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import backendstub.BackendStub
import com.google.android.material.tabs.TabLayout
import com.ixvenex.poker.R
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.view.closeScreens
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
class MyProfileActivityTest {

    private val stub = BackendStub().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // The property is set before the user is added and the token stored, so both happen on
        // this test's stub.
        System.setProperty("poker.baseUrl", stub.baseUrl)
        stub.store.addUser("9876543210", "alice", "Secret123")
        AppPreferences(app).putString("token", stub.store.signIn("alice"))
    }

    @After
    fun stopStub() {
        closeScreens()
        stub.stop()
    }

    @Test
    fun tabsSwitchTheScreensAndTheToolbarBackClosesIt() {
        val activity = Robolectric.buildActivity(MyProfileActivity::class.java, Intent(app, MyProfileActivity::class.java)).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment_my_profile)
        val tabs = activity.findViewById<TabLayout>(R.id.tlMyProOptions)
        assertEquals(R.id.navigation_personal_details, nav.currentDestination!!.id)
        assertEquals(activity.getString(R.string.my_profile), activity.findViewById<android.widget.TextView>(R.id.tvToolbarTitle).text)

        // The looper is idled after the selection so that the posted navigation has run before the
        // destination is read.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_doc_verification, nav.currentDestination!!.id)
        // the documents screen hands back to personal details through IntListener
        activity.onInt(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(R.id.navigation_personal_details, nav.currentDestination!!.id)

        // The toolbar's back button must finish the activity, not just go back to an earlier
        // destination.
        activity.findViewById<android.view.View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromWithdrawOpensTheWithdrawTab() {
        val intent = Intent(app, MyProfileActivity::class.java).putExtra("from_withdraw", true)
        val activity = Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup().get()
        // The looper is idled before anything is read, so whatever the screen posted while
        // starting has run.
        shadowOf(Looper.getMainLooper()).idle()
        // Tab positions count from 0, so 2 is the third tab, and it must match the withdraw
        // destination.
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tlMyProOptions).selectedTabPosition)
        assertEquals(R.id.navigation_withdraw, activity.findNavController(R.id.nav_host_fragment_my_profile).currentDestination!!.id)
    }
}
