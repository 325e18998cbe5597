/*
 * A piece of recognized text with its confidence level; both fields can be changed.
 */
package com.payu.cardscanner.model

class TextCandidate(var text: String, var confidence: Confidence) {
}
