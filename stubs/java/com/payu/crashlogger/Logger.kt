// Stand-in for the crash logger SDK's internal logger: writes its lines to the Android log.
package com.payu.crashlogger

import android.util.Log

internal object Logger {

    fun log(message: String) {
        Log.d("PayUCrashLogger", message)
    }
}
