// Stand-in for the card-scan OCR library's overlay holder: the canvas the card frame is drawn on.
package cardscan.internal.ocr.util

import android.graphics.Canvas

object CardOverlay {
    var canvas: Canvas? = null
}
