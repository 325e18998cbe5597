/*
 * Tints a TextView's text with a two-colour horizontal gradient from the app's colour resources.
 */
package com.ixvenex.poker.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixvenex.poker.R

object TextGradient {

    /**
     * An alias that forwards unchanged.
     */
    fun applyGradient(textView: TextView) = applyGradientToText(textView)

    /**
     * Paints the text with a left-to-right gradient as wide as the text itself.
     */
    fun applyGradientToText(textView: TextView) {
        // The width comes from the current text, so the gradient must be applied again after the
        // text changes; with CLAMP, any text beyond this width takes the end colour.
        val width = textView.paint.measureText(textView.text.toString())
        textView.paint.shader = LinearGradient(
            0f, 0f, width, 0f,
            ContextCompat.getColor(textView.context, R.color.text_gradient_start),
            ContextCompat.getColor(textView.context, R.color.text_gradient_end),
            Shader.TileMode.CLAMP
        )
        textView.invalidate()
    }
}
