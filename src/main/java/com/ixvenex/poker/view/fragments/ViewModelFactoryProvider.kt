/*
 * Picks the factory used to build a view model: the owner's default factory when the owner offers
 * one, otherwise the fragment's own default factory.
 */
package com.ixvenex.poker.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reading owner.value here creates the lazy owner on the first call.
     */
    override fun invoke() =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (fragment.defaultViewModelProviderFactory)
}
