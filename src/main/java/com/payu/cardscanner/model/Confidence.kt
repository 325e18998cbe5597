/*
 * Three confidence levels with counts 0 to 2; the scanner activity compares against HIGH.
 */
package com.payu.cardscanner.model

enum class Confidence(val count: Int) {
    LOW(0),
    MID(1),
    HIGH(2);

    companion object
}
