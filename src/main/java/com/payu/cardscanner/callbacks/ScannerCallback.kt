/*
 * Receives the scan outcome: a CardResult on success, or a PUError.
 */
package com.payu.cardscanner.callbacks

import com.payu.cardscanner.model.CardResult
import com.payu.cardscanner.model.PUError

interface ScannerCallback {
    fun onResult(result: CardResult)
    fun onError(error: PUError)
}
