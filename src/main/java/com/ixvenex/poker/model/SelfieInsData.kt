/*
 * Wraps one nullable instruction message; equality comes from the data class.
 */
package com.ixvenex.poker.model

data class SelfieInsData (
    val insMessage: String?
)
