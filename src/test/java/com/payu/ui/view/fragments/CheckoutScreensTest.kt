/*
 * Drives the checkout screens with Robolectric against a BaseApiLayer built with BackendStub's
 * merchant key and installed in SdkUiInitializer.apiLayer. open starts CheckoutActivity, drains
 * the main looper and taps a payment mode by its label. Each test then works the fragment now
 * shown in the container. Covered are bank search, UPI id checks and server verification before
 * paying, saved cards with view-more and deletion, and bank account details with the IFSC check
 * and bottom sheets.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendStub
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.BaseConfig
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.ui.IdRes
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.CheckoutActivity
import com.payu.ui.view.click
import com.payu.ui.view.row
import com.payu.ui.view.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CheckoutScreensTest {

    /** The payment server with this backend's merchant key, so the modes are the ones it offers. */
    private fun server(siParams: PayUSIParams? = null, savedCards: Int = 0): BaseApiLayer {
        // Amount "100.00", null second argument, optional SI params and the stub's merchant key;
        // saved cards are added straight to savedOptions.
        val api = BaseApiLayer(PayUPaymentParams("100.00", null, siParams, BackendStub.MERCHANT_KEY), BaseConfig())
        for (i in 1..savedCards) {
            // Each card number ends in its two-digit index; for example, card 3 is
            // 4111111111111103.
            val card = SavedCardOption("Bank $i", "41111111111111%02d".format(i), "token$i")
            api.savedOptions.add(PaymentMode(PaymentType.CARD, "Card $i", arrayListOf<PaymentOption>(card)))
        }
        // Set before any activity is built, so the screens find this api layer.
        SdkUiInitializer.apiLayer = api
        return api
    }

    /**
     * Clicks and text changes post work to the main looper; idle runs that work so the views
     * reflect it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(mode: String): CheckoutActivity {
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        // The mode list fills after setup, hence the idle before looking up the row by label.
        idle()
        activity.findViewById<RecyclerView>(IdRes.rv_other_options).row(mode).click()
        return activity
    }

    @Test
    fun bankSearchFiltersTheListAndSaysWhenNothingMatches() {
        server()
        val view = open("Net Banking").screen().requireView()
        val search = view.findViewById<SearchView>(IdRes.searchView)
        val banks = view.findViewById<RecyclerView>(IdRes.rvAllBanks)

        search.setQuery("gramin", false)
        idle()
        // "gramin" narrows the bank list to one entry.
        assertEquals(1, banks.adapter!!.itemCount)

        search.setQuery("axis", false)
        idle()
        // "axis" matches no bank, so the list hides and the error row shows the not-found text
        // with the query.
        assertEquals(View.VISIBLE, view.findViewById<View>(IdRes.llSearchError).visibility)
        assertEquals(View.GONE, banks.visibility)
        assertEquals(view.context.getString(R.string.payu_no_results_found_related_to, "axis"),
            view.findViewById<TextView>(IdRes.tvSearchErrorText).text.toString())
    }

    @Test
    fun upiIdIsCheckedThenVerifiedWithTheServerBeforeItPays() {
        val api = server()
        // setPaid(true) makes the payment succeed, so the activity ends with RESULT_OK.
        api.setPaid(true)
        val activity = open("UPI")
        // The add-new header opens the WalletFragment where the UPI id is typed.
        activity.screen().requireView().findViewById<View>(IdRes.rlHeaderAddNewCard).click()
        val wallet = activity.screen() as WalletFragment
        val view = wallet.requireView()
        val input = view.findViewById<EditText>(IdRes.etPhone)
        val verify = view.findViewById<TextView>(IdRes.tvVerifyNumber)
        val pay = view.findViewById<View>(IdRes.btnPay)

        input.setText("someone@")
        idle()
        // Verify stays disabled for "someone@", which has nothing after the @, and turns on once a
        // handle follows.
        assertFalse(verify.isEnabled)
        input.setText("someone@okaxis")
        idle()
        assertTrue(verify.isEnabled)

        verify.click()
        // The id is not in registeredVpas yet, so the server's answer is shown as invalid and pay
        // stays disabled.
        assertEquals(view.context.getString(R.string.payu_invalid_upi_id), view.findViewById<TextView>(IdRes.tvVerifiedText).text.toString())
        assertFalse(pay.isEnabled)

        // After the id is registered, the same verify succeeds and enables pay.
        api.registeredVpas.add("someone@okaxis")
        verify.click()
        assertTrue(pay.isEnabled)
        // Two seconds of posted work run before the pay click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        pay.click()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun savedCardsShowMoreOnDemandAndADeletedCardLeavesTheServer() {
        // With twelve saved cards, the view-all list shows between 1 and 11 of them plus a
        // view-more row.
        val api = server(savedCards = 12)
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(IdRes.tvViewAll).click()
        val list = activity.screen().requireView()
        val cards = list.findViewById<RecyclerView>(IdRes.rcvSavedCards)
        assertTrue(cards.adapter!!.itemCount in 1..11)
        assertEquals(View.VISIBLE, list.findViewById<View>(IdRes.viewMoreCards).visibility)

        list.findViewById<View>(IdRes.viewMoreCards).click()
        // View more reveals all 12 cards.
        assertEquals(12, cards.adapter!!.itemCount)

        list.findViewById<View>(IdRes.tvManage).click()
        val manage = activity.screen()
        val managed = manage.requireView().findViewById<RecyclerView>(IdRes.rcvSavedCards)
        val shown = managed.adapter!!.itemCount
        (managed.row(0) as android.view.ViewGroup).getChildAt(1).click()
        val sheet = activity.supportFragmentManager.findFragmentByTag("savedCardBottomSheet")!!
        sheet.requireView().findViewById<View>(IdRes.tvYes).click()

        // Yes removes the card from the api's saved options, 12 down to 11, and the managed list
        // shrinks by one.
        assertEquals(11, api.savedOptions.size)
        assertEquals(shown - 1, managed.adapter!!.itemCount)
    }

    @Test
    fun bankAccountDetailsCheckTheIfscAndTakeTheAccountTypeFromItsSheet() {
        // With SI params, picking a bank leads to BankAccountDetailsFragment, as asserted below.
        server(siParams = PayUSIParams())
        val activity = open("Net Banking")
        activity.screen().requireView().findViewById<RecyclerView>(IdRes.rvAllBanks).row(0).click()
        val screen = activity.screen()
        assertTrue(screen is BankAccountDetailsFragment)
        val view = screen.requireView()
        // Focuses each field before setting its text, as a user would.
        fun type(id: Int, text: String) = view.findViewById<EditText>(id).apply { requestFocus(); setText(text) }

        type(IdRes.et_account_number, "123456789012")
        type(IdRes.et_account_holder_name, "Asha Rao")
        type(IdRes.etIfsc, "hdfc00012345")
        idle()
        // The IFSC is upper-cased and cut to 11 characters: "hdfc00012345" becomes "HDFC0001234",
        // which shows no error.
        assertEquals("HDFC0001234", view.findViewById<EditText>(IdRes.etIfsc).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(IdRes.tvIfscError).visibility)
        type(IdRes.etIfsc, "HDFC1001234")
        idle()
        // "HDFC1001234" differs from the accepted code only in its fifth character, 1 instead of
        // 0, and that brings up the error.
        assertEquals(View.VISIBLE, view.findViewById<View>(IdRes.tvIfscError).visibility)
        type(IdRes.etIfsc, "HDFC0001234")

        view.findViewById<View>(IdRes.et_account_type).click()
        val sheet = activity.supportFragmentManager.findFragmentByTag("AccountType_Bottom_Sheet_Tag")!!
        sheet.requireView().findViewById<RadioButton>(R.id.rb_savings).performClick()
        idle()
        // Choosing savings in the account type sheet writes "Savings" into the field.
        assertEquals("Savings", view.findViewById<EditText>(IdRes.et_account_type).text.toString())

        view.findViewById<View>(IdRes.et_verification_mode).click()
        activity.supportFragmentManager.findFragmentByTag("VerificationMode_Bottom_Sheet_Tag")!!
            .requireView().findViewById<View>(IdRes.rb_net_banking).click()
        val pay = view.findViewById<View>(IdRes.btnPay)
        // With every field filled and net banking chosen as the verification mode, pay is enabled,
        // and a click finishes the activity.
        assertTrue(pay.isEnabled)
        pay.click()
        assertTrue(activity.isFinishing)
    }
}
