/*
 * Checks that asking for an OTP on the login screen, against a fresh BackendStub, opens the verify
 * screen with the extras the LOGIN flow carries.
 */
package com.ixvenex.poker.view

import androidx.databinding.DataBindingUtil
import backendstub.BackendStub
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.LoginLayoutBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * A new test instance is built per test, so each test has a fresh stub and store.
     */
    private val stub = BackendStub().start()

    @After
    fun stopStub() {
        closeScreens()
        stub.stop()
    }

    @Test
    fun otpSignInOpensVerifyMobileNumberFromLogin() {
        System.setProperty("poker.baseUrl", stub.baseUrl)
        val user = stub.store.addUser("9876543210", "alice", "secret1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The binding is found through a view inside the layout. The test then types the number
        // and taps Get OTP.
        DataBindingUtil.findBinding<LoginLayoutBinding>(login.findViewById(R.id.tvLogin))!!.run {
            mobileNumberEditText.setText("9876543210")
            getOtpText.performClick()
        }

        // Waits for the stub's reply. The intent must carry LOGIN, the number, the stub user's id
        // as text and isLogin true, and the stub must hold a code for the number.
        val intent = nextStarted(login)
        assertEquals(VerifyMobileNumberActivity::class.java.name, intent.component!!.className)
        assertEquals("LOGIN", intent.getStringExtra("coming_from"))
        assertEquals("9876543210", intent.getStringExtra("mobile_number"))
        assertEquals(user.userId.toString(), intent.getStringExtra("userId"))
        assertTrue(intent.getBooleanExtra("isLogin", false))
        assertNotNull(stub.store.lastOtp("9876543210"))
    }
}
