package com.ixvenex.poker.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Construction stores owner untouched; nothing is read from it until invoke runs.
 */
class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    // Resolves the lazily created owner and returns its store
    override fun invoke() = owner.value.viewModelStore
}
