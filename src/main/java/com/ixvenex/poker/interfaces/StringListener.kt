/*
 * Callback contract that hands one non-null String to its implementer.
 */
package com.ixvenex.poker.interfaces

interface StringListener {
    fun onString(value: String)
}
