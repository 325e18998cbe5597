// Stand-in for the card-scan OCR library's card networks; a scanned line that is only one of these
// names is not card data.
package cardscan.internal.ocr.model

@Suppress("EnumEntryName")
enum class CardType { visa, mastercard, maestro, amex, rupay, discover, diners }
