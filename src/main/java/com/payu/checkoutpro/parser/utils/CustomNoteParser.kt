/*
 * Turns raw note maps into CustomNote objects, each pairing a message with the payment types it
 * applies to. Output order follows input order.
 */
package com.payu.checkoutpro.parser.utils

import com.payu.base.models.CustomNote
import com.payu.base.models.PaymentType

object CustomNoteParser {

    fun parseCustomNotes(customNoteList: ArrayList<HashMap<String, Any>>): ArrayList<CustomNote> {
        val customNotes = ArrayList<CustomNote>()
        customNoteList.forEach {
            // An entry without a String "custom_note" is skipped entirely.
            val customNoteMessage = it["custom_note"] as? String ?: return@forEach
            // A missing or non-list category gives a note with no payment types.
            val customNoteCategoryList =
                it["custom_note_category"] as? ArrayList<String> ?: ArrayList()
            val paymentTypeList = ArrayList<PaymentType>()
            // Category names that match no PaymentType name exactly are dropped silently, and
            // repeated names add the type again.
            customNoteCategoryList.forEach { paymentType ->
                PaymentType.values().firstOrNull { type -> type.name == paymentType }
                    ?.let { type -> paymentTypeList.add(type) }
            }
            customNotes.add(
                CustomNote(
                    customNoteMessage,
                    paymentTypeList
                )
            )
        }
        return customNotes
    }
}
