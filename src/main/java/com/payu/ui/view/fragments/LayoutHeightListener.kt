/*
 * Global-layout listener that reports a height to SavedCardsFragment's view model and then calls
 * observeSavedOptionsLoaded, doing nothing while the fragment has no context.
 */
package com.payu.ui.view.fragments

import android.view.ViewTreeObserver
import com.payu.ui.model.utils.ViewUtils

class LayoutHeightListener(private val owner: SavedCardsFragment) :  ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        owner.context?.let {
            owner.layoutListener = this
            // With shouldHideAddCard set, a positive keyboardHeight wins over the transparent
            // layout's measured height; otherwise a positive savedHeight wins, else pendingIndex,
            // taken once from the measured height while still 0, is reported.
            if (owner.shouldHideAddCard) {
                if (ViewUtils.keyboardHeight > 0)
                    owner.viewModel?.onHeightChanged(ViewUtils.keyboardHeight)
                else owner.viewModel?.onHeightChanged(owner.transparentLayout?.measuredHeight)
            } else
                if (ViewUtils.savedHeight > 0)
                    owner.viewModel?.onHeightChanged(ViewUtils.savedHeight)
                else {
                    if (owner.pendingIndex == 0) owner.pendingIndex = owner.transparentLayout?.measuredHeight!!
                    owner.viewModel?.onHeightChanged(owner.pendingIndex)
                }

            owner.observeSavedOptionsLoaded()
        }

    }
}
