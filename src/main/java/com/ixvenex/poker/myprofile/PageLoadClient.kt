/*
 * Watches page loads in a child web view opened for a pop-up by AadharUploadActivity. It hides
 * that view five seconds after the digilocker callback page finishes, using the activity's
 * lifecycle scope so the wait ends with the activity.
 */
package com.ixvenex.poker.myprofile

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PageLoadClient(private val activity: AadharUploadActivity,
                     private val webView: WebView
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // the query may carry an authorization code, so it is not logged
        Log.e("URL", url.toString().substringBefore('?'))
        // The check runs on the full URL, query included, while only the part before '?' was
        // logged.
        if (url.toString().contains("document-fetcher/digilocker/callback/?code")) {
            activity.lifecycleScope.launch {
                delay(5000L)
                webView.visibility = View.GONE
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }
}
