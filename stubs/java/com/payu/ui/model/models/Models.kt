// Stand-in for the payment SDK's UI models (com.payu.ui.model.models): a fragment to show, and the
// state of the quick (saved) options row.
package com.payu.ui.model.models

import androidx.fragment.app.Fragment
import com.payu.base.models.PaymentMode

class FragmentModel {
    var fragment: Fragment? = null
    var addToBackStack: Boolean = true
    var tag: String? = null
}

class PaymentOptionsState(val paymentModes: ArrayList<PaymentMode>?, val locked: Boolean)
