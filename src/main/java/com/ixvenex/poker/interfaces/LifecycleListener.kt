/*
 * Callback contract with two argument-free calls, onBegin and onEnd.
 */
package com.ixvenex.poker.interfaces

interface LifecycleListener {

    fun onBegin()
    fun onEnd()

}
