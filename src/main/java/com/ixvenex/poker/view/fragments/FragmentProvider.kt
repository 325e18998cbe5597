/*
 * Hands back the fragment captured at construction, unchanged, on every call.
 */
package com.ixvenex.poker.view.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
