/*
 * Drives the forgotten-password flow under Robolectric against a BackendStub. The forget screen
 * asks for an OTP, the verify screen takes the code held in the stub store, the reset screen sets
 * a new password, and the login screen signs in with that password. Before each test the app is
 * pointed at the stub through the poker.baseUrl system property and one user is seeded; after each
 * test every open screen is closed before the stub stops. Screens are chained by reading the
 * intent each one started with nextStarted and building it with start, so extras reach the next
 * screen as Android would pass them. The other tests open the reset screen directly to check its
 * inline validation and its two eye toggles.
 */
package com.ixvenex.poker.view

import android.content.Intent
import android.view.View
import backendstub.BackendStub
import com.ixvenex.poker.HomeActivity
import com.ixvenex.poker.databinding.AbstractForgetPasswordBinding
import com.ixvenex.poker.databinding.AbstractVerifyMobileBinding
import com.ixvenex.poker.databinding.LoginLayoutBinding
import com.ixvenex.poker.databinding.ResetPasswordBinding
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

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own stub and store,
     * and stopStub ends that stub.
     */
    private val stub = BackendStub().start()

    @Before
    fun pointAtStub() {
        // This is set before any screen is built, so the network layer already reads the stub's
        // address when the first request goes out.
        System.setProperty("poker.baseUrl", stub.baseUrl)
        stub.store.addUser("9876543210", "alice", "OldPass123")
    }

    @After
    fun stopStub() {
        // Screens are closed while the stub is still running, and only then is the stub stopped.
        closeScreens()
        stub.stop()
    }

    /**
     * Returns both values: the activity, so the caller can follow the screen it starts, and the
     * binding, so the caller can read the error text. The reply comes back asynchronously, so
     * callers must wait with nextStarted or awaitUntil.
     */
    private fun askForOtp(user: String): Pair<ForgetPasswordActivity, AbstractForgetPasswordBinding> {
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        val form = bindingOf<AbstractForgetPasswordBinding>(forget)
        form.usernameInput.setText(user)
        form.getOtpText.performClick()
        return forget to form
    }

    @Test
    fun forgottenPasswordIsResetWithTheOtpAndTheNewOneSignsIn() {
        val (forget, _) = askForOtp("alice")
        val otpScreen = nextStarted(forget)
        // The extra tells the verify screen which flow opened it, and on this path it must be
        // FORGET.
        assertEquals("FORGET", otpScreen.getStringExtra("coming_from"))
        val verify = start<VerifyMobileNumberActivity>(otpScreen)
        // No submit tap follows, so filling the six boxes alone has to send the code.
        bindingOf<AbstractVerifyMobileBinding>(verify).typeOtp(stub.store.lastOtp("alice")!!)

        // A correct code must lead to the reset screen. nextStarted waits for the verify reply
        // before the screen is built.
        val reset = start<ResetPasswordActivity>(nextStarted(verify))
        val fields = bindingOf<ResetPasswordBinding>(reset)
        fields.etNewPassword.setText("NewPass456")
        fields.etConfirmPassword.setText("NewPass456")
        // Both fields match and pass the strength check, so submit sends the reset. The login
        // screen that follows shows the reset was accepted.
        fields.tvSubmit.performClick()

        val login = start<LoginActivity>(nextStarted(reset))
        val form = bindingOf<LoginLayoutBinding>(login)
        form.userNameEditText.setText("alice")
        form.passwordEditText.setText("NewPass456")
        form.loginText.performClick()
        // Signing in with the new password reaches home and stores the token the stub issued under
        // the token key.
        assertEquals(HomeActivity::class.java.name, nextStarted(login).component!!.className)
        assertEquals(stub.store.tokenOf("alice"), AppPreferences(login).getString("token"))
    }

    @Test
    fun unknownUserShowsTheServersMessage() {
        // The stub store has no user by this name, so the reply is an error rather than a new
        // screen.
        val (_, form) = askForOtp("nobody")
        // The error arrives from a network thread. The error text becoming VISIBLE marks the reply
        // as handled.
        awaitUntil("error message") { form.errorText.visibility == View.VISIBLE }
        assertEquals("We can not find you", form.errorText.text.toString())
        // Get OTP can be tapped again for another try
        assertTrue(form.getOtpText.isEnabled)
    }

    @Test
    fun resetRefusesEmptyWeakAndMismatchedPasswords() {
        // The screen is opened directly with userId and systemCode extras, which skips the OTP
        // flow.
        val intent = Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity::class.java)
            .putExtra("userId", "${stub.store.user("alice")!!.userId}").putExtra("systemCode", "123456789")
        val reset = start<ResetPasswordActivity>(intent)
        val fields = bindingOf<ResetPasswordBinding>(reset)
        // The error text updates on each text change without a submit: a short password reads as
        // weak, and clearing the field switches the message to the empty-field one.
        fields.etNewPassword.setText("abc")
        assertEquals("Password is too weak", fields.tvError.text.toString())
        fields.etNewPassword.setText("")
        assertEquals("Field can not be empty", fields.tvError.text.toString())

        fields.etNewPassword.setText("NewPass456")
        fields.etConfirmPassword.setText("NewPass457")
        // A confirmation that does not match keeps submit disabled. A click anyway starts no
        // request, so the progress bar stays GONE.
        assertFalse(fields.tvSubmit.isEnabled)
        fields.tvSubmit.performClick()
        assertEquals(View.GONE, fields.progressBar.visibility)
    }

    @Test
    fun eyeIconsShowAndHideTheirPasswords() {
        // No extras are passed because this test uses only the eye toggles.
        val intent = Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity::class.java)
        val fields = bindingOf<ResetPasswordBinding>(start<ResetPasswordActivity>(intent))
        // Each icon drives its own field: the hide icon toggles the confirm field and the show
        // icon toggles the new-password field.
        eyeShowsAndHides(fields.ivHidePassword, fields.etConfirmPassword)
        eyeShowsAndHides(fields.ivShowPassword, fields.etNewPassword)
    }
}
