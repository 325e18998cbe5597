/*
 * Drives the personal-details tab of MyProfileActivity under Robolectric against a BackendStub
 * HTTP server, checking that the screen shows and changes the user record kept in stub.store. Each
 * test seeds a user in the store, then openProfile writes the session into AppPreferences, builds
 * the activity and waits until the tab shows the user name. Assertions read the data binding of
 * the fragment or of the bottom sheet it opens by tag. Server replies arrive off the main thread,
 * so every wait goes through until, which idles the main looper in a polling loop. The base URL
 * property is set in @Before, before any screen is built, and @After closes screens before
 * stopping the stub.
 */
package com.ixvenex.poker.view.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import backendstub.BackendStore
import backendstub.BackendStub
import com.ixvenex.poker.R
import com.ixvenex.poker.bottomsheet.OtpBottomSheet
import com.ixvenex.poker.bottomsheet.UpdateUserNameBottomSheet
import com.ixvenex.poker.databinding.CreateUserNameLayoutBinding
import com.ixvenex.poker.databinding.PersonalDetailsBinding
import com.ixvenex.poker.databinding.VerifyMobileBottomSheetBinding
import com.ixvenex.poker.myprofile.MyProfileActivity
import com.ixvenex.poker.network.whileDown
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.view.closeScreens
import com.ixvenex.poker.view.eyeShowsAndHides
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalDetailsFragmentTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own freshly started
     * server and empty store.
     */
    private val stub = BackendStub().start()
    /**
     * Set only by openProfile; profileTab and screen.recreate() read it, so they must run after a
     * profile has been opened.
     */
    private lateinit var screen: ActivityController<MyProfileActivity>

    @Before
    fun pointAtStub() {
        // Runs before each test body, so the property already names this test's server when
        // openProfile builds the activity.
        System.setProperty("poker.baseUrl", stub.baseUrl)
    }

    @After
    fun stopStub() {
        closeScreens()
        stub.stop()
    }

    @Test
    fun profileLoadsTheSignedInUsersDetails() {
        // The arguments are the mobile number, user name, password and e-mail, as the assertions
        // below show.
        val user = stub.store.addUser("9876543210", "alice", "Secret123", "alice@mail.example")
        user.name = "Alice Smith"
        user.gender = "Female"
        user.alternateNumber = "9123456780"
        val b = binding(openProfile(user))
        // The binding's field names do not match what they hold: tvValueNine shows the user name,
        // tvLabelTwo the name, tvLabelFour the gender, etField1 the mobile, etName the alternate
        // number and etDob the e-mail.
        assertEquals("alice", b.tvValueNine.text.toString())
        assertEquals("Alice Smith", b.tvLabelTwo.text.toString())
        assertEquals("Female", b.tvLabelFour.text.toString())
        assertEquals("9876543210", b.etField1.text.toString())
        assertEquals("9123456780", b.etName.text.toString())
        assertEquals("alice@mail.example", b.etDob.text.toString())
        // the mobile and e-mail are verified, the alternate number is not
        assertFalse(b.etField1.isEnabled)
        assertFalse(b.etDob.isEnabled)
        assertTrue(b.etName.isEnabled)
        // No preferredNumber is set on this user, yet cbOne is checked; preferredNumberIsSaved
        // shows that cbTwo maps to the value "2".
        assertTrue(b.cbOne.isChecked)
        // tvValueTwelve is the view the user-name tests click to open the sheet.
        assertEquals(View.VISIBLE, b.tvValueTwelve.visibility)
    }

    @Test
    fun takenUserNameListsSuggestionsAndAPickedOneIsSaved() {
        // A second account owns "bobby", so the stub reports that name as taken.
        stub.store.addUser("9000000001", "bobby")
        val user = stub.store.addUser("9876543210", "alice", "Secret123")
        val fragment = openProfile(user)
        binding(fragment).tvValueTwelve.performClick()
        val sheet = userNameSheet(fragment)
        sheet.userNameEditText.setText("bobby")
        sheet.continueButton.performClick()
        // The availability check goes to the server, so the test polls until layout7, the
        // suggestion area, is shown.
        until { sheet.layout7.visibility == View.VISIBLE }
        assertEquals("This username is taken, try one of these", sheet.text2.text.toString())
        // A RecyclerView has no child views under Robolectric until it is measured and laid out;
        // the 1000 by 1000 box makes room for the rows, so getChildAt(0) is not null.
        sheet.recyclerView.measure(0, 0)
        sheet.recyclerView.layout(0, 0, 1000, 1000)
        assertEquals(3, sheet.recyclerView.adapter!!.itemCount)
        sheet.recyclerView.getChildAt(0).performClick()
        val picked = sheet.userNameEditText.text.toString()
        // A suggestion is the taken name plus three more characters: 5 + 3 = 8.
        assertTrue(picked.startsWith("bobby") && picked.length == 8)

        sheet.continueButton.performClick()
        until { binding(fragment).tvValueNine.text.toString() == picked }
        // store.user is called here with the id and elsewhere with the user name.
        assertEquals(picked, stub.store.user(user.userId.toString())!!.userName)
        assertEquals("Username updated successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun userNameRulesGateTheSubmitButton() {
        val user = stub.store.addUser("9876543210", "alice", "Secret123")
        val fragment = openProfile(user)
        binding(fragment).tvValueTwelve.performClick()
        val sheet = userNameSheet(fragment)
        // setText fires the sheet's text watchers synchronously, so the checkboxes and button can
        // be read at once, without idling the looper.
        fun rules(name: String): List<Boolean> {
            sheet.userNameEditText.setText(name)
            return listOf(sheet.checkBox1.isChecked, sheet.checkBox2.isChecked, sheet.checkBox3.isChecked,
                sheet.continueButton.isEnabled)
        }
        // Each list is checkBox1, checkBox2, checkBox3, then the button state. "ab.cd" checks the
        // third box but not the second, a 21-letter name checks only the first, and only "ace_21"
        // checks all three and enables the button.
        assertEquals(listOf(false, false, false, false), rules("12345"))
        assertEquals(listOf(true, false, false, false), rules("ab"))
        assertEquals(listOf(true, false, true, false), rules("ab.cd"))
        assertEquals(listOf(true, false, false, false), rules("a".repeat(21)))
        assertEquals(listOf(true, true, true, true), rules("ace_21"))
    }

    @Test
    fun userNameSheetComesBackWhenTheScreenIsRecreated() {
        val user = stub.store.addUser("9876543210", "alice", "Secret123")
        binding(openProfile(user)).tvValueTwelve.performClick()
        // The test waits for the sheet's view before recreating, so the sheet is attached and has
        // state to restore.
        userNameSheet(profileTab())
        // Recreation destroys and rebuilds the activity and its fragments, so fragment references
        // taken earlier are stale and profileTab() is read again.
        screen.recreate()
        val fragment = profileTab()
        val sheet = userNameSheet(fragment)
        sheet.userNameEditText.setText("alice_21")
        sheet.continueButton.performClick()
        // The saved name reaches the new tab, so the restored sheet reports to the recreated
        // fragment rather than the destroyed one.
        until { binding(fragment).tvValueNine.text.toString() == "alice_21" }
    }

    @Test
    fun alternateNumberIsVerifiedWithTheSentOtp() {
        val user = stub.store.addUser("9876543210", "alice", "Secret123")
        val fragment = openProfile(user)
        val b = binding(fragment)
        b.etName.setText("9123456780")
        // A valid alternate number alone enables ibTwo; no server call is needed for that.
        assertTrue(b.ibTwo.isEnabled)
        b.ibTwo.performClick()
        val sheet = otpSheet(fragment)
        assertEquals(View.VISIBLE, sheet.thirdLayout.visibility)
        assertFalse(sheet.secondaryButton.isEnabled)
        // lastOtp returns the code the stub recorded for that number, so the test can type the
        // real code.
        enter(sheet, stub.store.lastOtp("9123456780")!!)
        assertTrue(sheet.secondaryButton.isEnabled)
        sheet.secondaryButton.performClick()
        until { sheet.timerText.text.toString() == fragment.getString(R.string.otp_verified_successfully) }
        // the sheet's listener reloads the profile: the alternate number now shows verified
        until { !b.etName.isEnabled }
        assertTrue(stub.store.user("alice")!!.altMobileVerified)
        // cbTwo, the choice of the alternate number as preferred, becomes enabled once that number
        // is verified.
        assertTrue(b.cbTwo.isEnabled)
    }

    @Test
    fun otpSheetComesBackWhenTheScreenIsRecreated() {
        val user = stub.store.addUser("9876543210", "alice", "Secret123")
        binding(openProfile(user)).etName.setText("9123456780")
        binding(profileTab()).ibTwo.performClick()
        otpSheet(profileTab())
        screen.recreate()
        val fragment = profileTab()
        val sheet = otpSheet(fragment)
        // Exactly one OtpBottomSheet after recreation, so the restored sheet is not shown a second
        // time beside a new one.
        assertEquals(1, fragment.childFragmentManager.fragments.count { it is OtpBottomSheet })
        // labelText5 tells the mobile flow apart from the e-mail flow, which shows verify_email_id
        // instead.
        assertEquals(fragment.getString(R.string.verify_mobile_number), sheet.labelText5.text.toString())
        assertEquals(View.VISIBLE, sheet.thirdLayout.visibility)
        enter(sheet, stub.store.lastOtp("9123456780")!!)
        sheet.secondaryButton.performClick()
        // the listener is the recreated profile tab, which reloads: the number now shows verified
        until { !binding(fragment).etName.isEnabled }
        assertTrue(stub.store.user("alice")!!.altMobileVerified)
    }

    @Test
    fun wrongOtpShowsTheServersMessageAndKeepsTheEntry() {
        val user = stub.store.addUser("9876543210", "alice", "Secret123")
        val fragment = openProfile(user)
        binding(fragment).etName.setText("9123456780")
        binding(fragment).ibTwo.performClick()
        val sheet = otpSheet(fragment)
        val code = stub.store.lastOtp("9123456780")!!
        // Picks a six-digit code that is sure to differ from the real one, whatever the stub
        // generated.
        enter(sheet, if (code == "999999") "111111" else "999999")
        sheet.secondaryButton.performClick()
        until { ShadowToast.getTextOfLatestToast() == "Incorrect OTP, please try again" }
        // The entry area stays shown, so the user can type again without reopening the sheet.
        assertEquals(View.VISIBLE, sheet.thirdLayout.visibility)
        assertFalse(stub.store.user("alice")!!.altMobileVerified)
    }

    @Test
    fun resendIsOfferedWhenTheCountdownEndsAndSendsANewOtp() {
        val user = stub.store.addUser("9876543210", "alice", "Secret123")
        val fragment = openProfile(user)
        binding(fragment).etName.setText("9123456780")
        binding(fragment).ibTwo.performClick()
        val sheet = otpSheet(fragment)
        val first = stub.store.lastOtp("9123456780")
        assertEquals(View.GONE, sheet.resendButton.visibility)
        assertTrue(sheet.subtitleText.text.startsWith("Resend OTP in "))
        // idleFor moves the paused main looper's clock 31 seconds ahead without real waiting,
        // which is enough for the countdown to end and show resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(View.VISIBLE, sheet.resendButton.visibility)

        sheet.resendButton.performClick()
        // The test waits for both a new code in the store and the resend button to be hidden
        // again, which shows that the countdown restarted.
        until { stub.store.lastOtp("9123456780") != first && sheet.resendButton.visibility == View.GONE }
        enter(sheet, stub.store.lastOtp("9123456780")!!)
        sheet.secondaryButton.performClick()
        until { stub.store.user("alice")!!.altMobileVerified }
    }

    @Test
    fun emailIsVerifiedWithTheSentOtp() {
        val user = stub.store.addUser("9876543210", "alice", "Secret123")
        val fragment = openProfile(user)
        val b = binding(fragment)
        b.etDob.setText("alice@mail.example")
        b.ibThree.performClick()
        val sheet = otpSheet(fragment)
        // The same sheet serves the e-mail flow; only its label differs.
        assertEquals(fragment.getString(R.string.verify_email_id), sheet.labelText5.text.toString())
        enter(sheet, stub.store.lastOtp("alice@mail.example")!!)
        sheet.secondaryButton.performClick()
        until { !b.etDob.isEnabled }
        assertTrue(stub.store.user("alice")!!.emailVerified)
    }

    @Test
    fun mobileNumberPatternEnablesVerify() {
        val b = binding(openProfile(stub.store.addUser("9876543210", "alice", "Secret123")))
        fun accepts(number: String): Boolean {
            b.etName.setText(number)
            return b.ibTwo.isEnabled
        }
        // Accepted: 12 digits beginning with 91. Rejected: 10 digits beginning with 5, 9 digits
        // and 11 digits.
        assertTrue(accepts("919123456780"))
        assertFalse(accepts("5123456780"))
        assertFalse(accepts("912345678"))
        assertFalse(accepts("91234567801"))
    }

    @Test
    fun passwordIsChanged() {
        val user = stub.store.addUser("9876543210", "alice", "Secret123")
        val fragment = passwordChangeForm(user)
        val b = binding(fragment)
        assertTrue(b.ibFour.isEnabled)
        // The change needs no OTP; its result is still shown in the OTP sheet's timerText.
        b.ibFour.performClick()
        val sheet = otpSheet(fragment)
        assertEquals("Password changed successfully", sheet.timerText.text.toString())
        // The stub keeps only a SHA-256 digest, so the new password is checked by digest.
        assertEquals(BackendStore.sha256("Better456"), user.passwordDigest)
        // The old-password field is cleared after a successful change.
        assertEquals("", b.etOldPassword.text.toString())
    }

    @Test
    fun failedPasswordChangeEndsTheLoadingAndCanBeTriedAgain() {
        val fragment = passwordChangeForm(stub.store.addUser("9876543210", "alice", "Secret123"))
        val b = binding(fragment)
        // The test expects requests made inside whileDown to fail. The loader must show at once
        // and hide again once the failure is handled.
        stub.whileDown {
            b.ibFour.performClick()
            assertEquals(View.VISIBLE, b.pbLoader.visibility)
            until { b.pbLoader.visibility == View.GONE }
        }
        // A plain retry after the block succeeds, so the failure left the button usable.
        b.ibFour.performClick()
        assertEquals("Password changed successfully", otpSheet(fragment).timerText.text.toString())
    }

    @Test
    fun passwordIsSetWhenTheUserHasNone() {
        val user = stub.store.addUser("9876543210", "alice")
        // With havePassword false, the tab shows the set-password form instead of the change form.
        val fragment = openProfile(user, havePassword = false)
        val b = binding(fragment)
        assertEquals(fragment.getString(R.string.set_password), b.tvValueSix.text.toString())
        b.etPassword.setText("Secret123")
        b.etConfirmPassword.setText("Secret12")
        // A confirmation that differs by one character keeps submit disabled.
        assertFalse(b.btSPSubmit.isEnabled)
        b.etConfirmPassword.setText("Secret123")
        b.btSPSubmit.performClick()
        val sheet = otpSheet(fragment)
        assertEquals("Password set successfully", sheet.timerText.text.toString())
        assertEquals(BackendStore.sha256("Secret123"), user.passwordDigest)
    }

    @Test
    fun eyeIconsShowAndHideTheNewPasswords() {
        val b = binding(openProfile(stub.store.addUser("9876543210", "alice"), havePassword = false))
        eyeShowsAndHides(b.tvValueFourteen, b.etPassword)
        eyeShowsAndHides(b.ivFive, b.etConfirmPassword)
    }

    @Test
    fun preferredNumberIsSaved() {
        val user = stub.store.addUser("9876543210", "alice", "Secret123")
        user.alternateNumber = "9123456780"
        // The flag is set on the store's record before opening, so cbTwo is enabled when the
        // screen loads.
        user.altMobileVerified = true
        val b = binding(openProfile(user))
        b.cbTwo.performClick()
        // This reads the object that addUser returned and relies on the stub updating that same
        // object.
        until { user.preferredNumber == "2" }
        assertTrue(b.cbTwo.isChecked)
        assertFalse(b.cbOne.isChecked)
    }

    /** Signs [user] in on the stand-in and opens My Profile as the lobby does; returns its first tab once loaded. */
    private fun openProfile(user: BackendStore.User, havePassword: Boolean = true): PersonalDetailsFragment {
        // Writes the keys the screen reads for its session: a token issued by the stub, the user
        // id and name, and the havePassword flag.
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app).apply {
            putString("token", stub.store.signIn(user.userName))
            putString("user_id", user.userId.toString())
            putString("user_name", user.userName)
            putBoolean("havePassword", havePassword)
        }
        // setup() takes the activity through create, start and resume, so the nav host and its
        // first fragment exist afterwards.
        screen = Robolectric.buildActivity(MyProfileActivity::class.java, Intent(app, MyProfileActivity::class.java)).setup()
        val fragment = profileTab()
        // Waiting for the user name shows that the profile reply has arrived and been bound.
        until { binding(fragment).tvValueNine.text.toString() == user.userName }
        return fragment
    }

    private fun profileTab(): PersonalDetailsFragment {
        val host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_my_profile)!!
        // single() throws if the nav host holds no fragment or more than one.
        return host.childFragmentManager.fragments.single() as PersonalDetailsFragment
    }

    /** Opens [user]'s profile with the change-password fields filled in, Secret123 to Better456. */
    private fun passwordChangeForm(user: BackendStore.User) = openProfile(user).also {
        binding(it).etOldPassword.setText("Secret123")
        binding(it).etNewPassword.setText("Better456")
        binding(it).etConfirmNewPassword.setText("Better456")
    }

    /**
     * getBinding returns null for a view not inflated through data binding; the !! turns that into
     * an immediate failure.
     */
    private fun binding(fragment: PersonalDetailsFragment) = DataBindingUtil.getBinding<PersonalDetailsBinding>(fragment.requireView())!!

    private fun userNameSheet(fragment: PersonalDetailsFragment): CreateUserNameLayoutBinding {
        // Showing a sheet commits its fragment asynchronously, so the test polls until the tag
        // resolves and the sheet's view exists.
        until { (fragment.childFragmentManager.findFragmentByTag("CreateUserNameBS") as UpdateUserNameBottomSheet?)?.view != null }
        return DataBindingUtil.getBinding(fragment.childFragmentManager.findFragmentByTag("CreateUserNameBS")!!.requireView())!!
    }

    private fun otpSheet(fragment: PersonalDetailsFragment): VerifyMobileBottomSheetBinding {
        until { (fragment.childFragmentManager.findFragmentByTag("VerifyOTPBS") as OtpBottomSheet?)?.view != null }
        return DataBindingUtil.getBinding(fragment.childFragmentManager.findFragmentByTag("VerifyOTPBS")!!.requireView())!!
    }

    private fun enter(sheet: VerifyMobileBottomSheetBinding, code: String) {
        // Each of the six boxes gets one character; a code shorter than six throws on code[i].
        listOf<EditText>(sheet.codeInput1, sheet.codeInput2, sheet.codeInput3, sheet.codeInput4, sheet.codeInput5, sheet.codeInput6)
            .forEachIndexed { i, box -> box.setText(code[i].toString()) }
    }

    /** Runs the main looper until [check] holds (replies come on OkHttp threads). */
    private fun until(check: () -> Boolean) {
        // The limit is wall-clock time, 10 seconds, because the replies come from real threads and
        // not from the looper's fake clock.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // The looper is idled before each check, so callbacks posted by network threads run
            // first. The deadline is tested only after a failed check, so a result that arrives
            // late still counts.
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("not within 10 s")
            Thread.sleep(10)
        }
    }
}
