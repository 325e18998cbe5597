/*
 * Contract that turns a numeric error code into an Error.
 */
package com.ixvenex.poker.model.error

interface ErrorUseCase {
    fun getError(code: Int): Error
}
