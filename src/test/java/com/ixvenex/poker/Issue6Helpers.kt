package com.ixvenex.poker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Waiting helpers of the start and sign-in screens' tests (issue 6). */
object Issue6Helpers {

    /** Runs posted work until [result] gives something (replies come on OkHttp threads). */
    fun <T> idleUntil(result: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing within 10 s")
    }

    /** The next screen [activity] starts. */
    fun awaitStart(activity: Activity): Intent = idleUntil { shadowOf(activity).nextStartedActivity }
}
