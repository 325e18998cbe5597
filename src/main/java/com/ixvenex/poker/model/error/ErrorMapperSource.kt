/*
 * Contract for a code-to-text map plus a lookup of resource strings.
 */
package com.ixvenex.poker.model.error

interface ErrorMapperSource {
    val errorsMap: Map<Int, String>
    fun getErrorString(code: Int): String
}
