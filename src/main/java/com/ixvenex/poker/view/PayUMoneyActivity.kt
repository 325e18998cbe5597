package com.ixvenex.poker.view

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.PaymentSettingsBinding
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.view.adapter.OrderDetailsAdapter
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.BaseConfig
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.parser.utils.CustomNoteParser
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.CheckoutActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The payment gateway: shows the order that PaymentActivity hands in (key, amount, phone) with its
 * review-order rows, and Pay now opens the payment SDK's checkout with what the form holds (the
 * user credential, SI on or off, a custom note). The checkout's answer goes back to PaymentActivity,
 * with the order id, as this activity's result.
 */
@AndroidEntryPoint
class PayUMoneyActivity : Hilt_PayUMoneyActivity() {

    private lateinit var binding: PaymentSettingsBinding
    private val orderDetailsAdapter = OrderDetailsAdapter()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val checkoutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode, Intent().putExtra("order_id", intent.getStringExtra("order_id")))
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payu_money)
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)
        // etKey, etAmount and etPhone
        binding.accountNumberInput.setText(intent.getStringExtra("key"))
        binding.amountInput.setText(intent.getStringExtra("amount"))
        binding.addressInput.setText(intent.getStringExtra("phone"))
        // rvReviewOrder and btnAddItem
        binding.listRecycler.layoutManager = LinearLayoutManager(this)
        binding.listRecycler.adapter = orderDetailsAdapter
        binding.saveButton.setOnClickListener { orderDetailsAdapter.addEmptyRow() }
        // the custom note's payment type (et_custom_note_category_value)
        binding.customNoteInclude.noteCategorySpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, PaymentType.values().map { it.name })
        // pay_now_button
        binding.submitButton.setOnClickListener { openCheckout() }
    }

    private fun openCheckout() {
        // switch_si_on_off, etKey and etUserCredential
        val params = PayUPaymentParams(
            binding.amountInput.text.toString(),
            binding.addressInput.text.toString(),
            if (binding.darkModeToggle.isChecked) PayUSIParams() else null,
            binding.accountNumberInput.text.toString().trim(),
            binding.nameInput.text.toString().trim().ifEmpty { null }
        )
        // et_custom_note_value, shown on the payment type chosen beside it
        val note = binding.customNoteInclude
        // A single note in the list-of-maps form given to the parser, with its category as a
        // one-item list.
        val notes = CustomNoteParser.parseCustomNotes(arrayListOf(hashMapOf<String, Any>(
            "custom_note" to note.customNoteValueInput.text.toString(),
            "custom_note_category" to arrayListOf(note.noteCategorySpinner.selectedItem.toString())
        )))
        // The checkout intent carries no extras, so the parameters reach the checkout only through
        // this apiLayer, which must be set before the launch.
        SdkUiInitializer.apiLayer = BaseApiLayer(params, BaseConfig(customNoteDetails = notes))
        checkoutLauncher.launch(Intent(this, CheckoutActivity::class.java))
    }
}
