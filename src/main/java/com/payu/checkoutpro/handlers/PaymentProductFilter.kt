/*
 * Trims a payment-product list in place to the allowed types, and tests whether a payment status
 * is in an eligible state. The list is changed directly, so callers see the filtered result in
 * their own list.
 */
package com.payu.checkoutpro.handlers

import com.payu.base.models.PaymentState
import com.payu.india.Model.PaymentProductDetails
import com.payu.india.Model.PaymentStatusDetails

object PaymentProductFilter {

    fun filterProducts(
        paymentProductDetailsList: ArrayList<*>,
        filteredProducts: Array<String>
    ) {
        paymentProductDetailsList.let {
            if (it.size > 0) {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    // Each element must be a PaymentProductDetails, or the cast throws
                    // ClassCastException.
                    val paymentProductDetails = iterator.next() as PaymentProductDetails
                    if (!filteredProducts.contains(paymentProductDetails.getType())) {
                        // Removing through the iterator avoids ConcurrentModificationException.
                        // For example, allowed types ["UPI"] on a list of UPI and CARD drops only
                        // CARD.
                        iterator.remove()
                    }
                }
            }
        }
    }

    fun isEligibleState(status: PaymentStatusDetails): Boolean {

        // Only the Default, INTENT and VPAEligibility states count as eligible.
        return status.getState() == PaymentState.Default.name ||
                status.getState() == PaymentState.INTENT.name ||
                status.getState() == PaymentState.VPAEligibility.name
    }
}
