/*
 * Wraps a list of exception values, with a labelled toString.
 */
package com.payu.crashlogger.request

internal data class ExceptionData(val values: List<ExceptionValue>) {
    override fun toString(): String = "Exception(values=$values)"
}
