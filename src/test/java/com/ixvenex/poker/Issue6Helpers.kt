package com.ixvenex.poker

import android.app.Activity
import android.content.Intent
import com.ixvenex.poker.network.awaitValue
import org.robolectric.Shadows.shadowOf

/** Waiting helpers of the start and sign-in screens' tests (issue 6). */
object Issue6Helpers {

    /** Runs posted work until [result] gives something (replies come on OkHttp threads). */
    fun <T> idleUntil(result: () -> T?): T = awaitValue(probe = result)

    /** The next screen [activity] starts. */
    fun awaitStart(activity: Activity): Intent = idleUntil { shadowOf(activity).nextStartedActivity }
}
