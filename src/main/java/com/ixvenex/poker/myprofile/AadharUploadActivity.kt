/*
 * Hosts a web view that loads the link passed in the AADHAR_LINK extra and reports back to the
 * caller through the activity result. URL checks steer navigation: a digilocker callback reloads
 * the starting link after five seconds. Reaching the kyc document-verification page sets RESULT_OK
 * and finishes five seconds later. Pop-up windows opened by page script get a child web view
 * watched by PageLoadClient. A back press and a tap on the toolbar title both return
 * RESULT_CANCELED with IS_BACK_PRESS true.
 */
package com.ixvenex.poker.myprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.WebViewUploadBinding
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AadharUploadActivity : AppCompatActivity() {
    private lateinit var binding: WebViewUploadBinding
    private lateinit var preferences: AppPreferences
    private val resultIntent = Intent()

    /**
     * Cancels with IS_BACK_PRESS true, so the caller can tell a user exit apart from the finished
     * flow, which sends false.
     */
    private fun finishWithBackPress(activity: AadharUploadActivity, view: View) {
        activity.setResult(Activity.RESULT_CANCELED, Intent().putExtra("IS_BACK_PRESS", true))
        activity.finish()

    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed, because the default handling may finish
        // the activity, and a result must be in place before finishing to reach the caller.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("IS_BACK_PRESS", true))
        super.onBackPressed()
        finish()
    }

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult>(::handleActivityResult))

    private fun handleActivityResult(result: ActivityResult) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aadhar_upload)

        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)
        binding.lifecycleOwner = this
        preferences = AppPreferences(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // toString gives a non-null String even when the extra is absent, so the loadUrl calls
        // below always receive a String.
        val aadharLink = intent.getStringExtra("AADHAR_LINK").toString()
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        // Together with multiple-window support, this lets page script open windows, which routes
        // pop-ups through onCreateWindow below.
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        // Clearing history and cache makes each visit start from fresh network content rather than
        // stored pages.
        binding.webView.clearHistory()
        binding.webView.clearCache(true)

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // The new view is nested in the parent web view and handed to the engine through
                // the transport. sendToTarget tells the engine the window is ready, and returning
                // true reports that a window was created.
                val newWebView = WebView(this@AadharUploadActivity)
                view.addView(newWebView)
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = newWebView
                newWebView.settings.javaScriptEnabled=true
                newWebView.settings.javaScriptCanOpenWindowsAutomatically=true
                newWebView.settings.setSupportMultipleWindows(true)
                newWebView.settings.useWideViewPort = true
                // PageLoadClient hides this child view five seconds after it finishes loading the
                // digilocker callback page.
                newWebView.webViewClient = PageLoadClient(this@AadharUploadActivity,newWebView)
                resultMsg.sendToTarget()
                return true

            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                when {
                    // The callback page is not shown here; instead the starting link is reloaded
                    // after five seconds. The wait runs on the lifecycle scope, so it is cancelled
                    // if the activity is destroyed.
                    url.contains("document-fetcher/digilocker/callback/?code") -> {
                        lifecycleScope.launch {
                            delay(5000L)
                            view.loadUrl(aadharLink)
                        }
                        return true
                    }
                    url.contains("cashierionic/game/profile/profile/document-verification/kyc/") -> {
                        lifecycleScope.launch {
                            // The result is set before the five-second wait, so it is already in
                            // place when finish runs.
                            setResult(Activity.RESULT_OK, Intent().putExtra("IS_BACK_PRESS", false))
                            delay(5000L)
                            finish()
                        }
                        return true
                    }
                    else -> {
                        // Every other URL is loaded by this same view, so links stay inside the
                        // activity instead of opening elsewhere.
                        view.loadUrl(url)
                        return true
                    }
                }
            }
        }

        binding.webView.loadUrl(aadharLink)
        binding.toolbarBinding.toolbarTitleText.text = resources.getString(R.string.kyc)
        // The title text doubles as a close control that reports a back press.
        binding.toolbarBinding.toolbarTitleText.setOnClickListener {
            finishWithBackPress(this@AadharUploadActivity, it)
        }
    }

}
