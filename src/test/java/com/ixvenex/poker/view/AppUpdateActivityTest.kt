/*
 * Tests the app-update screen: how the splash screen reaches it, what a mandatory update hides,
 * and the download-and-install path that runs through WorkManager against files served by the
 * backend stub. setUp installs an in-memory WorkManager bound to this test's application and
 * clears FileProvider's cache of roots; tearDown removes that WorkManager after the screens are
 * closed. After Install is clicked, the download tests let afterTheDelays move the main looper's
 * clock on one second per round, because the screen waits before it enqueues the work and the work
 * waits again before it starts. The outcome is read from the activity started for result, whose
 * content URI names the downloaded file.
 */
package com.ixvenex.poker.view

import com.ixvenex.poker.network.awaitValue
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backendstub.BackendStub
import com.ixvenex.poker.HomeActivity
import com.ixvenex.poker.R
import com.ixvenex.poker.SplashScreen
import com.ixvenex.poker.model.AppUpdateModel
import com.ixvenex.poker.preference.AppPreferences
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppUpdateActivityTest {

    private val stub = BackendStub().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("poker.baseUrl", stub.baseUrl)
        // a fresh WorkManager on this test's app, in memory (what work-testing's helper does); the
        // process name, as Robolectric leaves applicationInfo.processName unset
        val config = Configuration.Builder().setDefaultProcessName(app.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        // FileProvider keeps the roots it read in a static cache, while each test has files directories of its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun tearDown() {
        closeScreens()
        // The delegate is cleared so that the next test's setUp installs a WorkManager built on
        // that test's own application.
        WorkManagerImpl.setDelegate(null)
        stub.stop()
    }

    private fun open(update: AppUpdateModel) = Robolectric.buildActivity(AppUpdateActivity::class.java,
        Intent(app, AppUpdateActivity::class.java).putExtra(AppUpdateModel::class.java.name, update)).setup().get()

    private fun AppUpdateActivity.text(id: Int) = findViewById<android.widget.TextView>(id)

    @Test
    fun splashOpensTheUpdateAndCancelGoesHomeThroughTheTokenCheck() {
        stub.store.addUser("9876543210", "player1", "Secret@123")
        // A valid stored token lets the splash screen pass its token check once the update is
        // dismissed.
        AppPreferences(app).putString("token", stub.store.signIn("9876543210"))
        stub.store.setLatestVersion("v99.1.0", releaseNotes = listOf("Faster tables", "New avatars"))
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The splash screen waits for the version reply, so the test polls for the next started
        // activity.
        val next = awaitValue { shadowOf(splash).nextStartedActivity }
        assertEquals(AppUpdateActivity::class.java.name, next.component!!.className)

        val update = Robolectric.buildActivity(AppUpdateActivity::class.java, next).setup().get()
        assertEquals("New Version -99.1.0", update.text(R.id.actvNewVersion).text.toString())
        // The list has one row for each release note given to the store.
        assertEquals(2, update.findViewById<RecyclerView>(R.id.rvRelease).adapter!!.itemCount)
        // Cancel is offered only for a non-mandatory update; here it must lead on to home.
        update.text(R.id.acTvAppCancel).performClick()
        val home = awaitValue { shadowOf(update).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
    }

    @Test
    fun mandatoryUpdateHasNoCancel() {
        // The screen is opened directly, with the model in the extra keyed by its class name, and
        // only the version and the mandatory flag are set.
        val update = open(AppUpdateModel(version = "v99.1.0", isMandatory = true))
        assertEquals(View.GONE, update.text(R.id.acTvAppCancel).visibility)
        assertEquals(View.VISIBLE, update.text(R.id.acTvAppInstall).visibility)
    }

    private fun install(url: String): AppUpdateActivity {
        val update = open(AppUpdateModel(url = url, version = "v99.1.0", isMandatory = false))
        update.text(R.id.acTvAppInstall).performClick()
        return update
    }

    /** The screen waits 2 s before it enqueues the download, which starts 5 s later. */
    private fun <T> afterTheDelays(probe: () -> T?) = awaitValue(Duration.ofSeconds(1), probe = probe)

    @Test
    fun installDownloadsTheFileAndHandsItToTheInstaller() {
        // The 50 000 bytes cycle through the byte values, so a truncated or reordered copy fails
        // the array comparison.
        val apk = ByteArray(50_000) { it.toByte() }
        stub.store.putFile("files/poker.apk", apk)
        val update = install(stub.baseUrl + "files/poker.apk")

        val intent = afterTheDelays { shadowOf(update).nextStartedActivityForResult }.intent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The authority must match the app's FileProvider, or the installer could not open the
        // content URI.
        assertEquals("com.ixvenex.poker.provider", intent.data!!.authority)
        // The file is looked up by the URI's last path segment, in the external files directory,
        // or in the internal one when there is no external directory.
        val file = File(app.getExternalFilesDir(null) ?: app.filesDir, intent.data!!.lastPathSegment!!)
        assertArrayEquals(apk, file.readBytes())
        // The percentage label must be hidden again once the download has finished.
        assertEquals(View.GONE, update.text(R.id.actvAppUpdatePercent).visibility)
    }

    @Test
    fun rotationWhileDownloadingKeepsTheDownloadAndInstallsIt() {
        val apk = ByteArray(50_000) { it.toByte() }
        stub.store.putFile("files/poker.apk", apk)
        // The controller is kept, not just the activity, so that recreate() can rebuild the screen
        // as a rotation would.
        val screen = Robolectric.buildActivity(AppUpdateActivity::class.java, Intent(app, AppUpdateActivity::class.java)
            .putExtra(AppUpdateModel::class.java.name, AppUpdateModel(url = stub.baseUrl + "files/poker.apk", version = "v99.1.0"))).setup()
        screen.get().text(R.id.acTvAppInstall).performClick()
        // The test waits until the unique work exists before recreating, so the rotation comes
        // during the download and not before it is enqueued.
        afterTheDelays { WorkManager.getInstance(app).getWorkInfosForUniqueWork("my_unique_work_name").get().singleOrNull() }
        // recreate() destroys and rebuilds the activity; the new instance must still start the
        // installer for the work that is already running.
        screen.recreate()

        // screen.get() now returns the recreated activity, so the installer intent is read from
        // the new instance.
        val intent = afterTheDelays { shadowOf(screen.get()).nextStartedActivityForResult }.intent
        val file = File(app.getExternalFilesDir(null) ?: app.filesDir, intent.data!!.lastPathSegment!!)
        assertArrayEquals(apk, file.readBytes())
    }

    @Test
    fun failedDownloadSaysSo() {
        // The store holds no file at this path, so the download fails.
        val update = install(stub.baseUrl + "files/missing.apk")
        // The failed work must end in a toast that reads "FAILED".
        assertEquals("FAILED", afterTheDelays { ShadowToast.getTextOfLatestToast() })
        assertEquals(View.GONE, update.findViewById<View>(R.id.progressBar).visibility)
    }
}
