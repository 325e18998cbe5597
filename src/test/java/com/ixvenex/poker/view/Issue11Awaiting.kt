package com.ixvenex.poker.view

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, moving its clock on by [step] each round, until [probe] gives a value
 * (replies come on OkHttp and worker threads).
 */
fun <T> awaitValue(step: Duration = Duration.ZERO, probe: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        probe()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("nothing within 10 s")
}
