package com.ixvenex.poker

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.UserInfoModel
import com.ixvenex.poker.myprofile.MyProfileActivity
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.view.MainActivity
import com.ixvenex.poker.view.PaymentActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Home after sign-in: the lobby page in a WebView, with AngularBridge as its JavaScript interface.
 * The bridge hands the page the stored token, and the events the page posts open the native screens.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    private val viewModel: HomeViewModel by viewModels()
    private lateinit var preferences: AppPreferences
    private lateinit var bridge: AngularBridge
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)
        preferences = AppPreferences(this)

        val token = preferences.getString("token")
        bridge = AngularBridge(this)
        bridge.setToken(token)
        webView = findViewById(R.id.webView)
        webView!!.let {
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            // The page's script reaches the bridge under the global name "Android"; renaming it
            // breaks those calls.
            it.addJavascriptInterface(bridge, "Android")
            // Only the lobby's own https pages load here, where the bridge hands out the token;
            // any other link opens outside the app.
            it.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Returning false lets the WebView load the page itself. Only an https URL on
                    // the lobby's host passes, so http on the same host also opens outside the
                    // app.
                    if (request.url.scheme == "https" && request.url.host == Uri.parse(LOBBY_URL).host) return false
                    try {
                        // With no app to handle the link, it is dropped and the WebView stays on
                        // the current page.
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
            }
            it.loadUrl(LOBBY_URL)
        }

        observeNonNull(bridge.angularEventData, ::onLobbyEvent)
        observeNonNull(viewModel.getUserInfo(), ::handleUserInfoResult)
        viewModel.loadUserInfo(token)
    }

    /**
     * Opens the screen a lobby event names (README, "Lobby events"); other events are left to
     * the page.
     */
    private fun onLobbyEvent(event: String) {
        // The event is trimmed first, so " deposit\n" still opens payment. "withdraw" opens the
        // profile screen with from_withdraw set.
        val intent = when (event.trim()) {
            "profile" -> Intent(this, MyProfileActivity::class.java)
            "withdraw" -> Intent(this, MyProfileActivity::class.java)
                .putExtra("from_withdraw", true)
            "deposit" -> Intent(this, PaymentActivity::class.java)
            "play" -> Intent(this, MainActivity::class.java)
            else -> return
        }
        startActivity(intent)
    }

    /**
     * The profile's name is kept for the screens that prefill it (the document forms).
     */
    private fun handleUserInfoResult(result: Resource<BaseResponse<UserInfoModel>>) {
        // Only a Success whose body has code 200 and a userInfo gets past here. Loading, Error and
        // other codes leave the stored name as it is.
        val info = (result as? Resource.Success)?.data?.takeIf { it.code == 200 }?.data?.userInfo ?: return
        // A null userName removes the stored key.
        preferences.putString("profile_user_name", info.userName)
    }

    private companion object {
        /** The game page the app names (sent as utmParam at registration). */
        const val LOBBY_URL = "https://gameapi.cardroom.example/game/"
    }
}
