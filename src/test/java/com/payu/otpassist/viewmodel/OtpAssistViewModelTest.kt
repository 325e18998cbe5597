/*
 * Runs OtpAssistViewModel against an in-process PaymentServer. startPayment sends the payment
 * string, and the reply fills otpUrl and the masked card details. submitOtp sends the code, and
 * outcomes reach the OtpAssistCallback held in ConfigHolder. Because ConfigHolder is global,
 * @Before sets its callback and config for each test. Tests cover wrong and right OTPs, an
 * unapproved payment, the resend timer, the timeout that cancels, an unreachable server, no
 * network, and the analytics upload that keeps a failed batch.
 */
package com.payu.otpassist.viewmodel

import android.net.ConnectivityManager
import android.os.Looper
import com.payu.otpassist.ConfigHolder
import com.payu.otpassist.OtpAssistCallback
import com.payu.otpassist.OtpAssistConfig
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.server.PaymentServer
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class OtpAssistViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = PaymentServer().start()
    /**
     * Callback calls are recorded as strings, so each test compares the exact sequence, such as
     * "error 1006".
     */
    private val events = ArrayList<String>()
    private val callback = object : OtpAssistCallback {
        override fun onPaymentInitiate(response: String) {}
        override fun onPaymentSuccess(merchantResponse: String?, payuResponse: String) { events.add("success") }
        override fun onPaymentFailure(merchantResponse: String?, payuResponse: String) { events.add("failure") }
        override fun onError(errorCode: String, errorMessage: String) { events.add("error $errorCode") }
        override fun shouldHandleFallback(request: PayUAcsRequest) = false
    }
    /**
     * The analytics URL is empty here; only the upload test passes a real collector.
     */
    private val viewModel = OtpAssistViewModel(app, PayUDeviceAnalytics(""))

    @Before
    fun configure() {
        // The view model reads the callback and payment URL from ConfigHolder, so both are set
        // before every test.
        ConfigHolder.callback = callback
        ConfigHolder.config = OtpAssistConfig(paymentUrl = server.baseUrl)
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper until the network handler's answer has come back. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    private fun startPayment() {
        // The last four digits of ccnum appear in the masked text "Card xxxx1111".
        viewModel.startPayment("key=merchant&txnid=t1&amount=10.00&ccnum=4111111111111111")
        // otpUrl is set once the server's reply has been handled.
        awaitMain { viewModel.otpUrl != null }
        assertEquals("Card xxxx1111", viewModel.cardDetails.value)
    }

    private fun submit(otp: String) {
        viewModel.submitOtp(otp, true)
        // submittingOtp turns false once the submit reply is handled.
        awaitMain { !viewModel.submittingOtp }
    }

    /**
     * The server keys payments by the view model's referenceId, so the test can read the expected
     * OTP.
     */
    private fun otp() = server.payments[viewModel.referenceId]!!.otp

    @Test
    fun rightOtpPaysOnlyWhenTheServerApproves() {
        startPayment()
        // Picks a six-digit code sure to differ from the real one: "000000", or "999999" if
        // "000000" is the OTP.
        submit("000000".takeIf { it != otp() } ?: "999999")
        assertEquals("Incorrect OTP", viewModel.submitOtpError.value)
        // A wrong OTP only sets submitOtpError; no callback fires.
        assertTrue(events.isEmpty())

        // The server approves only when told to; unapprovedPaymentFails covers the other case.
        server.approvePayments = true
        submit(otp())
        assertEquals(listOf("success"), events)
        assertEquals(true, viewModel.finishEvent.value)
        // After success the callback is cleared from ConfigHolder.
        assertNull(ConfigHolder.callback)
    }

    @Test
    fun unapprovedPaymentFails() {
        startPayment()
        submit(otp())
        assertEquals(listOf("failure"), events)
    }

    @Test
    fun resendIsOfferedAgainAfterFifteenSecondsWhileAttemptsRemain() {
        startPayment()
        assertEquals(false, viewModel.resendEnabled.value)
        // Resend starts disabled and turns on after fifteen seconds of looper time; 16 s clears
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(true, viewModel.resendEnabled.value)

        // A resend reply with attemptsLeft 0 is fed in directly. The toast shows it was read, and
        // 16 s later resend stays off because no attempts remain.
        viewModel.onPayUAsyncTaskResponse("resend_otp", """{"metaData":{"resendOtp":{"status":"sent","attemptsLeft":0}}}""", null, 200)
        assertEquals("Otp sent successfully!", viewModel.toastMessage.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(false, viewModel.resendEnabled.value)
    }

    @Test
    fun unreadOtpTimesOutAndCancelsThePayment() {
        startPayment()
        // Three minutes on the looper clock end the OTP wait: the callback gets error 1006, and
        // the server then sees the payment cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertEquals(listOf("error 1006"), events)
        val payment = server.payments[viewModel.referenceId]!!
        // The cancel goes over the network, so it is awaited rather than asserted at once.
        awaitMain { payment.cancelled }
    }

    @Test
    fun unreachableServerAndNoNetworkAreReported() {
        // Nothing listens on loopback port 1, so the connection fails and error 1002 is reported.
        ConfigHolder.config = OtpAssistConfig(paymentUrl = "http://127.0.0.1:1/")
        viewModel.startPayment("key=merchant&txnid=t2")
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf("error 1002"), events)

        // The callback is set again so the second error reaches events.
        ConfigHolder.callback = callback
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With no active network, startPayment reports 1001 at once, with no wait needed, and
        // leaves startingPayment false.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        viewModel.startPayment("key=merchant&txnid=t3")
        assertEquals(listOf("error 1002", "error 1001"), events)
        assertFalse(viewModel.startingPayment)
    }

    @Test
    fun analyticsEventsAreUploadedAndKeptWhenTheUploadFails() {
        // The collector records each batch and counts requests; the first reply is 500 and later
        // ones 200.
        val received = LinkedBlockingQueue<JSONArray>()
        val requests = AtomicInteger()
        val collector = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        collector.createContext("/events") {
            val batch = JSONArray(String(it.requestBody.readBytes()))
            // The first upload fails
            it.sendResponseHeaders(if (requests.incrementAndGet() == 1) 500 else 200, -1)
            received.add(batch)
            it.close()
        }
        collector.start()
        try {
            val model = OtpAssistViewModel(app, PayUDeviceAnalytics("http://127.0.0.1:${collector.address.port}/events"))
            model.sendAnalyticsEvent("otp_assist_event", "first")
            // The first upload carries one event and is refused.
            assertEquals(1, received.poll(10, TimeUnit.SECONDS)!!.length())
            model.sendAnalyticsEvent("otp_assist_event", "second")
            val batch = received.poll(10, TimeUnit.SECONDS)!!
            // The second batch holds both events in order, so the refused event was kept and sent
            // again with the new one.
            assertEquals(listOf("first", "second"), (0 until batch.length()).map { batch.getJSONObject(it).getString("value") })
            assertEquals("otp_assist_event", batch.getJSONObject(0).getString("event_key"))
        } finally {
            // Stopped in finally so the port is freed even when an assert fails.
            collector.stop(0)
        }
    }
}
