/*
 * Lets a user set a new password. Each of the two password fields is checked against
 * AppConfig.passwordPattern as it changes, and the watchers enable the submit button only when
 * both fields pass and their trimmed texts are equal. On submit, the ids read from the launching
 * intent go to ResetPasswordViewModel.resetPassword. The activity observes viewModel.resetResult
 * to show progress and toast the server message; on a 200 code it also saves the new password in
 * AppPreferences and opens LoginActivity. A network listener added in onCreate and removed in
 * onDestroy shows or hides a network dialog through onBegin and onEnd.
 */
package com.ixvenex.poker.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.ResetPasswordBinding
import com.ixvenex.poker.interfaces.LifecycleListener
import com.ixvenex.poker.model.ChangeForgetPasswordResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.NetworkHelper
import com.ixvenex.poker.utils.hide
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.utils.show
import com.ixvenex.poker.viewmodel.ResetPasswordViewModel
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigInteger

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity(), View.OnClickListener, LifecycleListener {

    private lateinit var binding: ResetPasswordBinding
    /**
     * Whether etConfirmPassword shows plain text; the ivEyeIconNP branch of onClick flips it.
     */
    private var newPasswordVisible = false
    /**
     * Whether etNewPassword shows plain text; the ivEyeIconCP branch of onClick flips it.
     */
    private var confirmPasswordVisible = false
    /**
     * Holds the last validatePassword result for etConfirmPassword's text. It records strength
     * only; the watchers and onClick test equality separately.
     */
    private var passwordsMatch = false
    /**
     * Holds the last validatePassword result for etNewPassword's text.
     */
    private var passwordValid = false
    /**
     * Assigned in onCreate and dereferenced with !! in handleChangePasswordResult, so it must be
     * set before any result arrives.
     */
    private var preferences: AppPreferences? = null
    private var userId: BigInteger? = null
    private var systemCode: BigInteger? = null
    /**
     * Activity-scoped view model from the viewModels delegate; data binding and the result
     * observer share this one instance.
     */
    private val viewModel : ResetPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the helpers below run, because they all reach the views
        // through it.
        binding = DataBindingUtil.setContentView<ResetPasswordBinding>(this, R.layout.activity_reset_password)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)
        preferences = AppPreferences(this)

        readIntentExtras()
        setClickListeners()
        addNewPasswordWatcher()
        addConfirmPasswordWatcher()
        observeChangePassword()
        // The network listener is registered only on API 26 (O) and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NetworkHelper.registerNetworkListener(this, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkHelper.unregisterNetworkListener(this)
    }

    // Read userId & systemCode from intent extras
    private fun readIntentExtras() {
        // A missing extra becomes BigInteger.ZERO. A present but non-numeric string makes the
        // BigInteger constructor throw NumberFormatException inside onCreate.
        userId = intent.getStringExtra("userId")?.let { BigInteger(it) } ?: BigInteger.ZERO
        systemCode = intent.getStringExtra("systemCode")?.let { BigInteger(it) } ?: BigInteger.ZERO
    }

    // Initialize click listeners
    private fun setClickListeners() {
        // The activity is the single click listener for all three views; onClick tells them apart
        // by id.
        binding.tvSubmit.setOnClickListener(this)
        binding.ivHidePassword.setOnClickListener(this)
        binding.ivShowPassword.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Analytics start and stop are paired with onStart and onStop, so tracking covers only the
        // visible period.
        WebEngage.get().analytics().start(this)
    }

    override fun onStop() {
        super.onStop()
        WebEngage.get().analytics().stop(this)
    }

    private fun addConfirmPasswordWatcher() {
        // Watches etNewPassword: each change is revalidated into passwordValid, with messages
        // shown in tvError, and then the shared enable rule runs.
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation sees the untrimmed text, while the equality check below trims both
                // fields.
                passwordValid = validatePassword(binding.tvError, s.toString())
                if (passwordsMatch && passwordValid) {
                    val cpassword = binding.etConfirmPassword.text.toString().trim()
                    val pass = binding.etNewPassword.text.toString().trim()
                    // The button is enabled only when both flags are true and the trimmed texts
                    // are equal. For example, "Abc@1234" and "Abc@1234 " count as equal. The match
                    // toast repeats on every change made while the fields still match.
                    if (cpassword == pass) {
                        binding.tvSubmit.isEnabled = true
                        binding.tvSubmit.alpha = 1f
                        Toast.makeText(this@ResetPasswordActivity, getString(R.string.password_matched), Toast.LENGTH_SHORT).show()
                    } else {
                        binding.tvSubmit.isEnabled = false
                        binding.tvSubmit.alpha = 0.5f
                    }
                } else {
                    binding.tvSubmit.isEnabled = false
                    binding.tvSubmit.alpha = 0.5f
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun addNewPasswordWatcher() {
        // Watches etConfirmPassword: the result goes into passwordsMatch, with messages shown in
        // tvSubtitle, and then the same enable rule as the other watcher runs.
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                passwordsMatch = validatePassword(binding.tvSubtitle, s.toString())
                if (passwordsMatch && passwordValid) {
                    val cpassword = binding.etConfirmPassword.text.toString().trim()
                    val pass = binding.etNewPassword.text.toString().trim()
                    if (cpassword == pass) {
                        binding.tvSubmit.isEnabled = true
                        binding.tvSubmit.alpha = 1f
                        Toast.makeText(this@ResetPasswordActivity, getString(R.string.password_matched), Toast.LENGTH_SHORT).show()
                    } else {
                        binding.tvSubmit.isEnabled = false
                        binding.tvSubmit.alpha = 0.5f
                    }
                } else {
                    binding.tvSubmit.isEnabled = false
                    binding.tvSubmit.alpha = 0.5f
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The checks run in order, so empty text gets the empty-field message rather than the weak
     * one. A failure shows the message in the given view and returns false; a pass sets the view
     * to GONE and returns true.
     */
    private fun validatePassword(tvError: TextView, s: String): Boolean {
        if (s.isEmpty()) {
            tvError.visibility = View.VISIBLE
            tvError.text = "Field can not be empty"
            return false
        } else if (!AppConfig.passwordPattern.matcher(s).matches()) {
            tvError.visibility = View.VISIBLE
            tvError.text = "Password is too weak"
            return false
        } else {
            tvError.visibility = View.GONE
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSubmit -> {
                // Submit rechecks both flags, then compares the view model's field values,
                // untrimmed, rather than the EditText contents.
                if (passwordsMatch && passwordValid) {
                    // If the field or its value is null, toString yields the text "null";
                    // appending "" changes nothing.
                    val password = viewModel.newPasswordField?.get().toString() + ""
                    val cpassword = viewModel.confirmPasswordField?.get().toString() + ""
                    if (password == cpassword) {
                        // readIntentExtras leaves neither id null, so both lets proceed, passing
                        // ZERO when an extra was missing.
                        userId?.let {
                                uid ->
                            systemCode?.let {uSystemCode ->
                                viewModel.resetPassword(uid, uSystemCode)
                            }

                        }
                    }
                }

            }
            // Toggles etConfirmPassword between plain and masked text and swaps ivHidePassword's
            // icon to match.
            R.id.ivEyeIconNP -> {
                if (!newPasswordVisible) {
                    binding.ivHidePassword.setImageResource(R.drawable.eye_close)
                    binding.etConfirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    newPasswordVisible = true
                } else {
                    binding.ivHidePassword.setImageResource(R.drawable.eye_open)
                    binding.etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    newPasswordVisible = false
                }
                // Setting a transformation method can move the cursor, so it is put back at the
                // end of the text.
                binding.etConfirmPassword.setSelection(binding.etConfirmPassword.text.length)
            }
            // The same toggle for etNewPassword, with ivShowPassword's icon.
            R.id.ivEyeIconCP -> {
                if (!confirmPasswordVisible) {
                    binding.ivShowPassword.setImageResource(R.drawable.eye_close)
                    binding.etNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    confirmPasswordVisible = true
                } else {
                    binding.ivShowPassword.setImageResource(R.drawable.eye_open)
                    binding.etNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    confirmPasswordVisible = false
                }
                binding.etNewPassword.setSelection(binding.etNewPassword.text.length)
            }
        }
    }

    private fun observeChangePassword() {
        // Every value posted to viewModel.resetResult is routed to handleChangePasswordResult.
        observeNonNull(viewModel.resetResult, ::handleChangePasswordResult)
    }

    private fun handleChangePasswordResult(resource: Resource<BaseResponse<ChangeForgetPasswordResponse>>){
        // Logs each incoming resource at error level under the tag "Status".
        Log.e("Status", resource.toString())
        when (resource){
            is Resource.Loading -> {
                binding.progressBar.show()
            }
            is Resource.Success -> {
                resource.data?.let {
                    when {
                        // Only a body code of 200 counts as success; any other code in a Success
                        // resource just hides progress and toasts the message.
                        it.code == 200 -> {
                            binding.progressBar.hide()
                            // The trimmed new-password text is stored under two keys before
                            // LoginActivity starts. This activity is not finished, so it stays on
                            // the back stack.
                            preferences!!.putString("user_password", binding.etNewPassword.text.toString().trim())
                            preferences!!.putString("saved_user_password", binding.etNewPassword.text.toString().trim())
                            it.message?.let { message -> showToast(message) }
                            val intent = Intent(this, LoginActivity::class.java)
                            startActivity(intent)
                        }
                        else -> {
                            binding.progressBar.hide()
                            it.message?.let { message -> showToast(message) }
                        }
                    }
                }
            }
            is Resource.Error -> {
                binding.progressBar.hide()
                // An error toasts only when the resource carries data with a message; otherwise
                // the progress bar is just hidden.
                resource.data?.let {
                    it.message?.let { message -> showToast(message) }
                }
            }
            else -> {}

        }

    }

    /**
     * Shows the network dialog by passing true; onEnd hides it by passing false.
     */
    override fun onBegin() {
        NetworkHelper.showNetworkDialog(this, true)
    }

    override fun onEnd() {
        NetworkHelper.showNetworkDialog(this, false)
    }

    /**
     * Server messages use a long toast, while the password-match notice uses a short one.
     */
    private fun showToast(message: String){
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
