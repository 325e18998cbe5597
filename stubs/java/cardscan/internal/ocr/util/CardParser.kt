// Stand-in for the card-scan OCR library's parser of recognised text lines.
package cardscan.internal.ocr.util

import com.payu.cardscanner.model.CardResult
import com.payu.cardscanner.model.Confidence
import com.payu.cardscanner.model.TextCandidate

/**
 * Finds a card number (13 to 19 digits passing the Luhn check) and an expiry (MM/YY) in recognised
 * lines; the same number read again raises its confidence from LOW to MID to HIGH.
 */
object CardParser {
    private val expiryPattern = Regex("""(?<!\d)(0[1-9]|1[0-2])\s?/\s?(\d{2})(?!\d)""")
    private var number: TextCandidate? = null

    /** True when [line] is a card number; it becomes [result]'s primary candidate. */
    fun isCaptured(line: String, result: CardResult): Boolean {
        val digits = line.replace(" ", "").replace("-", "")
        if (digits.length !in 13..19 || !digits.all { it.isDigit() } || !luhn(digits)) return false
        val previous = result.primary
        val confidence = when {
            previous == null || previous.text != digits -> Confidence.LOW
            else -> Confidence.values()[minOf(previous.confidence.count + 1, Confidence.HIGH.count)]
        }
        result.primary = TextCandidate(digits, confidence)
        number = result.primary
        return true
    }

    /** The (month, year) of an MM/YY expiry in [line], or null. */
    fun parseExpiry(line: String): Pair<Int, Int>? {
        val match = expiryPattern.find(line) ?: return null
        return Pair(match.groupValues[1].toInt(), match.groupValues[2].toInt())
    }

    /**
     * The number last captured and the most often seen "month/year" range, with a confidence from
     * how often it was seen; null until both exist.
     */
    fun pickCandidates(rangeCounts: HashMap<String, Int>): Pair<TextCandidate, TextCandidate>? {
        val card = number ?: return null
        val best = rangeCounts.maxByOrNull { it.value } ?: return null
        val (month, year) = best.key.split("/").map { it.toInt() }
        val confidence = Confidence.values()[minOf(best.value - 1, Confidence.HIGH.count)]
        return Pair(card, TextCandidate(String.format("%02d/%02d", month, year), confidence))
    }

    private fun luhn(digits: String): Boolean {
        var sum = 0
        digits.reversed().forEachIndexed { i, c ->
            val d = (c - '0') * (if (i % 2 == 1) 2 else 1)
            sum += if (d > 9) d - 9 else d
        }
        return sum % 10 == 0
    }
}
