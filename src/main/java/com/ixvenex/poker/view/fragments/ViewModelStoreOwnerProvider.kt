/*
 * Calls the given provider and casts its result to a ViewModelStoreOwner, which throws if the
 * result is null or of another type.
 */
package com.ixvenex.poker.view.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = provider() as ViewModelStoreOwner
}
