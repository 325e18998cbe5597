/*
 * Deposit flow in three steps. requestTransaction validates the amount and token, then asks the
 * view model for a transaction. handlePaymentData keeps the returned order id and launches
 * PayUMoneyActivity with the payment data. When that activity returns, gatewayLauncher ignores its
 * result code and asks the server for the order's status, and handlePaymentStatus passes that
 * status to PaymentStatusActivity and closes this screen. orderId is the state shared between the
 * second and third steps.
 */
package com.ixvenex.poker.view

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.TransactionFormBinding
import com.ixvenex.poker.model.PaymentDataModel
import com.ixvenex.poker.model.PaymentStatusModel
import com.ixvenex.poker.model.TransactionRequestModel
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.NetworkUtils
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.viewmodel.PaytmViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Deposit: the amount and the UPI option go to init-transaction; the payment data it answers opens
 * the gateway (PayUMoneyActivity). Whatever the gateway says, the server's payment status for the
 * order decides what PaymentStatusActivity shows.
 */
@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity() {

    private lateinit var binding: TransactionFormBinding
    private lateinit var preferenceManager: AppPreferences
    private val viewModel: PaytmViewModel by viewModels()
    /**
     * Set in handlePaymentData just before the gateway is launched and read when the gateway
     * returns.
     */
    private var orderId: String? = null

    private val gatewayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // If the token or the order id is null, no status request is made and the screen stays
            // as it is.
            val token = preferenceManager.getString("token")
            val order = orderId
            if (token != null && order != null) viewModel.sendPaymentStatus(token, order)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)
        preferenceManager = AppPreferences(this)
        binding.txnProcessButton.setOnClickListener { requestTransaction() }
        observeNonNull(viewModel.paymentDataLiveData, ::handlePaymentData)
        observeNonNull(viewModel.paymentStatusLiveData, ::handlePaymentStatus)
    }

    private fun requestTransaction() {
        // toIntOrNull gives null for "", "12.5" or a value too large for an Int, and the next
        // check rejects these as well as "0" or "-5"; "500" passes as 500.
        val amount = binding.txnAmountInput.text.toString().trim().toIntOrNull()
        val token = preferenceManager.getString("token")
        when {
            amount == null || amount <= 0 ->
                binding.txnAmountInput.error = getString(R.string.payment_enter_valid_amount)
            !NetworkUtils.isNetworkAvailable(this) -> NetworkUtils.showNetworkErrorToast(this)
            // No stored token means no session: the user goes to login and this screen closes.
            token == null -> {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
            else -> viewModel.doTransactionRequest(
                token,
                TransactionRequestModel(
                    amount = amount,
                    isUpi = binding.environmentCheckbox.isChecked,
                    purchaseFrom = "payu",
                    platFormType = "Android"
                )
            )
        }
    }

    private fun handlePaymentData(result: Resource<BaseResponse<PaymentDataModel>>) {
        if (result is Resource.Loading) {
            ViewVisibility.show(binding.progressBar)
            return
        }
        ViewVisibility.hide(binding.progressBar)
        val response = result.data
        val paymentData = response?.data?.paymentData
        // A Toast is shown for an error result, for any code other than 200, or for a reply
        // without an order id. The smart cast below relies on this check, since paymentData is
        // non-null after it.
        if (result !is Resource.Success || response?.code != 200 || paymentData?.orderId == null) {
            Toast.makeText(this, response?.message ?: getString(R.string.payment_failed_to_start), Toast.LENGTH_LONG).show()
            return
        }
        // Kept for gatewayLauncher, which asks for this order's status once the gateway returns.
        orderId = paymentData.orderId
        binding.orderInput.setText(paymentData.orderId)
        binding.txnTokenInput.setText(paymentData.txnToken)
        binding.midInput.setText(paymentData.mid)
        gatewayLauncher.launch(
            Intent(this, PayUMoneyActivity::class.java)
                .putExtra("key", paymentData.key)
                .putExtra("order_id", paymentData.orderId)
                .putExtra("amount", paymentData.amount)
                .putExtra("phone", paymentData.prefill?.contact)
        )
    }

    private fun handlePaymentStatus(result: Resource<BaseResponse<PaymentStatusModel>>) {
        if (result is Resource.Loading) {
            ViewVisibility.show(binding.progressBar)
            return
        }
        ViewVisibility.hide(binding.progressBar)
        val response = result.data
        val status = response?.data
        // A missing reply gives code 0, amount 0L and null texts, so the status screen still
        // opens.
        startActivity(
            Intent(this, PaymentStatusActivity::class.java)
                .putExtra("payment_response_code", response?.code ?: 0)
                .putExtra("payment_amount", status?.amount ?: 0L)
                .putExtra("payment_status", status?.status)
                .putExtra("payment_txn_date", status?.txnDate)
                .putExtra("payment_txn_ref_number", status?.txnRefNumber)
                .putExtra("payment_current_balance", status?.currentBalance)
        )
        // Closing here means back from the status screen skips the filled-in form.
        finish()
    }
}
