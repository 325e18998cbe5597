/*
 * Wraps a UUID as an event identifier, drawing a random one when none is given. Equality and
 * hashing follow the UUID.
 */
package com.payu.crashlogger.request

import java.util.UUID

internal class EventId(uuid: UUID?) {

    companion object {
        private val WITHOUT_DASH = UUID(0, 0)
    }

    /**
     * The no-argument constructor passes null, so it always gets a random UUID.
     */
    val uuid: UUID = uuid ?: UUID.randomUUID()


    constructor() : this(null)


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || EventId::class.java != other::class.java) {
            return false
        }

        val eventId = other as EventId
        return uuid.compareTo(eventId.uuid) == 0
    }


    override fun hashCode(): Int {
        return uuid.hashCode()
    }


    override fun toString(): String {
        // Gives 32 hex characters with the dashes removed.
        return uuid.toString().replace("-", "")
    }

}
