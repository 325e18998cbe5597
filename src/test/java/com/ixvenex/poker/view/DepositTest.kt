package com.ixvenex.poker.view

import com.ixvenex.poker.network.awaitValue
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backendstub.BackendStub
import com.ixvenex.poker.R
import com.ixvenex.poker.preference.AppPreferences
import com.payu.ui.view.CheckoutActivity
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
class DepositTest {

    private val stub = BackendStub().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStub() {
        System.setProperty("poker.baseUrl", stub.baseUrl)
    }

    @After
    fun stopStub() = stub.stop()

    @Test
    fun depositGoesThroughTheCheckoutAndShowsTheServersStatus() {
        stub.store.addUser("9876543210", "player1", "Secret@123")
        AppPreferences(app).putString("token", stub.store.signIn("9876543210"))
        // as HomeActivity opens it on the lobby's "deposit" event
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, Intent(app, PaymentActivity::class.java)).setup().get()
        payment.findViewById<EditText>(R.id.txnAmountId).setText("500")
        payment.findViewById<View>(R.id.txnProcessBtn).performClick()

        val gateway = awaitValue { shadowOf(payment).nextStartedActivityForResult }
        assertEquals(stub.store.lastOrderId(), gateway.intent.getStringExtra("order_id"))
        val payu = Robolectric.buildActivity(PayUMoneyActivity::class.java, gateway.intent).setup().get()
        assertEquals("500", payu.findViewById<EditText>(R.id.etAmount).text.toString())
        payu.findViewById<View>(R.id.pay_now_button).performClick()

        // the checkout is left without paying: the server still says pending
        val checkoutStart = shadowOf(payu).nextStartedActivityForResult
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, checkoutStart.intent).setup().get()
        checkout.onBackPressedDispatcher.onBackPressed()
        shadowOf(payu).receiveResult(checkoutStart.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        assertTrue(payu.isFinishing)
        shadowOf(payment).receiveResult(gateway.intent, shadowOf(payu).resultCode, shadowOf(payu).resultIntent)

        // the started activities are the app's: the checkout's start comes first
        val statusIntent = awaitValue {
            shadowOf(payment).nextStartedActivity?.takeIf { it.component!!.className == PaymentStatusActivity::class.java.name }
        }
        val status = Robolectric.buildActivity(PaymentStatusActivity::class.java, statusIntent).setup().get()
        assertEquals(app.getString(R.string.payment_status_pending), status.findViewById<TextView>(R.id.tvPaymentMessage).text)
        status.findViewById<View>(R.id.tvPlayNow).performClick()
        assertTrue(status.isFinishing)
    }

    private fun status(code: Int) = Robolectric.buildActivity(PaymentStatusActivity::class.java,
        Intent(app, PaymentStatusActivity::class.java).putExtra("payment_response_code", code)
            .putExtra("payment_amount", 500L).putExtra("payment_current_balance", "1500")).setup().get()

    @Test
    fun statusScreenShowsSuccessOrFailureAsTheCodeSays() {
        val success = status(1046)
        assertEquals(app.getString(R.string.payment_status_success), success.findViewById<TextView>(R.id.tvPaymentMessage).text)
        assertEquals("₹ 500", success.findViewById<TextView>(R.id.tvDepositFunds).text)
        assertEquals(View.GONE, success.findViewById<View>(R.id.tvQuery).visibility)

        val failure = status(1001)
        assertEquals(app.getString(R.string.payment_status_fail), failure.findViewById<TextView>(R.id.tvPaymentMessage).text)
        assertEquals(View.GONE, failure.findViewById<View>(R.id.tvDepositFunds).visibility)
        assertEquals(View.VISIBLE, failure.findViewById<View>(R.id.tvQuery).visibility)
    }
}
