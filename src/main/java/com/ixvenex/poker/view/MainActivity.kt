/*
 * Shows a full-screen web view that loads a fixed page with JavaScript and DOM storage turned on,
 * touch focus turned off and a transparent background. After each page finishes loading, it runs a
 * script that writes a fixed key into the page's local storage. The back button steps through the
 * web view's history before leaving the activity.
 */
package com.ixvenex.poker.view

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ixvenex.poker.R
import com.ixvenex.poker.utils.AppConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private var webView: WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)

        webView = findViewById(R.id.webView)
        webView!!.let {
            it.clearHistory()
           it.clearCache(true)
            it.isClickable=false
            it.isFocusable=false
            it.isFocusableInTouchMode=false

            // Both zoom controls and zoom support are turned off.
            val webSetting: WebSettings = it.getSettings()
            webSetting.setJavaScriptEnabled(true)
            webSetting.setLightTouchEnabled(true)
            webSetting.setBuiltInZoomControls(false)
            webSetting.setSupportZoom(false)

            it.settings.domStorageEnabled = true
            it.webViewClient = WebViewClient()
            val webviewurl = "https://www.cardroom.example/nativepoker/#/mobile"
            it.loadUrl(webviewurl)
            it.setBackgroundColor((Color.TRANSPARENT))
        }

        // Replaces the plain client set above, so links still open inside the web view and the
        // storage write runs after every finished page.
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                webView!!.loadUrl("javascript:localStorage.setItem(\"lastname\", \"Smith\");")
            }
        }
    }

    /**
     * Back moves through page history first; the activity closes only when there is no earlier
     * page.
     */
    override fun onBackPressed() {
        when {
            webView!!.canGoBack() -> webView!!.goBack()
            else -> super.onBackPressed()
        }
    }
}
