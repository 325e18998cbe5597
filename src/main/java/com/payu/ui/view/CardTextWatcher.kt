/*
 * Reformats text fields as the user types. Card-style input is regrouped with a separator and its
 * cursor is shifted; the expiry field is kept to a valid month prefix with a slash after two
 * characters. afterTextChanged detaches the watcher while it rewrites the text, so its own setText
 * does not retrigger it, and then reattaches it. Every path reports the text and field id to the
 * listener.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

import com.payu.ui.IdRes
import com.payu.ui.view.fragments.OptionSelectionCallback

class CardTextWatcher( editText: EditText,
    var groupSize: Int,
    var separator: Char,
    var listener: OptionSelectionCallback?
) : TextWatcher {
    var editText: EditText? = editText
    var beforeLength = 0
    var previousLength = 0
    var isAmex = false
    /**
     * Matches digits starting with 34 or 37; it is checked only for the et_add_card field, against
     * the text with whitespace removed.
     */
    var amexPattern = "^3[47][\\d]+"

    fun formatWithSeparator(text: CharSequence): String {
        if(TextUtils.isEmpty(text) || text.toString().equals(separator.toString(), true)) return ""
        val length = text.length
        val builder = StringBuilder()

        text.forEachIndexed { index, char ->
            val currentLength = index + 1
            builder.append(char)

            if(isAmex) {
                when  {
                    // Amex layout puts separators after the 4th and 10th characters, giving 4-6-5
                    // groups for 15 digits.
                    currentLength == 4 || currentLength == 10 -> {
                        if(currentLength != length) builder.append(separator)
                    }
                }
            } else {
                when  {
                    // Non-Amex groups are groupSize-1 characters long, with the separator taking
                    // the remaining slot; with groupSize 5, 16 digits give 1234 5678 9012 3456,
                    // and nothing is appended after the last character.
                    currentLength % (groupSize-1) == 0 -> {
                        if(currentLength != length) builder.append(separator)
                    }
                }
            }
        }
        return builder.toString()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        beforeLength = text?.length?:0
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(editable: Editable) {
        var setSelectionPosition: Int?
        val isExpiry = editText?.id == IdRes.etExpiry
        if(!isExpiry) {
            if (editable.isNotEmpty()) {
                if (separator != '\u0000') {
                    // Only whitespace is stripped before regrouping, so earlier separators are
                    // removed only when the separator is whitespace.
                    val sourceWithoutSpace = editable.toString().replace("\\s".toRegex(), "")
                    if (editText?.id == IdRes.et_add_card) {
                        isAmex = Regex(amexPattern).matches(sourceWithoutSpace)
                    }
                    val source = formatWithSeparator(sourceWithoutSpace)
                    val finalLength = source.length
                    setSelectionPosition = editText?.selectionStart
                    editText?.removeTextChangedListener(this)
                    editText?.setText(source)
                    if (setSelectionPosition == finalLength || finalLength <= 0) {
                        editText?.setSelection(editText?.text!!.length)
                    } else {
                        if (isAmex) {
                            // In the 4-6-5 layout, positions 5 and 12 lie just after the two
                            // separators, so the cursor steps across them in the direction the
                            // length changed; position 15 jumps to the end.
                            if (setSelectionPosition == 5 || setSelectionPosition == 12) {
                                if (finalLength > previousLength) {
                                    setSelectionPosition = setSelectionPosition!! + 1
                                } else if (finalLength < previousLength) {
                                    setSelectionPosition = setSelectionPosition!! - 1
                                }
                            } else if (setSelectionPosition == 15) {
                                setSelectionPosition = finalLength
                            }
                        } else {
                            // Positions that are multiples of groupSize lie just after a
                            // separator; for example, with groupSize 5 a cursor at 10 moves to 11
                            // when the text grew and to 9 when it shrank.
                            if (setSelectionPosition!! > 0 && setSelectionPosition % groupSize == 0) {
                                if (finalLength > previousLength) {
                                    setSelectionPosition += 1
                                } else if (finalLength < previousLength) {
                                    setSelectionPosition -= 1
                                }
                            }
                        }
                        editText?.setSelection(setSelectionPosition!!)
                    }
                    editText?.addTextChangedListener(this)
                    // Updated only after a formatted rewrite, so the next cursor adjustment
                    // compares against the formatted length.
                    previousLength = finalLength
                    listener?.onOptionSelected(source, editText?.id ?: -1)
                } else {
                    listener?.onOptionSelected(editable.toString(), editText?.id ?: -1)
                }
            } else {
                previousLength = 0
                listener?.onOptionSelected(editable.toString(), editText?.id ?: -1)
            }
        } else {
            editText?.removeTextChangedListener(this)
            // Check if the user is deleting a character
            if (beforeLength > 0 && beforeLength > editable.length) {
                insertSlashIfMissing(editable)
            } else if (editable.length == 5) {
                if (!isValidMonthPrefix(editable.subSequence(0, 2).toString())) {
                    editable.replace(0, 2, "")
                }
            } else if (editable.length == 3) {
                if (isValidMonthPrefix(editable.subSequence(0, 2).toString())) {
                    val newInput = insertSlashes(editable.toString())
                    editText?.setText(newInput)
                    editText?.setSelection(newInput.length)
                } else {
                    editText?.text?.clear()
                }
            } else {
                // Under three characters, an invalid prefix such as 2 or 13 clears the field.
                if (editable.length < 3) {
                    if (!isValidMonthPrefix(editable.toString())) {
                        editText?.text?.clear()
                    }
                }
            }
            listener?.onOptionSelected(editText?.text.toString(), editText?.id ?: -1)
            editText?.addTextChangedListener(this)
        }
    }

    /**
     * Puts a slash before the third character only, so 1225 becomes 12/25; input of two or fewer
     * characters comes back unchanged.
     */
    fun insertSlashes(input: String): String {
        val sb = StringBuilder()
        var insertSlash = 0
        for (char in input) {
            if (insertSlash == 2) {
                sb.append("/")
            }
            sb.append(char)
            insertSlash++
        }
        return sb.toString()
    }

    fun insertSlashIfMissing(editable: Editable) {
        val indexOfSlash = editable.indexOf("/", 0, true)
        if (indexOfSlash == -1 && editable.length > 2) {
            if (isValidMonthPrefix(editable.subSequence(0, 2).toString())) {
                val newInput = insertSlashes(editable.toString())
                editText?.setText(newInput)
                editText?.setSelection(newInput.length)
            } else {
                editText?.text?.clear()
            }
        }
    }

    /**
     * Accepts a single digit 0 or 1, or two digits from 00 to 12; empty input, non-digit input and
     * longer input are all false.
     */
    fun isValidMonthPrefix(input: String): Boolean {
        if (input.isNotEmpty() && Regex("[0-9]+").matches(input) && input.length == 1) {
            val month = input.toInt()
            return month < 2
        } else if (input.isNotEmpty() && Regex("[0-9]+").matches(input) && input.length == 2) {
            val month = input.toInt()
            return month < 13
        }
        return false
    }
}
