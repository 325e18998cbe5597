package com.ixvenex.poker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (`bash build/start.sh`), not a test: starts the app as Android does,
 * the real App and then the manifest's launcher activity, against the backend at the system
 * property poker.baseUrl, and prints each screen it shows until one stays. Surefire's default
 * includes (`*Test`) leave it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Each pass builds the screen the previous one started. The loop ends at the first screen
        // that starts nothing for QUIET_MS.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // The wait comes before printing, so the texts include what network replies filled in
            // during it.
            intent = nextScreen(activity)
            println("Screen ${type.name}")
            texts(activity.window.decorView).forEach { println("  $it") }
            intent?.let { println("  -> moves on to ${it.component!!.className}") }
        }
    }

    /** The screen [activity] starts by itself, or null when it stays [QUIET_MS] (network replies come on other threads). */
    private fun nextScreen(activity: Activity): Intent? {
        // Wall-clock time, not the looper's clock: replies arrive on real threads, and each round
        // idles the looper to run what they posted.
        val end = System.currentTimeMillis() + QUIET_MS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            // The pause lets those threads progress between polls.
            Thread.sleep(20)
        }
        return null
    }

    /** The texts the user sees, in layout order; a web view shows its page's address. */
    private fun texts(view: View): List<String> = when {
        // A hidden view hides its children too, so none of their texts are listed.
        !view.isShown -> emptyList()
        view is WebView -> listOf("web page ${view.url}")
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() }?.let { "\"$it\"" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /**
         * A screen that starts nothing within 5 s counts as the one that stays. A slower reply is
         * never seen.
         */
        const val QUIET_MS = 5_000L
    }
}
