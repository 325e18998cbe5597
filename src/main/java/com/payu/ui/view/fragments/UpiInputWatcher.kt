/*
 * Watches WalletFragment's phone or UPI field: it saves the text before each edit in
 * owner.lastText, passes every new text to the wallet view model and, for UPI payments, restyles
 * the field's border and asks the view model to validate the input. It also moves the cursor to
 * the end after a one-character append.
 */
package com.payu.ui.view.fragments

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.payu.base.models.PaymentType
import com.payu.ui.ColorRes
import com.payu.ui.DrawableRes

class UpiInputWatcher(private val owner: WalletFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        owner.walletViewModel?.setUpiText(editable.toString())
        if (owner.walletViewModel?.paymentType == PaymentType.UPI) {
            owner.phoneNumberLayout?.setBackgroundResource(DrawableRes.payu_rounded_corner_image_for_edittext)
            val context = owner.requireContext()
            val layout = owner.phoneNumberLayout
            // mutate() runs before setStroke so that the 3-pixel border colour changes only this
            // view's drawable and not state shared with other users of the same resource.
            if (layout != null && layout.background != null) {
                val drawable = layout.background as GradientDrawable
                drawable.mutate()
                drawable.setStroke(3, ContextCompat.getColor(context, ColorRes.payu_color_338f9dbd))
            }
            owner.walletViewModel?.validateUpi(editable.toString(), owner.lastText)
        }

        // Keep the cursor at the end when a single character was appended
        val text = editable.toString()
        // Example: lastText "ab" and new text "abc" give dropLast "ab", so the cursor moves to 3;
        // deletions and multi-character pastes leave the cursor alone.
        if (text.isNotEmpty() && text.dropLast(1) == owner.lastText) {
            owner.phoneEditText?.setSelection(text.length)
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Runs before every change, so lastText always holds the value from before the edit.
        owner.lastText = s.toString();
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
