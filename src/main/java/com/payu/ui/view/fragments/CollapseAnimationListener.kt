/*
 * Listens to a collapse animation of AddCardFragment: when it ends, the owner's isBannerHiding
 * flag is cleared and nameOnCardLayout is hidden; start and repeat do nothing.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.view.animation.Animation

class CollapseAnimationListener(private val owner: AddCardFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        owner.isBannerHiding = false
        owner.nameOnCardLayout?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
