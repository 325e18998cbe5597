/*
 * Launches CardScannerActivity the way ScannerLauncher does from a host screen. It checks that
 * each way a scan ends without a card reports exactly one error through ScannerCallback and
 * finishes the activity. The three cases are a denied camera permission, an interrupted permission
 * request, and a back press.
 */
package com.payu.cardscanner

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.payu.cardscanner.callbacks.ScannerCallback
import com.payu.cardscanner.model.CardResult
import com.payu.cardscanner.model.ErrorKind
import com.payu.cardscanner.model.PUError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScannerLauncherTest {
    /**
     * Collected per test instance; single() in the tests fails if the callback fired zero times or
     * more than once.
     */
    private val results = ArrayList<CardResult>()
    private val errors = ArrayList<PUError>()
    private val callback = object : ScannerCallback {
        override fun onResult(result: CardResult) { results.add(result) }
        override fun onError(error: PUError) { errors.add(error) }
    }

    private fun launch(): CardScannerActivity {
        // What ML Kit's init provider does when the app starts
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        // The SDK starts the scanner from the merchant's screen
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ScannerLauncher.start(host, callback)
        // Robolectric records the started intent without launching it, so the scanner is built
        // from that intent with whatever extras the launcher set.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(CardScannerActivity::class.java, intent).setup().get()
    }

    @Test
    fun deniedCameraPermissionEndsTheScanWithASetupError() {
        val activity = launch()
        // On setup the scanner asks for the camera permission first.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // Feeding back a denial for the camera yields a CameraSetup error.
        activity.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(ErrorKind.CameraSetup, errors.single().kind)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun interruptedPermissionRequestEndsTheScanWithASetupError() {
        val activity = launch()
        // Empty arrays are what Android delivers when a permission request is interrupted; this
        // also ends in CameraSetup.
        activity.onRequestPermissionsResult(100, arrayOf(), intArrayOf())
        assertEquals(ErrorKind.CameraSetup, errors.single().kind)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backPressReportsUserCancelled() {
        val activity = launch()
        activity.onBackPressed()
        assertEquals(ErrorKind.UserCancelled, errors.single().kind)
        assertTrue(activity.isFinishing)
        // Backing out reports the cancel and delivers no card result.
        assertTrue(results.isEmpty())
    }
}
