// Stand-in for the payment SDK's add-card screen (com.payu.ui.view.fragments.AddCardFragment):
// the card number and expiry fields, formatted by the project's CardTextWatcher.
package com.payu.ui.view.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.payu.ui.IdRes
import com.payu.ui.R
import com.payu.ui.view.CardTextWatcher

class AddCardFragment : Fragment() {
    var isBannerHiding = false
    var nameOnCardLayout: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val cardNumber = EditText(context).apply {
            id = IdRes.et_add_card
            hint = getString(R.string.payu_card_number)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        val expiry = EditText(context).apply {
            id = IdRes.etExpiry
            hint = getString(R.string.payu_expiry)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        cardNumber.addTextChangedListener(CardTextWatcher(cardNumber, 5, ' ', null))
        expiry.addTextChangedListener(CardTextWatcher(expiry, 3, '/', null))
        layout.addView(cardNumber)
        layout.addView(expiry)
        return layout
    }
}
