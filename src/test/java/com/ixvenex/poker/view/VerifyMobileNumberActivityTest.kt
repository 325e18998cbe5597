/*
 * Tests the OTP screen reached from login against a BackendStub with one seeded user. It covers a
 * wrong code, the lock after repeated wrong codes, resending, and sign-in from the SMS-retrieved
 * broadcast. otpScreen runs the login request and starts the verify screen from the intent that
 * request produced. resend waits for the Resend offer, taps it, and waits until the store holds a
 * different code. Each wrong code is the right one with only its last digit changed, and every
 * submit is followed by waiting for the loader to hide before the message is read.
 */
package com.ixvenex.poker.view

import android.content.Intent
import android.view.View
import backendstub.BackendStub
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.ixvenex.poker.HomeActivity
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.AbstractVerifyMobileBinding
import com.ixvenex.poker.databinding.LoginLayoutBinding
import com.ixvenex.poker.network.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerifyMobileNumberActivityTest {

    private val stub = BackendStub().start()
    /**
     * The same number seeds the stub user and is typed on login, so lastOtp(mobile) finds the code
     * sent for it.
     */
    private val mobile = "9876543210"

    @Before
    fun pointAtStub() {
        System.setProperty("poker.baseUrl", stub.baseUrl)
        stub.store.addUser(mobile, "alice")
    }

    @After
    fun stopStub() {
        closeScreens()
        stub.stop()
    }

    /** Sign-in by OTP: the login screen asks for a code and opens the OTP screen ("LOGIN"). */
    private fun otpScreen(): VerifyMobileNumberActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = bindingOf<LoginLayoutBinding>(login)
        form.mobileNumberEditText.setText(mobile)
        form.getOtpText.performClick()
        val next = nextStarted(login)
        assertEquals("LOGIN", next.getStringExtra("coming_from"))
        return start(next)
    }

    @Test
    fun wrongOtpShowsTheServersMessageAndTheLockClearsTheBoxes() {
        val verify = otpScreen()
        val boxes = bindingOf<AbstractVerifyMobileBinding>(verify)
        // This is the last digit as a number. Adding 1, 2 and 3 modulo 10 gives three distinct
        // wrong digits; for example, 7 gives 8, 9 and then 0.
        val last = stub.store.lastOtp(mobile)!!.last() - '0'
        // The first wrong code fills all six boxes.
        boxes.typeOtp(stub.store.lastOtp(mobile)!!.dropLast(1) + (last + 1) % 10)
        // The loader turning GONE marks that the reply was handled.
        awaitUntil("reply") { boxes.loader.visibility == View.GONE }
        assertEquals("Incorrect OTP, please try again", boxes.passMessageText.text.toString())

        // Changing only the sixth box submits again. With these two codes there are three wrong
        // tries, and the screen answers with the lock message and empty boxes.
        for (wrong in listOf(2, 3)) {
            boxes.otpDigit6.setText("${(last + wrong) % 10}")
            awaitUntil("reply") { boxes.loader.visibility == View.GONE }
        }
        assertEquals("Too many wrong attempts, please request a new OTP", boxes.passMessageText.text.toString())
        val typed = listOf(boxes.otpDigit1, boxes.otpDigit2, boxes.otpDigit3, boxes.otpDigit4, boxes.otpDigit5, boxes.otpDigit6)
        // Joining the six boxes' text gives an empty string only when every box was cleared.
        assertEquals("", typed.joinToString("") { it.text })
    }

    @Test
    fun afterAResendEachWrongCodeUsesOneTry() {
        val verify = otpScreen()
        val boxes = bindingOf<AbstractVerifyMobileBinding>(verify)
        // After a resend the code is different, so the wrong digits are built from the new code.
        val code = resend(verify, boxes)

        val last = code.last() - '0'
        boxes.typeOtp(code.dropLast(1) + (last + 1) % 10)
        awaitUntil("reply") { boxes.loader.visibility == View.GONE }
        // Two wrong codes after a resend still get the plain wrong-code message, not the lock
        // message.
        boxes.otpDigit6.setText("${(last + 2) % 10}")
        awaitUntil("reply") { boxes.loader.visibility == View.GONE }
        assertEquals("Incorrect OTP, please try again", boxes.passMessageText.text.toString())
    }

    @Test
    fun smsHandedToTheReceiverFillsTheBoxesAndSignsIn() {
        val verify = otpScreen()
        val code = stub.store.lastOtp(mobile)!!
        // Nothing is typed, so the broadcast alone has to fill the boxes and submit.
        deliverSms(code)

        assertEquals(HomeActivity::class.java.name, nextStarted(verify).component!!.className)
        val boxes = bindingOf<AbstractVerifyMobileBinding>(verify)
        // The boxes must hold the code taken from the message, one digit per box.
        assertEquals(code, listOf(boxes.otpDigit1, boxes.otpDigit2, boxes.otpDigit3, boxes.otpDigit4, boxes.otpDigit5, boxes.otpDigit6)
            .joinToString("") { it.text })
    }

    @Test
    fun smsAfterAResendSignsIn() {
        val verify = otpScreen()
        // The code issued by a resend is accepted through the broadcast as well.
        deliverSms(resend(verify, bindingOf(verify)))
        assertEquals(HomeActivity::class.java.name, nextStarted(verify).component!!.className)
    }

    /** Waits until Resend is offered, taps it and returns the new code. */
    private fun resend(verify: VerifyMobileNumberActivity, boxes: AbstractVerifyMobileBinding): String {
        val first = stub.store.lastOtp(mobile)!!
        val canResend = verify.getString(R.string.did_not_receive_otp)
        // Resend is tapped only after messageText shows the did_not_receive_otp string. awaitValue
        // is given a one-second Duration here.
        awaitValue(Duration.ofSeconds(1), "resend") { boxes.messageText.text.takeIf { it == canResend } }
        verify.findViewById<View>(R.id.tvResend).performClick()
        // This returns only once the store holds a code different from the first one, which means
        // the resend request reached the stub.
        return awaitValue(what = "new OTP") { stub.store.lastOtp(mobile)?.takeIf { it != first } }
    }

    /** What Play services broadcast when the SMS with the app's hash arrives. */
    private fun deliverSms(code: String) {
        // The broadcast is sent through the application with a SUCCESS status and a message whose
        // text carries the code.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> $code is your OTP. FA+9qCX9VSu"))
    }
}
