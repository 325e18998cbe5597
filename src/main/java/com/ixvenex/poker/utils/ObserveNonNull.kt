package com.ixvenex.poker.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes liveData for this owner's lifecycle and hands on only non-null values.
 */
fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, observer: (T & Any) -> Unit) {
    // Null emissions are dropped silently, so the observer never hears that a value was cleared.
    liveData.observe(this) { value -> value?.let { observer(it) } }
}

/**
 * The same with the owner as an argument; its JVM name differs, as both compile to the same signature.
 */
@JvmName("observeNonNullWithOwner")
fun <T> observeNonNull(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T & Any) -> Unit) {
    // Forwards to the extension form, with the same lifecycle and null rules.
    owner.observeNonNull(liveData, observer)
}
