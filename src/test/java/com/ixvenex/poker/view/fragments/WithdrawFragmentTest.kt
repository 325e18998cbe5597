/*
 * Tests the withdraw tab of My Profile: a gate that shows a message for the first unverified step,
 * the list of saved bank accounts, and the add-bank form with its IFSC lookup and field checks.
 * @Before seeds a signed-in user whose PAN and KYC documents are verified. Each test then adjusts
 * the stub's store or user.banks and calls openWithdraw, which builds MyProfileActivity with the
 * from_withdraw extra. Views are found by id on the activity, and waits go through until, which
 * advances the main looper in 20 ms steps so the bank list can lay out its rows.
 */
package com.ixvenex.poker.view.fragments

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendStore
import backendstub.BackendStub
import com.google.android.material.tabs.TabLayout
import com.ixvenex.poker.R
import com.ixvenex.poker.myprofile.MyProfileActivity
import com.ixvenex.poker.network.whileDown
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.view.adapter.BankListAdapter
import com.ixvenex.poker.view.closeScreens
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawFragmentTest {

    private val stub = BackendStub().start()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var user: BackendStore.User
    private lateinit var activity: MyProfileActivity

    @Before
    fun signIn() {
        System.setProperty("poker.baseUrl", stub.baseUrl)
        // pendingText is set through the type, not an instance, so it can carry over from an
        // earlier test; each test starts with it null.
        AppConfig.pendingText = null
        user = stub.store.addUser("9876543210", "asha", "Secret@123", "asha@example.com")
        user.name = "Asha Rao"
        // Both documents start verified, so the gate lets the user through unless a test changes
        // them.
        stub.store.setDocumentStatus("asha", "pan", "verified")
        stub.store.setDocumentStatus("asha", "kyc", "verified")
        AppPreferences(app).putString("token", stub.store.signIn("asha"))
    }

    @After
    fun stopStub() {
        closeScreens()
        stub.stop()
    }

    /** Opens my profile on its withdraw tab, as the lobby's "withdraw" event does. */
    private fun openWithdraw() {
        // The extra makes the activity open on its withdraw tab.
        val intent = Intent(app, MyProfileActivity::class.java).putExtra("from_withdraw", true)
        activity = Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup().get()
    }

    private fun until(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Unlike the other until helper, this one checks the deadline before each try and names
        // what it was waiting for in the failure.
        while (System.currentTimeMillis() < deadline) {
            // a frame's time, so the list lays out its rows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("no $what within 10 s")
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun shown(id: Int) = view<View>(id).isShown
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun color(id: Int) = ContextCompat.getColor(app, id)
    /**
     * findViewHolderForAdapterPosition returns null until that row is laid out, which is why the
     * result is nullable and tests poll for row(n) != null.
     */
    private fun row(position: Int) =
        view<RecyclerView>(R.id.rvAddedBankList).findViewHolderForAdapterPosition(position) as BankListAdapter.BankViewHolder?

    private fun addSavedBank(ifsc: String, number: String) = BackendStore.Bank(
        (user.banks.size + 1).toString(), number, stub.store.ifscTable.getValue(ifsc), "Asha Rao"
    ).also { it.isDefault = user.banks.isEmpty(); user.banks += it }

    private fun openForm() {
        openWithdraw()
        // The form is ready when the scroll view shows and the account name has been prefilled
        // from the profile.
        until("add-bank form") { shown(R.id.svScrollView) && text(R.id.etAccountName).isNotEmpty() }
    }

    private fun verifyIfsc(code: String) {
        view<EditText>(R.id.etIfscCode).setText(code)
        view<View>(R.id.btVerify).performClick()
    }

    @Test
    fun gateStopsAtTheFirstUnverifiedStepWithItsMessage() {
        // With the e-mail unverified, the gate stops there, even though PAN and KYC are verified.
        user.emailVerified = false
        openWithdraw()
        until("profile message") { shown(R.id.clKycNotVerified) }
        assertEquals(app.getString(R.string.is_email_verified), text(R.id.tvNoteText))
        assertFalse(shown(R.id.svScrollView))

        // The same test opens a second screen after changing the data; KYC is now the first unmet
        // step.
        user.emailVerified = true
        stub.store.setDocumentStatus("asha", "kyc", "pending")
        openWithdraw()
        until("KYC message") { shown(R.id.clKycNotVerified) }
        assertEquals(app.getString(R.string.is_kyc_verified), text(R.id.tvNoteText))
        assertFalse(shown(R.id.svScrollView) || shown(R.id.clBankListContainer))
    }

    @Test
    fun clickHereOpensTheTabOfTheMissingStep() {
        val cases = listOf(
            Triple({ user.emailVerified = false }, 0, R.id.navigation_personal_details),
            Triple({ user.emailVerified = true; stub.store.setDocumentStatus("asha", "pan", "pending") }, 1, R.id.navigation_doc_verification)
        )
        for ((setUp, tab, destination) in cases) {
            setUp()
            openWithdraw()
            until("gate message") { shown(R.id.clKycNotVerified) }
            view<View>(R.id.tvClickHere).performClick()
            // The click switches tab and navigates through posted work, so the looper is idled
            // before the tab and destination are read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, view<TabLayout>(R.id.tlMyProOptions).selectedTabPosition)
            assertEquals(destination, activity.findNavController(R.id.nav_host_fragment_my_profile).currentDestination?.id)
        }
    }

    @Test
    @Config(qualifiers = TALL_SCREEN)
    fun savedAccountsShowTheDefaultAndStatusColours() {
        // The first bank added becomes the default, and it keeps the status the stub gives it.
        addSavedBank("EXBK0000001", "123456789012")
        addSavedBank("EXBK0000002", "223456789012").status = "rejected"
        addSavedBank("DEMO0001234", "323456789012").status = "pending"
        openWithdraw()
        until("saved accounts") { shown(R.id.clBankListContainer) && row(2) != null }
        assertFalse(shown(R.id.svScrollView))
        val backgrounds = (0..2).map { (row(it)!!.binding.clBankContainer.background as ColorDrawable).color }
        // Only the default row gets the text_color_0C3378 background; the others use
        // app_background.
        assertEquals(listOf(color(R.color.text_color_0C3378), color(R.color.app_background), color(R.color.app_background)), backgrounds)
        assertEquals("123456789012", row(0)!!.binding.tvAccountNoValue.text.toString())
        val statusColours = (0..2).map { row(it)!!.binding.tvAccountStatusValue.currentTextColor }
        // The first row, whose status is not set here, shows green; rejected shows error_color and
        // pending shows gold_dark.
        assertEquals(listOf(color(R.color.new_user_validation_green), color(R.color.error_color), color(R.color.gold_dark)), statusColours)
    }

    @Test
    @Config(qualifiers = TALL_SCREEN)
    fun tappingAnAccountMakesItTheDefaultAndReloads() {
        addSavedBank("EXBK0000001", "123456789012")
        val second = addSavedBank("EXBK0000002", "223456789012")
        openWithdraw()
        until("saved accounts") { row(1) != null }
        row(1)!!.binding.clBankContainer.performClick()
        val defaultColour = color(R.color.text_color_0C3378)
        // The tap goes to the server and the list reloads, so the test polls until row 1 carries
        // the default background.
        until("reloaded list") { (row(1)?.binding?.clBankContainer?.background as ColorDrawable?)?.color == defaultColour }
        assertTrue(second.isDefault)
        assertEquals(color(R.color.app_background), (row(0)!!.binding.clBankContainer.background as ColorDrawable).color)
    }

    @Test
    fun addAnAccountOneRequestAtATime() {
        openForm()
        assertEquals("Asha Rao", text(R.id.etAccountName))
        verifyIfsc("EXBK0000001")
        until("bank and branch") { text(R.id.etBankName) == "Example Bank" }
        assertEquals("Main Branch", text(R.id.etBranchName))
        assertTrue(shown(R.id.etBankName) && shown(R.id.etBranchName) && view<View>(R.id.tvAddBank).isEnabled)
        view<EditText>(R.id.etBankAccountNumber).setText("123456789012")
        view<EditText>(R.id.etReEnterBankAccountNumber).setText("123456789012")
        view<View>(R.id.tvAddBank).performClick()
        // The second click must not send a second request: only one account is stored and no
        // duplicate toast appears.
        view<View>(R.id.tvAddBank).performClick()
        until("saved accounts") { shown(R.id.clBankListContainer) && row(0) != null }
        assertEquals(listOf("123456789012"), user.banks.map { it.accountNumber })
        assertFalse(ShadowToast.showedToast("This account is already added"))
        // The account number field is cleared after a successful add.
        assertEquals("", text(R.id.etBankAccountNumber))
    }

    @Test
    fun failedAddEndsTheLoadingAndCanBeTriedAgain() {
        openForm()
        verifyIfsc("EXBK0000001")
        until("bank and branch") { text(R.id.etBankName) == "Example Bank" }
        view<EditText>(R.id.etBankAccountNumber).setText("123456789012")
        view<EditText>(R.id.etReEnterBankAccountNumber).setText("123456789012")
        // The loader is looked up inside the WithdrawFragment's own view rather than through the
        // activity.
        val loader = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_my_profile)!!
            .childFragmentManager.fragments.last { it is WithdrawFragment }.requireView().findViewById<View>(R.id.pbLoader)
        stub.whileDown {
            view<View>(R.id.tvAddBank).performClick()
            assertEquals(View.VISIBLE, loader.visibility)
            until("loading to end") { loader.visibility == View.GONE }
        }
        // After the block, the same click succeeds, so the failed attempt left the form usable.
        view<View>(R.id.tvAddBank).performClick()
        until("saved accounts") { shown(R.id.clBankListContainer) && row(0) != null }
        assertEquals(listOf("123456789012"), user.banks.map { it.accountNumber })
    }

    @Test
    fun addAnotherAccountOpensTheFormFromTheList() {
        addSavedBank("EXBK0000001", "123456789012")
        openWithdraw()
        until("saved accounts") { row(0) != null }
        view<View>(R.id.clAddOtherBankAccount).performClick()
        assertTrue(shown(R.id.svScrollView))
        assertFalse(shown(R.id.clBankListContainer))
        // The name is filled in asynchronously, so it is polled for, while the panel switch is
        // checked at once.
        until("name prefilled") { text(R.id.etAccountName) == "Asha Rao" }
    }

    @Test
    fun bankDetailsAreCheckedInOrderBeforeAnythingIsSent() {
        openForm()
        verifyIfsc("EXBK0000001")
        until("bank name") { text(R.id.etBankName) == "Example Bank" }
        // Each step fixes the previous fault and adds the next: empty name, short account number,
        // short re-entry, then mismatched numbers. This shows the checks run in that order.
        val steps = listOf(
            Triple("", "123456789012", "123456789012") to "Please Enter Name",
            Triple("Asha Rao", "12345", "123456789012") to "Please Enter Valid Bank Number",
            Triple("Asha Rao", "123456789012", "12345") to "Please Enter Valid Bank Number",
            Triple("Asha Rao", "123456789012", "123456789013") to "Bank Number Does Not Match"
        )
        for ((fields, message) in steps) {
            // The toast record is cleared so that showedToast sees only this click's messages.
            ShadowToast.reset()
            view<EditText>(R.id.etAccountName).setText(fields.first)
            view<EditText>(R.id.etBankAccountNumber).setText(fields.second)
            view<EditText>(R.id.etReEnterBankAccountNumber).setText(fields.third)
            view<View>(R.id.tvAddBank).performClick()
            assertTrue(message, ShadowToast.showedToast(message))
        }
        // Idling once more lets any posted request run before the test checks that nothing was
        // stored.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(user.banks.isEmpty())
    }

    @Test
    fun unknownIfscShowsTheServerMessageAndKeepsSubmitOff() {
        openForm()
        verifyIfsc("ABCD0000000")
        until("IFSC refusal") { ShadowToast.showedToast("Invalid IFSC code") }
        assertFalse(view<View>(R.id.tvAddBank).isEnabled)
        // The bank and branch fields stay hidden after a refused code.
        assertFalse(shown(R.id.etBankName) || shown(R.id.etBranchName))
    }

    private companion object {
        /** Room for three account rows on screen, so the list lays out each of them. */
        const val TALL_SCREEN = "h2000dp"
    }
}
