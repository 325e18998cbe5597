/*
 * Packs the held hash string and a given hash name into a string map tagged with hash type V2.
 */
package com.payu.checkoutpro.factory

import com.payu.base.models.PayUPaymentParams

class HashParamsFactory(val paymentParams: PayUPaymentParams) {

    var hashString: String? = null

    fun buildHashParams(hashName: String): HashMap<String, String> {
        val hashParams = HashMap<String, String>()
        // A null hashString becomes the literal text "null" here, not an empty value.
        hashParams["hashString"] = hashString.toString()
        hashParams["hashName"] = hashName
        hashParams["hashType"] = "V2"
        return hashParams
    }

}
