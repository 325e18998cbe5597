/*
 * Start screen that picks the first real screen. onCreate registers handlers for MainViewModel's
 * version and token results, then sends the installed versionName. The version reply either opens
 * the update screen with the server's details or goes on to checkToken. checkToken opens sign-in
 * when no token is stored, and otherwise asks the view model, whose reply picks home or sign-in.
 * The progress bar shows while the version check loads and is hidden before each screen change.
 */
package com.ixvenex.poker

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.ContentPlaceholderBinding
import com.ixvenex.poker.model.AppUpdateModel
import com.ixvenex.poker.model.TokenExpireModel
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.IntentUtils
import com.ixvenex.poker.utils.SignalHolder
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.view.AppUpdateActivity
import com.ixvenex.poker.view.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response
import javax.inject.Inject

/**
 * The start screen: asks the server whether a newer version exists (then the update screen), else
 * checks the stored token (valid: home; none or expired: sign-in).
 */
@AndroidEntryPoint
class SplashScreen : Hilt_SplashScreen() {

    /** Set by SplashScreenMembersInjector, so the field stays non-private. */
    @Inject
    lateinit var utilsHelper: SignalHolder

    /**
     * Set in onCreate before the observers, since every handler touches binding.progressBar.
     */
    private lateinit var binding: ContentPlaceholderBinding
    private lateinit var preferences: AppPreferences
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the splash_screen layout, bound to ContentPlaceholderBinding.
        binding = DataBindingUtil.setContentView(this, R.layout.splash_screen)
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)
        preferences = AppPreferences(this)

        // These lines must stay after binding and preferences are set, since the handlers use
        // both.
        observeNonNull(mainViewModel.getAppUpdateResult(), ::handleAppVersionResult)
        observeNonNull(mainViewModel.getTokenExpireResult(), ::handleTokenExpiredResult)
        // With flags 0 no extra package data is read. If versionName is null, the template below
        // sends the text "null".
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        mainViewModel.checkAppVersion("$version", "android")
    }

    /**
     * The server sends the newer version's details, or no data when the app is up to date.
     */
    private fun handleAppVersionResult(result: Resource<BaseResponse<AppUpdateModel>>) {
        // A failed version check (Error) goes straight to checkToken, so a failed check still lets
        // the user in.
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.progressBar)
            is Resource.Success -> {
                val update = result.data?.data
                // Both tests are needed: code 200 with no version, or any other code, goes to
                // checkToken.
                if (result.data?.code == 200 && update?.version != null) {
                    ViewVisibility.hide(binding.progressBar)
                    startActivity(
                        Intent(this, AppUpdateActivity::class.java)
                            .putExtra(AppUpdateModel::class.java.name, update)
                    )
                    // Finishing removes the splash screen, so going back from the update screen
                    // does not return here.
                    finish()
                } else {
                    checkToken()
                }
            }
            is Resource.Error -> checkToken()
        }
    }

    private fun checkToken() {
        val token = preferences.getString("token")
        // Null when the token was never stored or was written as null, since putString with null
        // removes the key.
        if (token == null) {
            ViewVisibility.hide(binding.progressBar)
            IntentUtils.startActivityAndFinish(this, LoginActivity::class.java)
        } else {
            // The reply arrives in handleTokenExpiredResult through the observer set in onCreate.
            mainViewModel.isTokenExpired(token)
        }
    }

    /**
     * HTTP 200: the stored session is still valid; anything else (401: expired) asks to sign in.
     */
    private fun handleTokenExpiredResult(response: Response<TokenExpireModel>) {
        // Hidden for both outcomes, before either screen change.
        ViewVisibility.hide(binding.progressBar)
        if (response.code() == 200) {
            IntentUtils.startActivityAndFinish(this, HomeActivity::class.java)
        } else {
            IntentUtils.startActivityAndFinish(this, LoginActivity::class.java)
        }
    }
}
