package com.ixvenex.poker.utils

import android.view.View

/**
 * A hidden view is GONE, so it leaves no gap in the layout.
 */
object ViewVisibility {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}

/**
 * Extension forms of ViewVisibility.show and hide for use on a view.
 */
fun View.show() = ViewVisibility.show(this)

fun View.hide() = ViewVisibility.hide(this)
