/*
 * Bottom-sheet base that calls the subclass's initView from onCreate, before any view exists, so
 * initView cannot touch views.
 */
package com.ixvenex.poker.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
