/*
 * Shows the outcome of a payment by reading the result from the launching intent and switching the
 * layout's icon, texts and visibilities to one of three states. onCreate inflates the layout with
 * data binding before getData runs, because showPaymentStatus writes through binding. getData
 * copies the extras into fields and then calls showPaymentStatus. Both click handlers send control
 * to the back dispatcher, so leaving works like a back press. onStart and onStop tie the analytics
 * session to the time the activity is visible.
 */
package com.ixvenex.poker.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.PaymentStatusBinding
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.viewmodel.PaymentStatusViewModel
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentStatusActivity : Hilt_PaymentStatusActivity() {

    /**
     * getIntExtra returns a plain Int, so after getData this holds a value, and a missing extra
     * gives 0, which falls into the failure branch.
     */
    private var responseCode: Int? = 0
    /**
     * A missing extra leaves 0, so a success screen would read "₹ 0".
     */
    private var amount: Long = 0
    private var status: String? = ""
    private var txnDate: String? = ""
    private var txnRefNumber: String? = ""
    /**
     * Shown as text only, never parsed, so it appears exactly as the sender formatted it.
     */
    private var currentBalance: String? = ""

    private val viewModel: PaymentStatusViewModel by viewModels()

    private lateinit var binding: PaymentStatusBinding

    /**
     * Depends on binding already being assigned, which onCreate does before calling this.
     */
    private fun getData() {
        responseCode = intent.getIntExtra("payment_response_code", 0)
        amount = intent.getLongExtra("payment_amount", 0)
        status = intent.getStringExtra("payment_status")
        txnDate = intent.getStringExtra("payment_txn_date")
        txnRefNumber = intent.getStringExtra("payment_txn_ref_number")
        currentBalance = intent.getStringExtra("payment_current_balance")

        showPaymentStatus()
    }

    // 1046 = success, 1018 = pending, anything else = failure
    private fun showPaymentStatus() {
        try {
            // Success shows the deposited amount and balance rows and hides the query, divider and
            // email rows. For example, code 1046 with amount 1500 shows "₹ 1500".
            if (responseCode != null && responseCode == 1046) {

                binding.let {
                    it.depositFundsText.visibility = View.VISIBLE
                    it.yourBalanceTitle.visibility = View.VISIBLE
                    it.yourBalanceText.visibility = View.VISIBLE
                    it.divider.visibility = View.GONE
                    it.queryText.visibility = View.GONE
                    it.emailLink.visibility = View.GONE
                    it.queryFailText.visibility = View.GONE
                    it.paymentStatusImage.setImageResource(R.drawable.ic_green_tick)
                    it.paymentMessage.text = resources.getString(R.string.payment_status_success)
                    it.depositFundsTitle.text = resources.getString(R.string.deposited_funds)
                    // The raw Long is printed without grouping or decimals.
                    it.depositFundsText.text = "₹ $amount"
                    it.yourBalanceTitle.text = resources.getString(R.string.your_balance)
                    it.yourBalanceText.text = "₹ $currentBalance"
                    it.playNowText.text = resources.getString(R.string.play_now)

                }
            } else if (responseCode != null && responseCode == 1018) {

                binding.let {
                    it.depositFundsText.visibility = View.GONE
                    it.yourBalanceTitle.visibility = View.GONE
                    it.divider.visibility = View.VISIBLE
                    it.queryText.visibility = View.VISIBLE
                    it.emailLink.visibility = View.VISIBLE
                    it.queryFailText.visibility = View.VISIBLE
                    it.yourBalanceText.visibility = View.GONE
                    it.paymentStatusImage.setImageResource(R.drawable.ic_blue_pending)
                    it.paymentMessage.text = resources.getString(R.string.payment_status_pending)
                    it.depositFundsTitle.text = resources.getString(R.string.payment_pending_message)
                    it.playNowText.text = resources.getString(R.string.okay)
                    it.queryText.text = resources.getString(R.string.query1)
                    it.emailLink.text = resources.getString(R.string.email)
                    it.queryFailText.text = resources.getString(R.string.query2)
                    it.yourBalanceText.text = "₹ $currentBalance"
                }
            } else {
                // Failure shows the query rows like pending, but yourBalanceText stays visible
                // while its title is hidden.
                binding.let {
                    it.depositFundsText.visibility = View.GONE
                    it.yourBalanceTitle.visibility = View.GONE
                    it.divider.visibility = View.VISIBLE
                    it.queryText.visibility = View.VISIBLE
                    it.emailLink.visibility = View.VISIBLE
                    it.queryFailText.visibility = View.VISIBLE
                    it.yourBalanceText.visibility = View.VISIBLE
                    it.paymentStatusImage.setImageResource(R.drawable.ic_red_cross)
                    it.paymentMessage.text = resources.getString(R.string.payment_status_fail)
                    it.depositFundsTitle.text = resources.getString(R.string.payment_again)
                    it.playNowText.text = resources.getString(R.string.okay)
                    it.queryText.text = resources.getString(R.string.query1)
                    it.emailLink.text = resources.getString(R.string.email)
                    it.queryFailText.text = resources.getString(R.string.query2)
                    it.yourBalanceText.text = "₹ $currentBalance"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before getData, since every branch in showPaymentStatus writes through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_status)
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)

        getData()

        // A tap anywhere on the root layout leaves the screen, not only on the button.
        binding.mainLayout.setOnClickListener {
            onHomeClicked(it)
        }

        binding.playNowText.setOnClickListener {
            onOkayClicked(it)
        }
    }


    override fun onStart() {
        super.onStart()
        // Paired with the stop call in onStop, so tracking covers only the visible span.
        WebEngage.get().analytics().start(this)
    }

    override fun onStop() {
        super.onStop()
        WebEngage.get().analytics().stop(this)
    }

    private fun onHomeClicked(view: View) {
        // Routes through the dispatcher, so a registered back callback runs first. Otherwise the
        // activity finishes.
        this.onBackPressedDispatcher.onBackPressed()
    }

    private fun onOkayClicked(view: View) {
        this.onBackPressedDispatcher.onBackPressed()
    }

    fun inject2() {

    }
}
