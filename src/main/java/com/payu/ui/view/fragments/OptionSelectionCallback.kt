/*
 * Receives the chosen option as a string together with its position.
 */
package com.payu.ui.view.fragments

interface OptionSelectionCallback {
    fun onOptionSelected(selectedOption: String, position : Int)
}
