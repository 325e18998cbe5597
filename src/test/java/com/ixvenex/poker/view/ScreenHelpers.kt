package com.ixvenex.poker.view

import android.app.Activity
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.ixvenex.poker.databinding.AbstractVerifyMobileBinding
import org.robolectric.Robolectric
import com.ixvenex.poker.network.awaitValue
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; replies come on OkHttp threads and coroutines. */
fun awaitUntil(what: String, done: () -> Boolean) {
    awaitValue(what = what) { if (done()) Unit else null }
}

/** The next screen [from] moved on to. */
fun nextStarted(from: Activity): Intent {
    var next: Intent? = null
    awaitUntil("started activity") { shadowOf(from).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** Starts the screen that [intent] names, as Android would. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> start(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/**
 * Pauses and destroys every screen the test left open (call it from @After). Robolectric runs the
 * main looper while it sets up the next test's app; a reply that came in late would otherwise lay
 * out an old screen there, before the app exists, and fail that test.
 */
fun closeScreens() {
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    val monitor = ActivityLifecycleMonitorRegistry.getInstance()
    for (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED)) {
        for (screen in monitor.getActivitiesInStage(stage).toList()) {
            if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(screen)
            if (screen.window.decorView.parent != null) screen.windowManager.removeViewImmediate(screen.window.decorView)
            instrumentation.callActivityOnDestroy(screen)
        }
    }
}

/** The data binding the screen set as its content. */
fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
    DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

/** Types [code] into the six boxes, one digit a box. */
fun AbstractVerifyMobileBinding.typeOtp(code: String) =
    listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6).zip(code.toList())
        .forEach { (box, digit) -> box.setText("$digit") }

/** [field] starts masked; a tap on [eye] shows its text, a second tap masks it again. */
fun eyeShowsAndHides(eye: View, field: EditText) {
    assertTrue(field.transformationMethod is PasswordTransformationMethod)
    eye.performClick()
    assertTrue(field.transformationMethod is HideReturnsTransformationMethod)
    eye.performClick()
    assertTrue(field.transformationMethod is PasswordTransformationMethod)
}
