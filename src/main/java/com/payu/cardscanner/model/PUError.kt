/*
 * Error passed to ScannerCallback.onError, pairing an ErrorKind with a message from string
 * resources.
 */
package com.payu.cardscanner.model

data class PUError(
    var kind: ErrorKind? = null,
    var errorDescription: String? = null
)
