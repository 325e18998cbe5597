/*
 * Mutable holder; primary is checked for HIGH confidence, while number and expiry are set just
 * before reporting.
 */
package com.payu.cardscanner.model

class CardResult {

    var primary: TextCandidate? = null
    var number: TextCandidate? = null
    var expiry: TextCandidate? = null
}
