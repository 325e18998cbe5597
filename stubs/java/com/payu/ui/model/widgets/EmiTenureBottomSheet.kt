// Stand-in for the payment SDK's bottom sheet (com.payu.ui.model.widgets.EmiTenureBottomSheet):
// shows the layout given as "layoutId" and hands its view to the listener to bind.
package com.payu.ui.model.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EmiTenureBottomSheet : BottomSheetDialogFragment() {
    private var listener: EmiTenureSheetListener? = null

    interface EmiTenureSheetListener {
        fun adjustSoftInputResize() {}
        fun onBottomSheetViewCreated(view: View, bottomSheet: EmiTenureBottomSheet) {}
        fun onSheetViewCreated(view: View, bottomSheet: EmiTenureBottomSheet) {}
    }

    fun setListener(listener: EmiTenureSheetListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt("layoutId"), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listener?.adjustSoftInputResize()
        listener?.onBottomSheetViewCreated(view, this)
        listener?.onSheetViewCreated(view, this)
    }
}
