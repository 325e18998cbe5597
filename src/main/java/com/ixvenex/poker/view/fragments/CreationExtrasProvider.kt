/*
 * Supplies the CreationExtras used to build a view model, trying an explicit producer first, then
 * the owner's defaults, then an empty set.
 */
package com.ixvenex.poker.view.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * A producer's result is non-null, so the lazy owner is only resolved when no producer is
     * given; an owner without default-factory support falls through to Empty.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
