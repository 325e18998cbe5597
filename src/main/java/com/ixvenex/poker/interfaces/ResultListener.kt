/*
 * Callback contract that hands one String, possibly null, to its implementer.
 */
package com.ixvenex.poker.interfaces

interface ResultListener {
    fun onResult(value: String?)
}
