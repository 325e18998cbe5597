/*
 * Sign-in screen with two routes: user name and password go to the view model's login, and a
 * mobile number asks it for an OTP. Both results come back through observed live data; a
 * successful login saves the session into AppPreferences and opens home, and a successful OTP
 * request opens VerifyMobileNumberActivity with the server's timers and user data. Saved
 * credentials read in onCreate fill the form, and saveSession writes them again or clears them,
 * depending on the remember box. Every validation clears the old error texts first and then shows
 * at most one new error.
 */
package com.ixvenex.poker.view

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixvenex.poker.HomeActivity
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.LoginLayoutBinding
import com.ixvenex.poker.model.LoginResponse
import com.ixvenex.poker.model.SignUpSignInResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.NetworkUtils
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-in with user name and password, or with a one-time code sent to the mobile number.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), View.OnClickListener {

    private lateinit var binding: LoginLayoutBinding
    private lateinit var preferences: AppPreferences
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Starts false to match the masking set in onCreate; togglePassword flips it.
     */
    private var passwordShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)
        preferences = AppPreferences(this)

        // Remembered credentials (also written when the password is changed or reset) fill the form.
        preferences.getString("saved_user_password")?.let { saved ->
            viewModel.userName.set(preferences.getString("saved_user_name"))
            viewModel.password.set(saved)
            // Ticked so that the next successful login, through saveSession, keeps the credentials
            // stored.
            binding.rememberPasswordCheckBox.isChecked = true
        }
        binding.passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()

        // Each of these views has its id listed in onClick; a view added here without an id case
        // there does nothing when tapped.
        listOf(
            binding.loginText, binding.getOtpText, binding.eyeIcon, binding.forgetPasswordText,
            binding.signUpButton, binding.loginViaOtpText, binding.loginViaUserNameText
        ).forEach { it.setOnClickListener(this) }

        observeNonNull(viewModel.loginResult, ::handleLoginResult)
        observeNonNull(viewModel.signUpResult, ::handleOtpResult)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvLogin -> login()
            R.id.tvGetOTP -> requestOtp()
            R.id.ivEyeIcon -> togglePassword()
            R.id.tvForgetPassword ->
                startActivity(Intent(this, ForgetPasswordActivity::class.java))
            R.id.tvSignUp ->
                startActivity(Intent(this, SignUpActivity::class.java))
            R.id.tvLoginViaOTP -> binding.mobileNumberEditText.requestFocus()
            R.id.tvLoginViaUserName -> binding.userNameEditText.requestFocus()
        }
    }

    private fun login() {
        clearErrors()
        when {
            // Only the first failing check shows an error. A blank user name stops the login
            // before the password is checked. The password fails only when empty, so a password of
            // spaces passes this check.
            viewModel.userName.get().isNullOrBlank() ->
                showError(binding.userNameErrorText, getString(R.string.login_enter_user_name))
            viewModel.password.get().isNullOrEmpty() ->
                showError(binding.passwordErrorText, getString(R.string.login_enter_password))
            // The network is checked only after the form is valid, so a bad form shows its field
            // error and no toast.
            !NetworkUtils.isNetworkAvailable(this) -> NetworkUtils.showNetworkErrorToast(this)
            else -> viewModel.doLogin()
        }
    }

    private fun requestOtp() {
        clearErrors()
        when {
            viewModel.signUpUser.get().isNullOrBlank() ->
                showError(binding.mobileErrorText, getString(R.string.login_enter_mobile))
            !NetworkUtils.isNetworkAvailable(this) -> NetworkUtils.showNetworkErrorToast(this)
            else -> viewModel.requestOtp(AppConfig.getAppSignature(this))
        }
    }

    /**
     * The eye icon shows or hides the password's characters; the cursor stays at the end.
     */
    private fun togglePassword() {
        passwordShown = !passwordShown
        binding.passwordEditText.transformationMethod =
            if (passwordShown) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
        // Changing the transformation method moves the cursor; this sets it after the last
        // character, e.g. to position 8 for an 8-character password.
        binding.passwordEditText.setSelection(binding.passwordEditText.text.length)
    }

    /**
     * Code 200 stores the session and opens home; any other code shows the server's message (a
     * wrong password among them) under the password.
     */
    private fun handleLoginResult(result: Resource<BaseResponse<LoginResponse>>) {
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.loader)
            is Resource.Success -> {
                ViewVisibility.hide(binding.loader)
                val reply = result.data
                val data: LoginResponse? = reply?.data
                // Both conditions must hold: a reply with code 200 but no data falls through to
                // the error branch and shows the server's message.
                if (reply?.code == 200 && data != null) {
                    saveSession(data)
                    val intent = Intent(this, HomeActivity::class.java)
                    // finish below also removes this screen, so back from home does not return to
                    // the login form.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                } else {
                    showError(binding.passwordErrorText, reply?.message ?: getString(R.string.network_error))
                }
            }
            is Resource.Error -> {
                ViewVisibility.hide(binding.loader)
                // An error result may still carry a parsed reply; its message is used when
                // present, otherwise the generic network error.
                showError(binding.passwordErrorText, result.data?.message ?: getString(R.string.network_error))
            }
        }
    }

    private fun saveSession(data: LoginResponse) {
        preferences.putString("token", data.token)
        // The id is stored as text; a null userId becomes the string "null".
        preferences.putString("user_id", "${data.userId}")
        preferences.putString("user_name", data.userName)
        preferences.putBoolean("havePassword", data.havePassword)
        // Stored as the text "true" or "false", not as a boolean like havePassword.
        preferences.putString("is_mobile_verified", "${data.isMobileVerified}")
        val remember = binding.rememberPasswordCheckBox.isChecked
        // With the box unticked, null is written for both saved keys instead of the typed values.
        preferences.putString("saved_user_name", if (remember) viewModel.userName.get() else null)
        preferences.putString("saved_user_password", if (remember) viewModel.password.get() else null)
    }

    private fun handleOtpResult(result: Resource<BaseResponse<SignUpSignInResponse>>) {
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.loader)
            is Resource.Success -> {
                ViewVisibility.hide(binding.loader)
                val reply = result.data
                // This screen is not finished here, so back from the OTP screen returns to the
                // form.
                if (reply?.code == 200) openVerifyMobileNumber(reply)
                else showError(binding.mobileErrorText, reply?.message ?: getString(R.string.network_error))
            }
            is Resource.Error -> {
                ViewVisibility.hide(binding.loader)
                showError(binding.mobileErrorText, result.data?.message ?: getString(R.string.network_error))
            }
        }
    }

    /**
     * The extras VerifyMobileNumberActivity reads; isLogin tells a known user (sign in with the
     * code) from a new number (register with it).
     */
    private fun openVerifyMobileNumber(reply: BaseResponse<SignUpSignInResponse>) {
        val data: SignUpSignInResponse? = reply.data
        val intent = Intent(this, VerifyMobileNumberActivity::class.java).apply {
            // Missing values default to 0. otpExpireTime and attemptLeft go as Int and
            // otpResendTime as Long (0L), so the receiver must read each one with the matching
            // type.
            putExtra("otpExpireTime", data?.otpExpireTime ?: 0)
            putExtra("attemptLeft", data?.attemptLeft ?: 0)
            putExtra("otpResendTime", data?.otpResendTime ?: 0L)
            // Converted to a string here; a missing id gives a null extra rather than "null".
            putExtra("userId", data?.userId?.toString())
            putExtra("userName", data?.userName)
            putExtra("isLogin", data?.isLogin ?: false)
            putExtra("mobile_number", viewModel.signUpUser.get()?.trim())
            // Marks the request as coming from login; SignUpActivity sends "SIGNUP" for the same
            // screen.
            putExtra("coming_from", "LOGIN")
            putExtra("message", reply.message)
        }
        startActivity(intent)
    }

    private fun showError(view: TextView, message: String) {
        view.text = message
        ViewVisibility.show(view)
    }

    /**
     * Called at the start of both login and requestOtp so that an error from the other form or an
     * earlier try disappears.
     */
    private fun clearErrors() {
        ViewVisibility.hide(binding.userNameErrorText)
        ViewVisibility.hide(binding.passwordErrorText)
        ViewVisibility.hide(binding.mobileErrorText)
    }
}
