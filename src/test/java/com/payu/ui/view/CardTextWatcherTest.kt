/*
 * Checks CardTextWatcher on a bare EditText. The field's id chooses the format: card numbers are
 * grouped with spaces, and expiry dates get a slash. The formatted card text is also reported to
 * the OptionSelectionCallback.
 */
package com.payu.ui.view

import android.widget.EditText
import com.payu.ui.IdRes
import com.payu.ui.view.fragments.OptionSelectionCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CardTextWatcherTest {
    private val reported = ArrayList<String>()
    private val callback = object : OptionSelectionCallback {
        override fun onOptionSelected(selectedOption: String, position: Int) {
            reported.add(selectedOption)
        }
    }

    private fun field(id: Int): EditText {
        val editText = EditText(RuntimeEnvironment.getApplication())
        editText.id = id
        // The id is set before the watcher is added; that id decides which rules the watcher
        // applies.
        editText.addTextChangedListener(CardTextWatcher(editText, 5, ' ', callback))
        return editText
    }

    @Test
    fun cardNumberIsGroupedInFoursAndAmexAsFourSixFive() {
        val card = field(IdRes.et_add_card)
        card.setText("4111111111111111")
        // Sixteen digits become four groups of four, and the spaced text is what the callback
        // received last.
        assertEquals("4111 1111 1111 1111", card.text.toString())
        assertEquals("4111 1111 1111 1111", reported.last())

        card.setText("378282246310005")
        // The fifteen digits starting with 37 are split 4-6-5.
        assertEquals("3782 822463 10005", card.text.toString())
    }

    @Test
    fun expiryGetsItsSlashAndRefusesAnImpossibleMonth() {
        val expiry = field(IdRes.etExpiry)
        expiry.setText("1")
        expiry.append("2")
        expiry.append("5")
        // Typing 1, 2 and 5 one at a time inserts the slash after the month, giving "12/5".
        assertEquals("12/5", expiry.text.toString())

        expiry.text.clear()
        expiry.setText("2")
        // A lone 2 is refused as the start of a month, and 13 is refused as a month; both leave
        // the field empty.
        assertEquals("", expiry.text.toString())
        expiry.setText("13")
        assertEquals("", expiry.text.toString())
    }
}
