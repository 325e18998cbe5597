package com.ixvenex.poker.utils

import android.view.View
import android.widget.ProgressBar

object FastDialogs {

    /**
     * Shows the loader that the caller's layout already holds.
     */
    fun showCustomLoader(progressBar: ProgressBar) {
        // Nothing here hides it again; the caller must do that itself.
        progressBar.visibility = View.VISIBLE
    }
}
