/*
 * Callback contract that hands one Int value to its implementer.
 */
package com.ixvenex.poker.interfaces

interface IntListener {
    fun onInt(value: Int)
}
