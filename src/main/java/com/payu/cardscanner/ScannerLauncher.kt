/*
 * Keeps one scanner callback in a process-wide object. start stores the callback before launching
 * CardScannerActivity, which reads it through getCallback; each call replaces the previous
 * callback.
 */
package com.payu.cardscanner

import android.content.Context
import android.content.Intent
import com.payu.cardscanner.callbacks.ScannerCallback

object ScannerLauncher {

    private var callback: ScannerCallback? = null

    fun getCallback(): ScannerCallback? {
        return callback
    }

    fun start(context: Context, scannerCallback: ScannerCallback) {
        val intent = Intent(context, CardScannerActivity::class.java)
        callback = scannerCallback
        context.startActivity(intent)
    }
}
