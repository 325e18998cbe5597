package com.ixvenex.poker.utils

import android.app.Activity
import android.app.AlertDialog

/**
 * The update screen's status message. Its OK button hands on to the activity's ConfirmListener
 * (the update screen installs again) when confirm is true, else it only closes the dialog.
 */
class ExistingAppDialog(private val activity: Activity) {

    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * With confirm, back and outside taps are blocked, so OK is the only way out. The listener is
     * the constructor's activity, not this parameter.
     */
    fun showStatusDialog(activity: Activity, message: String, confirm: Boolean) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(!confirm)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (confirm) (this.activity as? ConfirmListener)?.onConfirm()
            }
            .show()
    }
}
