/*
 * Pairs a numeric error code with readable text, and an exception becomes DEFAULT_ERROR with its
 * message or a blank description.
 */
package com.ixvenex.poker.model.error

class Error(val code: Int, val description: String) {
    constructor(e: Exception) : this(DEFAULT_ERROR, e.message ?: "")
}
