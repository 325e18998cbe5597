/*
 * Fragment base that calls initView from onCreate, before onCreateView, so no view hierarchy
 * exists yet.
 */
package com.ixvenex.poker.base

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
