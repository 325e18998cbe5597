/*
 * Walks a deposit of 500 from the payment screen through the gateway form and the PayU checkout,
 * against the backend stub with a signed-in player. The inner Deposit class builds each screen
 * from the intent that the previous screen started for result: first payment, then the gateway,
 * after fill has edited its form, then the checkout. status then hands the results back in the
 * reverse order and builds the status screen that follows. Tests choose a mode with pay or click
 * rows directly, then check the checkout's result code, the fragment shown or the status message.
 * The last tests check the order-row adapter and the status screen's handling of response codes on
 * their own.
 */
package com.ixvenex.poker.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendStub
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.PaymentSettingsBinding
import com.ixvenex.poker.databinding.ReviewOrderRowLayoutBinding
import com.ixvenex.poker.network.awaitValue
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.view.adapter.OrderDetailsAdapter
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.ui.IdRes
import com.payu.ui.view.CheckoutActivity
import com.payu.ui.view.click
import com.payu.ui.view.fragments.AddCardFragment
import com.payu.ui.view.fragments.BankAccountDetailsFragment
import com.payu.ui.view.fragments.SavedCardsFragment
import com.payu.ui.view.labels
import com.payu.ui.view.row
import com.payu.ui.view.screen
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DepositTest {

    private val stub = BackendStub().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        System.setProperty("poker.baseUrl", stub.baseUrl)
        // The player is added and signed in by mobile number; the store is fresh for each test,
        // because the stub is built per test instance.
        stub.store.addUser("9876543210", "player1", "Secret@123")
        AppPreferences(app).putString("token", stub.store.signIn("9876543210"))
    }

    @After
    fun stopStub() {
        closeScreens()
        stub.stop()
    }

    /**
     * A deposit of 500 from the deposit screen, as HomeActivity opens it on the lobby's "deposit"
     * event, to the gateway, whose form [fill] edits before Pay now opens the checkout.
     */
    private inner class Deposit(fill: PayUMoneyActivity.() -> Unit = {}) {
        // The payment screen is built from a plain intent with no extras.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, Intent(app, PaymentActivity::class.java)).setup().get()
        val gatewayStart = payment.run {
            // The amount entered here must reach the gateway form's amount field, as the first
            // test checks.
            findViewById<EditText>(R.id.txnAmountId).setText("500")
            findViewById<View>(R.id.txnProcessBtn).performClick()
            // the started activities are the app's: a deposit before this one left its starts there
            awaitValue {
                shadowOf(this).nextStartedActivityForResult?.takeIf { it.intent.component!!.className == PayUMoneyActivity::class.java.name }
            }
        }
        // The gateway is built from the exact intent the payment screen started, so all of its
        // extras are present.
        val gateway = Robolectric.buildActivity(PayUMoneyActivity::class.java, gatewayStart.intent).setup().get()
        val checkoutStart = gateway.run {
            fill()
            findViewById<View>(R.id.pay_now_button).performClick()
            // The checkout start is read at once, without waiting, because Pay now starts it
            // within the click.
            shadowOf(this).nextStartedActivityForResult
        }
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, checkoutStart.intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

        fun modes(): RecyclerView = checkout.findViewById(IdRes.rv_other_options)

        /** Opens [mode] and picks the first option of its list. */
        fun pay(mode: String) {
            modes().row(mode).click()
            // The first row of the mode's list is the one chosen.
            checkout.screen().requireView().findViewById<RecyclerView>(IdRes.rvAllBanks).row(0).click()
        }

        /** Hands the checkout's answer back through the gateway; the status screen that follows. */
        fun status(): PaymentStatusActivity {
            // The checkout's result code and intent go back to the gateway, as if the request the
            // gateway made had returned.
            shadowOf(gateway).receiveResult(checkoutStart.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
            // The gateway must finish on that result; its own result is then handed on to the
            // payment screen.
            assertTrue(gateway.isFinishing)
            shadowOf(payment).receiveResult(gatewayStart.intent, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
            // the started activities are the app's: the gateway's and the checkout's starts come first
            val intent = awaitValue {
                shadowOf(payment).nextStartedActivity?.takeIf { it.component!!.className == PaymentStatusActivity::class.java.name }
            }
            return Robolectric.buildActivity(PaymentStatusActivity::class.java, intent).setup().get()
        }
    }

    @Test
    fun eachOfferedModeReachesAPaymentThatStaysPendingWhileUnpaid() {
        // Each round builds a fresh Deposit, so each mode is tried on an order of its own.
        for (mode in listOf("Net Banking", "UPI", "Wallets")) {
            val deposit = Deposit()
            // The gateway must receive the order id the store created last, which is the one for
            // this deposit.
            assertEquals(stub.store.lastOrderId(), deposit.gatewayStart.intent.getStringExtra("order_id"))
            assertEquals("500", deposit.gateway.findViewById<EditText>(R.id.etAmount).text.toString())
            // Cards is listed but left out of the loop; it has tests of its own below.
            assertEquals(listOf("Cards", "Net Banking", "UPI", "Wallets"), deposit.modes().labels())
            deposit.pay(mode)
            // Nothing is paid, so the checkout ends canceled, and the status screen then shows
            // pending.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(deposit.checkout).resultCode)

            val status = deposit.status()
            assertEquals(app.getString(R.string.payment_status_pending), status.findViewById<TextView>(R.id.tvPaymentMessage).text)
            // Play now must close the status screen.
            status.findViewById<View>(R.id.tvPlayNow).performClick()
            assertTrue(status.isFinishing)
        }
    }

    @Test
    fun withSiOnANetBankingBankAsksForTheAccountDetails() {
        // With SI switched on before Pay now, a net-banking bank leads to the account-details
        // form, and the checkout stays open.
        val deposit = Deposit { findViewById<SwitchCompat>(R.id.switch_si_on_off).isChecked = true }
        deposit.pay("Net Banking")
        assertTrue(deposit.checkout.screen() is BankAccountDetailsFragment)
        assertFalse(deposit.checkout.isFinishing)
    }

    @Test
    fun googlePayCollectTakesATenDigitPhoneNumber() {
        // this merchant's UPI is Google Pay's collect only, which asks for a phone number
        val deposit = Deposit { findViewById<EditText>(R.id.etKey).setText("CRMERCH02") }
        deposit.modes().row("UPI").click()
        // The add-new header opens the wallet form, which holds the phone field and Pay.
        deposit.checkout.screen().requireView().findViewById<View>(IdRes.rlHeaderAddNewCard).click()
        val wallet = deposit.checkout.screen().requireView()
        val phone = wallet.findViewById<EditText>(IdRes.etPhone)
        val pay = wallet.findViewById<View>(IdRes.btnPay)
        // The phone field comes filled with the signed-in player's mobile number.
        assertEquals("9876543210", phone.text.toString())
        assertTrue(pay.isEnabled)

        // Five digits disable Pay, and ten digits enable it again.
        phone.setText("98765")
        assertFalse(pay.isEnabled)
        phone.setText("9123456780")
        assertTrue(pay.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        pay.click()
        // Paying here ends with a canceled result and finishes the checkout.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(deposit.checkout).resultCode)
        assertTrue(deposit.checkout.isFinishing)
    }

    @Test
    fun cardsShowTheCustomersSavedCardsAndTheNoteForCards() {
        // A saved card is registered under "player1-cards", the same value the form's user
        // credential field receives below, before the Deposit is built.
        BaseApiLayer.savedCardsOf("player1-cards").add(PaymentMode(PaymentType.CARD, "Example Bank card",
            arrayListOf<PaymentOption>(SavedCardOption("Example Bank", "4111111111111111", "token1"))))
        val deposit = Deposit {
            findViewById<EditText>(R.id.etUserCredential).setText("player1-cards")
            findViewById<EditText>(R.id.et_custom_note_value).setText("No fee on cards")
            // The note category spinner is indexed by PaymentType ordinal, so selecting CARD's
            // ordinal ties the note to cards.
            findViewById<Spinner>(R.id.et_custom_note_category_value).setSelection(PaymentType.CARD.ordinal)
        }
        // The saved card must appear among the checkout's quick options.
        assertEquals(listOf("Example Bank card"), deposit.checkout.findViewById<RecyclerView>(IdRes.rv_quick_options).labels())

        deposit.modes().row("Cards").click()
        val cards = deposit.checkout.screen().requireView()
        assertEquals(View.VISIBLE, cards.findViewById<View>(IdRes.tv_si_summary_title_layout).visibility)
        assertEquals("No fee on cards", cards.findViewById<TextView>(IdRes.tv_si_summary_title).text.toString())
    }

    @Test
    fun cardsWithNoSavedCardHandOnToTheAddCardScreen() {
        val deposit = Deposit()
        deposit.modes().row("Cards").click()
        // The looper is idled so the move to the add-card screen has run before the fragments are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(deposit.checkout.screen() is AddCardFragment)
        // No saved-cards fragment may be left behind when there is no saved card.
        assertTrue(deposit.checkout.supportFragmentManager.fragments.none { it is SavedCardsFragment })
    }

    @Test
    fun orderRowsKeepTheirPlacesWhenARowIsRemoved() {
        // Only the gateway form is needed here, but Deposit still runs the whole flow through to
        // the checkout.
        val form = bindingOf<PaymentSettingsBinding>(Deposit().gateway)
        val adapter = form.listRecycler.adapter as OrderDetailsAdapter
        // row(position) brings the recycler to that position so its view holder is bound, and only
        // then is the holder's binding taken.
        fun row(position: Int): ReviewOrderRowLayoutBinding {
            form.listRecycler.row(position)
            return (form.listRecycler.findViewHolderForAdapterPosition(position) as OrderDetailsAdapter.OrderDetailsViewHolder).binding
        }
        // Two saves add two rows below the first, which gives three rows at positions 0 to 2.
        form.saveButton.performClick()
        form.saveButton.performClick()
        row(1).firstEditText.setText("Eggs")
        row(2).firstEditText.setText("Bread")
        // Removing Eggs at position 1 moves Bread up to position 1, and the edit that follows must
        // change Bread's item.
        row(1).deleteImage.performClick()
        // the row that was below the removed one is edited
        row(1).firstEditText.setText("Butter")
        // The first row's key is Milk; with Eggs gone and Bread renamed to Butter, two items
        // remain.
        assertEquals(listOf("Milk", "Butter"), adapter.items.map { it.key })
        // Deleting row 1 again leaves a single row, and that row's delete icon must be hidden.
        row(1).deleteImage.performClick()
        // the last row can't be removed
        assertEquals(View.GONE, row(0).deleteImage.visibility)
    }

    /**
     * Builds the status screen with a chosen response code, an amount of 500 and a balance of
     * "1500".
     */
    private fun status(code: Int) = Robolectric.buildActivity(PaymentStatusActivity::class.java,
        Intent(app, PaymentStatusActivity::class.java).putExtra("payment_response_code", code)
            .putExtra("payment_amount", 500L).putExtra("payment_current_balance", "1500")).setup().get()

    @Test
    fun statusScreenShowsSuccessOrFailureAsTheCodeSays() {
        // Code 1046 must give the success message, the amount shown as "₹ 500" and a hidden query
        // link.
        val success = status(1046)
        assertEquals(app.getString(R.string.payment_status_success), success.findViewById<TextView>(R.id.tvPaymentMessage).text)
        assertEquals("₹ 500", success.findViewById<TextView>(R.id.tvDepositFunds).text)
        assertEquals(View.GONE, success.findViewById<View>(R.id.tvQuery).visibility)

        // Code 1001 must give the failure message, a hidden amount and a visible query link.
        val failure = status(1001)
        assertEquals(app.getString(R.string.payment_status_fail), failure.findViewById<TextView>(R.id.tvPaymentMessage).text)
        assertEquals(View.GONE, failure.findViewById<View>(R.id.tvDepositFunds).visibility)
        assertEquals(View.VISIBLE, failure.findViewById<View>(R.id.tvQuery).visibility)
    }
}
