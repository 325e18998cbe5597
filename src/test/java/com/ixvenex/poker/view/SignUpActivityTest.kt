/*
 * Drives sign-up under Robolectric against a BackendStub. The mobile number is validated on the
 * form, a valid number opens the OTP screen marked SIGNUP, and typing the code from the stub store
 * lands on home with the stub's token stored. Two more tests tap the terms label and read the HTML
 * given to the bottom sheet's WebView, once directly and once across an activity recreate, after
 * which exactly one sheet must exist. termsPage waits for the sheet by its fragment tag because
 * the sheet appears only after the looper runs.
 */
package com.ixvenex.poker.view

import android.view.View
import android.webkit.WebView
import backendstub.BackendStub
import com.ixvenex.poker.HomeActivity
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.AbstractVerifyMobileBinding
import com.ixvenex.poker.databinding.SignupFormBinding
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.view.bottomsheet.PageDescriptionBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    private val stub = BackendStub().start()

    @Before
    fun pointAtStub() {
        System.setProperty("poker.baseUrl", stub.baseUrl)
    }

    @After
    fun stopStub() {
        closeScreens()
        stub.stop()
    }

    @Test
    fun newNumberSignsUpWithTheOtpAndLandsHome() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val form = bindingOf<SignupFormBinding>(signUp)
        // The submit button starts disabled. The terms box is checked before any click is made.
        assertFalse(form.ibClose.isEnabled)
        form.cbTerms.isChecked = true

        // With an empty number, the error is read at once after the click.
        form.ibClose.performClick()
        assertEquals("Please enter your mobile number", form.tvSubtitle.text.toString())
        assertTrue(form.tvSubtitle.isShown)

        // Five digits fail. This message is awaited rather than read at once, so it may be shown
        // after the click returns.
        form.etEmail.setText("12345")
        form.ibClose.performClick()
        awaitUntil("error message") { form.tvSubtitle.visibility == View.VISIBLE }
        assertEquals("Please enter a valid mobile number", form.tvSubtitle.text.toString())

        // A ten-digit number passes validation and opens the OTP screen.
        form.etEmail.setText("9876543210")
        form.ibClose.performClick()
        val otpScreen = nextStarted(signUp)
        assertEquals("SIGNUP", otpScreen.getStringExtra("coming_from"))
        val verify = start<VerifyMobileNumberActivity>(otpScreen)
        // Typing the code signs up. The verify screen then starts home and stores the stub's
        // token.
        bindingOf<AbstractVerifyMobileBinding>(verify).typeOtp(stub.store.lastOtp("9876543210")!!)

        assertEquals(HomeActivity::class.java.name, nextStarted(verify).component!!.className)
        assertEquals(stub.store.tokenOf("9876543210"), AppPreferences(verify).getString("token"))
    }

    @Test
    fun termsLinkShowsTheTermsPage() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        bindingOf<SignupFormBinding>(signUp).tvFourthLabel.performClick()
        val page = termsPage(signUp)
        assertTrue(page, page.contains("By signing up you accept these terms."))
    }

    @Test
    fun termsPageStaysWhenTheScreenIsRecreated() {
        // The controller is kept so recreate can rebuild the activity. After that, screen.get()
        // returns the new instance.
        val screen = Robolectric.buildActivity(SignUpActivity::class.java).setup()
        bindingOf<SignupFormBinding>(screen.get()).tvFourthLabel.performClick()
        termsPage(screen.get())
        // Recreation restores fragments, so the sheet must come back and only one
        // PageDescriptionBottomSheet may remain.
        screen.recreate()
        val page = termsPage(screen.get())
        assertTrue(page, page.contains("By signing up you accept these terms."))
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is PageDescriptionBottomSheet })
    }

    /** Waits for [signUp]'s terms sheet; the page it shows. */
    private fun termsPage(signUp: SignUpActivity): String {
        // Assigned inside the wait so the non-null view that ended the wait is kept for reading
        // its WebView.
        var sheet: View? = null
        awaitUntil("terms sheet") {
            sheet = signUp.supportFragmentManager.findFragmentByTag("PageDescriptionBottomSheet")?.view
            sheet != null
        }
        // Returns the data passed to loadDataWithBaseURL, not a loaded URL.
        return shadowOf(sheet!!.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
    }
}
