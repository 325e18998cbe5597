/*
 * Shows an available app update with the current and new versions and release notes, downloads the
 * APK in the background with WorkManager, shows download progress, and hands the finished file to
 * the system package installer. Declining the update, or cancelling a result path, falls back to a
 * token check that opens the home screen or the login screen. The install path runs onClick, then
 * startApkDownloadFlow, enqueueDownload, observeUpdateWorker, onWorkInfoChanged, installApk and
 * finally onUpdateLauncherResult. The timestamp field names the APK both when it is downloaded and
 * when it is installed. It is saved with downloadStarted so that a recreated activity finds the
 * same file and observes the same unique work.
 */
package com.ixvenex.poker.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixvenex.poker.HomeActivity
import com.ixvenex.poker.MainViewModel
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.AbstractAppUpdateBinding
import com.ixvenex.poker.interfaces.LifecycleListener
import com.ixvenex.poker.model.AppUpdateModel
import com.ixvenex.poker.model.TokenExpireModel
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.services.FileDownloadWorker
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.ExistingAppDialog
import com.ixvenex.poker.utils.IntentUtils
import com.ixvenex.poker.utils.NetworkHelper
import com.ixvenex.poker.utils.NetworkUtils
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.view.adapter.BulletListAdapter
import com.ixvenex.poker.viewmodel.CounterViewModel
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click listener, as the confirm listener for ExistingAppDialog, and as a
 * LifecycleListener whose onBegin and onEnd toggle the network dialog.
 */
@AndroidEntryPoint
class AppUpdateActivity : Hilt_AppUpdateActivity(), View.OnClickListener, ExistingAppDialog.ConfirmListener, LifecycleListener {

    private lateinit var binding: AbstractAppUpdateBinding
    /**
     * Taken from the intent's AppUpdateModel in onCreate, with a null url becoming an empty
     * string.
     */
    private lateinit var apkUrl: String
    private lateinit var dialogHelper: ExistingAppDialog
    private var releaseNote: String? = null
    /**
     * Holds the model's version with its first character removed in onCreate before
     * showVersionInfo displays it.
     */
    private lateinit var version: String
    private lateinit var releaseNoteAdapter: BulletListAdapter
    private lateinit var preferenceManager: AppPreferences
    private var updateViewModel: CounterViewModel?=null
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Is the single key for enqueueing, observing and cancelling the download, so all three always
     * refer to the same unique work.
     */
    private val uniqueWorkName = "my_unique_work_name"
    /**
     * The pattern gives eight date digits, an underscore and six time digits. It is restored from
     * saved state so installApk rebuilds the same file name that enqueueDownload passed to the
     * worker.
     */
    private var timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    /**
     * Is saved in onSaveInstanceState so a recreated activity reattaches the progress observer.
     */
    private var downloadStarted = false

    // Register the launcher in your Activity or Fragment
    private val folderPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onFolderPicked(result)
    }

    // Register the launcher in your Activity
    private var installLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onUpdateLauncherResult(this, result)
    }

    // Modern API for Activity Result
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            // result.resultCode can be checked if you want
            onInstallResultIgnored(result)
        }

    /**
     * A cancelled result from this launcher re-runs the token check through onInstallResult.
     */
    private var unknownSourcesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onInstallResult(this, result)
        }

    /**
     * Holds the result and progress callbacks, which receive the activity as an explicit parameter
     * instead of capturing it.
     */
    companion object {

        // ------------------------------ Work Manager ------------------------------------------
       private fun onWorkInfoChanged(activity: AppUpdateActivity, workInfos:List<WorkInfo>?) {
           // Null or empty lists are ignored, and only the first WorkInfo for the unique name is
           // read.
           if (!workInfos.isNullOrEmpty()) {
               val workInfo = workInfos[0]
               // Reads the worker's progress under the key "Progress" and uses 0 when it is
               // absent.
               val progress = workInfo.progress.getInt("Progress", 0)
               // Every update shows the bar, including ENQUEUED and RUNNING. For example, a
               // progress of 42 sets the bar to 42 and the text to "42%".
               activity.binding.progressBar.visibility = View.VISIBLE
               activity.binding.updatingText.visibility = View.VISIBLE
               activity.binding.progressBar.progress = progress
               activity.binding.updatePercentText.text = "$progress%"
               when (workInfo.state) {
                   WorkInfo.State.SUCCEEDED -> {
                       activity.binding.progressBar.visibility = View.GONE
                       activity.binding.updatePercentText.visibility = View.GONE
                       activity.binding.updatingText.visibility = View.GONE
                       // Runs on the activity's lifecycleScope, so it is dropped if the activity
                       // is destroyed. A reattached observer receives the latest state again, so a
                       // download that already succeeded triggers the install once more.
                       activity.lifecycleScope.launch(Dispatchers.Main) {
                           activity.installApk()
                       }

                   }
                   WorkInfo.State.FAILED -> {
                       activity.binding.progressBar.visibility = View.GONE
                       activity.binding.updatePercentText.visibility = View.GONE
                       activity.binding.updatingText.visibility = View.GONE
                       Toast.makeText(activity, "FAILED", Toast.LENGTH_LONG).show()
                   }
                   WorkInfo.State.CANCELLED -> {
                       activity.binding.progressBar.visibility = View.GONE
                       activity.binding.updatePercentText.visibility = View.GONE
                       activity.binding.updatingText.visibility = View.GONE
                       Toast.makeText(activity, "CANCELLED", Toast.LENGTH_LONG).show()
                   }
                   else -> {}
               }
           }
        }

        // Handle the picked folder
        private fun onFolderPicked(result: ActivityResult) {
            // Only logs the picked tree URI. Nothing is stored.
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data = result.data
                Log.e("folder path", data?.data.toString())
            }}

        private fun onInstallResultIgnored(result: ActivityResult) {
            when (result.resultCode) {
            }
        }

        /**
         * RESULT_OK takes no action. A cancel sends the user on through the token check to the
         * home or login screen.
         */
        private fun onInstallResult(activity: AppUpdateActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                activity.checkPermissionAndLoadToken()
            }
        }

        // Handle the update result
        private fun onUpdateLauncherResult(activity: AppUpdateActivity, result: ActivityResult) {
            // Receives the result of the installer intent launched by installApk.
            when (result.resultCode) {
                // Shows a toast, waits 3 seconds, then restarts the app process.
                Activity.RESULT_OK -> {
                    val data = result.data
                    Toast.makeText(activity,"Allowed",Toast.LENGTH_LONG).show()
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        delay(3000)
                        activity.restartApp()
                    }
                }
                // Result code 1 is Activity.RESULT_FIRST_USER. In that case the user is asked to
                // delete the download folder by hand.
                1 -> {
                    activity.dialogHelper.showStatusDialog(
                        activity,
                        "Please go to File -> Download and delete the Folder PokerApk",
                        false
                    )
                }
                else -> {
                    // Any other code, including a cancel, shows the update-required message.
                    activity.dialogHelper.showStatusDialog(
                        activity,
                        activity.getString(R.string.you_need_to_update_your_app),true
                    )
                }
            }
        }
    }

    // Download Files
    private fun enqueueDownload(fileUrl: String?, fileName: String?) {
        // These keys must match the ones FileDownloadWorker reads from its input data.
        val data: Data = workDataOf(
            "file_url" to fileUrl,
            "file_name" to fileName
        )
        // Together with the 2-second delay in onClick, the download starts at the earliest about 7
        // seconds after the tap.
        val workRequest = OneTimeWorkRequestBuilder<FileDownloadWorker>()
            .setInputData(data)
            .setInitialDelay(5, TimeUnit.SECONDS)
            .addTag("my_unique_tag")
            .build()
        val workManager = WorkManager.getInstance(applicationContext)
        // REPLACE cancels any pending or running work with the same name, so a repeated tap
        // restarts the download instead of running two at once.
        workManager.enqueueUniqueWork(uniqueWorkName,ExistingWorkPolicy.REPLACE,workRequest)
        observeUpdateWorker()
    }

    /**
     * Receives token-check responses through the observer set up in refreshToken.
     */
    private fun handleTokenExpiredResult(response: Response<TokenExpireModel>) {
        try {
            Log.e("TokenExpiredResult", response.toString())
            when (response.code()) {
                200 -> {
                    // On success, tracks an "autoLogin" event and logs the analytics user in with
                    // the stored user_id before leaving this screen.
                    val engage = WebEngage.get()
                    engage.analytics().track("autoLogin")
                    engage.user().login(preferenceManager.getString("user_id"))
                    ViewVisibility.hide(binding.progressBar)
                    // Runs on IO because navigateToHomeScreen delays first. It switches back to
                    // Main itself to start the activity.
                    lifecycleScope.launch(Dispatchers.IO) {
                        navigateToHomeScreen()
                    }
                }

                401 -> {
                    // Token is expired or invalid, handle accordingly
                    ViewVisibility.hide(binding.progressBar)
                    navigateToLogin()
                }

                else -> {
                    // Handle any other status codes or errors
                    ViewVisibility.hide(binding.progressBar)
                    navigateToLogin()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            navigateToLogin()
        }
    }
    //------------------------------ Method ---------------------------------------------------
    private fun checkPermissionAndLoadToken() {
        // When offline, shows a toast and closes every activity in the task.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // When a token is stored, the view model checks it. The answer arrives asynchronously
            // at handleTokenExpiredResult rather than being returned here.
            if (preferenceManager.getString("token") != null) {
                preferenceManager.getString("token")
                    ?.let { mainViewModel.isTokenExpired(it) }
            } else {
                navigateToLogin()
            }
        } else {
            NetworkUtils.showNetworkErrorToast(this)
            finishAffinity()
        }
    }
    /**
     * Waits 2 seconds and then starts HomeActivity on the main thread. Unlike navigateToLogin, it
     * does not finish this activity.
     */
    private suspend fun navigateToHomeScreen() {
        delay(2000)
        val intent = Intent(this, HomeActivity::class.java)
        CoroutineScope(Dispatchers.Main).launch {
            startActivity(intent)
        }
    }

    // Function to observe
    private fun observeUpdateWorker() {
        // The LiveData observer is bound to this activity's lifecycle, so it stops when the
        // activity is destroyed.
        WorkManager.getInstance(applicationContext)
            .getWorkInfosForUniqueWorkLiveData(uniqueWorkName)
            .observe(this) { workInfos ->
                onWorkInfoChanged(this, workInfos)
            }
    }

    /**
     * Uses the package's own launcher intent, which must exist because of the !!.
     * makeRestartActivityTask clears the task, and exit(0) ends the process so the app starts
     * fresh.
     */
    private fun restartApp() {
        val packageManager = applicationContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(applicationContext.packageName)
        val componentName = intent!!.component
        val restartIntent = Intent.makeRestartActivityTask(componentName)
        applicationContext.startActivity(restartIntent)
        Runtime.getRuntime().exit(0)
    }

    // To show App Version Info
   private fun showVersionInfo() {
        try {
            val pinfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            binding.currentVersionText.visibility = View.VISIBLE
            binding.newVersionText.visibility = View.VISIBLE
            // Shows the installed versionName next to the new version prepared in onCreate.
            binding.currentVersionText.text = "(Current Version -" + pinfo.versionName + ")"
            binding.newVersionText.text = "New Version -$version"
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

   /**
    * The three views send their clicks to onClick, which matches them by the ids acTvAppInstall,
    * lLayout and acTvAppCancel.
    */
   private fun setClickListeners() {
        binding.installText.setOnClickListener(this)
        binding.layout.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
    }
    private fun setReleaseNotes(releaseNote: ArrayList<String>) {
        releaseNoteAdapter.submitList(releaseNote)
        binding.releaseList.layoutManager = LinearLayoutManager(this)
        binding.releaseList.adapter = releaseNoteAdapter
    }

    /**
     * Rebuilds "PokerUpdate_<timestamp>.apk", the same name given to the download worker, and
     * looks it up through AppConfig.
     */
    private fun installApk() {
        val installFile: File? = AppConfig.createFileInAppDirectory(
            this,
            "PokerUpdate_" + timestamp + ".apk"
        )
        val file = installFile?.absolutePath?.let { File(it) }
        var contentUri: Uri? = null
        if (file != null) {
            contentUri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                file
            )
        }
        if (file != null && file.exists()) {
            val intentInstall = Intent(Intent.ACTION_VIEW)
            // The read grant lets the package installer open the content URI.
            intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intentInstall.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intentInstall.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intentInstall.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            intentInstall.setDataAndType(
                contentUri,
                "application/vnd.android.package-archive"
            )
            // Launching through installLauncher sends the installer's result code to
            // onUpdateLauncherResult.
            installLauncher.launch(intentInstall)
        } else {
            Toast.makeText(this, "File does not exists.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Removes an existing PokerApk directory under the Download tree before a new download begins.
     */
    private fun startApkDownloadFlow() {
        //Handle Folder Deletion
        val initUri =("content://com.android.externalstorage.documents/tree/primary%3ADownload").toUri()
        deleteExistingFile(this , initUri,"PokerApk")
    }

    /**
     * Appends relativePath to the tree's document id. For example, a tree id of "primary:Download"
     * with "PokerApk" gives "primary:Download/PokerApk". The return value can be null.
     */
    fun getDocumentFile(context: Context, treeUri: Uri, relativePath: String): DocumentFile? {
        val docId = DocumentsContract.getTreeDocumentId(treeUri)
        val childUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, "$docId/$relativePath")
        return DocumentFile.fromTreeUri(context, childUri)
    }

    //----------------------------------------- Override Methods -------------------------------------------------------
    override fun onClick(v: View?) {
        when (v?.id) {
            // Replaces the update details with the progress views, clears the old folder and marks
            // the download as started.
            R.id.acTvAppInstall -> {
                    binding.installText.visibility = View.GONE
                    binding.releaseNotesView.visibility = View.GONE
                    binding.settingIcon.visibility = View.GONE
                    binding.whatIsNewText.visibility = View.GONE
                    binding.currentVersionText.visibility = View.GONE
                    binding.newVersionText.visibility = View.GONE
                    binding.cancelText.visibility = View.GONE
                    binding.releaseList.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.updatingText.visibility = View.VISIBLE
                    binding.updatePercentText.visibility = View.VISIBLE
                    startApkDownloadFlow()
                    // Set before the work is enqueued, so a recreation during the 2-second delay
                    // still reattaches the observer.
                    downloadStarted = true

                    // Download the APK in the background after a short delay
                    lifecycleScope.launch {
                        delay(2000)
                        enqueueDownload(apkUrl, "PokerUpdate_$timestamp.apk")
                    }

            }
            // Treats a tap on the outer layout as a back press.
            R.id.lLayout-> {
                onBackPressedDispatcher.onBackPressed()
            }
            // The cancel button is only visible for updates that are not mandatory, as set in
            // onCreate.
            R.id.acTvAppCancel -> {
                checkPermissionAndLoadToken()
            }
        }
    }

    //----------------------------------------- Life Cycle Methods -------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be created first, because every later step reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_update)
        //Apply status and navigation bar colors
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)
        // Initialize the Shared Preferences
        preferenceManager = AppPreferences(this)
        updateViewModel = ViewModelProvider(this)[CounterViewModel::class.java]
        dialogHelper = ExistingAppDialog(this)
        releaseNoteAdapter = BulletListAdapter(this)
        // Restores the saved timestamp before any download or install can build a file name from
        // it.
        savedInstanceState?.getString("timestamp")?.let { timestamp = it }
        if (savedInstanceState?.getBoolean("download_started") == true) {
            downloadStarted = true
            observeUpdateWorker()
        }
        val appData: AppUpdateModel? =
            IntentUtils.get(intent,AppUpdateModel::class.java)
        if (appData != null) {
           // The string templates below turn a null releaseNote or version into the text "null".
           apkUrl = appData.url ?: ""
           releaseNote="${appData.releaseNote}"
           version="${appData.version}"
           // Cancel is shown only when isMandatory is exactly false. A null value hides it.
           binding.cancelText.visibility = if (appData.isMandatory == false) View.VISIBLE else View.GONE
           releaseNote = "${appData.releaseNote}"
           appData.releaseNoteJson?.let { setReleaseNotes(it) }
        }
        // Drops the first character. For example, "v2.1" becomes "2.1", while a one-character
        // version is left as it is.
        if(::version.isInitialized && version.isNotEmpty()){
            if(version.length>1){
               version= version.substring(1,version.length)
            }
        }
        showVersionInfo()
        setClickListeners()
        // Subscribes to token results before anything can trigger a token check.
        refreshToken()
        // Network changes then reach onBegin and onEnd.
        NetworkHelper.registerNetworkListener(this,this)
    }

    // Clean up
    override fun onDestroy() {
        super.onDestroy()
        // The unique work is cancelled only when the activity is really finishing. On rotation the
        // download keeps running, and the recreated activity observes it again through the saved
        // flag.
        if (!isChangingConfigurations) {
            WorkManager.getInstance(applicationContext).cancelUniqueWork(uniqueWorkName);
        }
        NetworkHelper.cleanup(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("timestamp", timestamp)
        outState.putBoolean("download_started", downloadStarted)
    }

    /**
     * Deletes only an entry that exists and is a directory. A missing path or a plain file is left
     * alone.
     */
    fun deleteExistingFile(context: Context, treeUri: Uri, relativePath: String) {
        val file = getDocumentFile(context, treeUri, relativePath)
        if (file != null && file.exists() && file.isDirectory) {
            file.delete()
        }
    }

    //-------------------------- Navigate to Login Screen If Token Expired ---------------------------------------
    private fun navigateToLogin() {
        // Finishes this activity, so Back from the login screen does not return to the update
        // screen.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    //------------------------------ Override ----------------------------------------
    override fun onConfirm() {
        // Confirming in the dialog tries the install again with the already-downloaded file.
        installApk()
    }

    /**
     * Passes true to the network dialog, and onEnd passes false.
     */
    override fun onBegin() {
        NetworkHelper.showNetworkDialog(this,true)
    }

    override fun onEnd() {
        NetworkHelper.showNetworkDialog(this,false)
    }

    private fun refreshToken() {
        // Routes each result of getTokenExpireResult to handleTokenExpiredResult, bound to this
        // activity's lifecycle.
        observeNonNull(this, mainViewModel.getTokenExpireResult(), ::handleTokenExpiredResult)
    }
}
