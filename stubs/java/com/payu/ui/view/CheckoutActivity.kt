// Stand-in for the payment SDK's checkout activity, which hosts the checkout screens: it opens on
// CheckoutPaymentOptionsFragment and shows each fragment that the screens ask for. The payment
// server's answer ends it: RESULT_OK when paid, RESULT_CANCELED otherwise.
package com.payu.ui.view

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.fragments.CheckoutPaymentOptionsFragment
import com.payu.ui.viewmodel.ActivityViewModel

class CheckoutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val apiLayer = SdkUiInitializer.apiLayer
        if (apiLayer == null) {
            finish()
            return
        }
        setContentView(FrameLayout(this).apply { id = R.id.payu_checkout_container })
        apiLayer.setPaymentResultListener { _, paid ->
            setResult(if (paid) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
        val viewModel = ViewModelProvider(this)[ActivityViewModel::class.java]
        viewModel.loadFragment.observe(this) { model ->
            val fragment = model.fragment ?: return@observe
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.payu_checkout_container, fragment, model.tag)
                if (model.addToBackStack) addToBackStack(model.tag)
            }.commit()
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.payu_checkout_container, CheckoutPaymentOptionsFragment())
                .commit()
        }
    }
}
