package com.ixvenex.poker.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable

object IntentUtils {

    /**
     * The Parcelable extra stored under the class's name (the starter puts it with
     * putExtra(clazz.name, value)), or null when there is none.
     */
    fun <T : Parcelable> get(intent: Intent, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed overload checks the class. Earlier releases use the untyped
            // call.
            intent.getParcelableExtra(clazz.name, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(clazz.name)
        }

    fun startActivityAndFinish(activity: Activity, clazz: Class<*>) {
        activity.startActivity(Intent(activity, clazz))
        // Finishing after starting drops this screen from the back stack, so back does not return
        // to it.
        activity.finish()
    }
}
