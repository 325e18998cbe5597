/*
 * Callback contract with one argument-free call, onTick, and no return value.
 */
package com.ixvenex.poker.interfaces

interface TickListener {
    fun onTick()
}
