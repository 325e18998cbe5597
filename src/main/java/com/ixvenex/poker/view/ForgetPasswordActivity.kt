/*
 * Drives the forgot-password screen. A tap on Get OTP calls the view model's detectUser, and its
 * result arrives in handleUserDetectResult. On success that handler reads the email and mobile
 * values from the response, then calls requestOtp with the user id, the app signature and the
 * typed text. That result arrives in handleSendOTPResult, which on code 200 opens
 * VerifyMobileNumberActivity with the OTP timings and contact details. The text watcher, onResume,
 * onClick and both handlers all change inputTooShort and whether Get OTP is enabled, and each
 * failure path clears the flag and re-enables the button.
 */
package com.ixvenex.poker.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.AbstractForgetPasswordBinding
import com.ixvenex.poker.interfaces.LifecycleListener
import com.ixvenex.poker.model.DetectUserResponse
import com.ixvenex.poker.model.ForgetPasswordResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.NetworkHelper
import com.ixvenex.poker.utils.NetworkUtils
import com.ixvenex.poker.utils.TextGradient
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.viewmodel.ForgetPasswordViewModel
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgetPasswordActivity : Hilt_ForgetPasswordActivity(), View.OnClickListener ,LifecycleListener{
    /**
     * Set in onCreate from the layout; every other method dereferences it with !!, so none of them
     * may run before onCreate.
     */
    private var binding: AbstractForgetPasswordBinding? = null
    private val viewModel: ForgetPasswordViewModel by viewModels()
    /**
     * While true, taps on Get OTP do nothing; the text watcher and onResume set it from the input
     * length, and onClick also sets it true while a request is running so a second tap cannot
     * start another.
     */
    private var inputTooShort = false
    /**
     * Filled from the detect-user response and sent as the phone_number extra; it keeps its
     * previous value when the response value has no colon.
     */
    private var mobileNumber = ""
    private var emailAddress = ""

    /**
     * Loading shows the loader; Success with a non-200 code, or Error, unlocks Get OTP and shows
     * the server message as a toast rather than in errorText.
     */
    private fun handleSendOTPResult(result: Resource<BaseResponse<ForgetPasswordResponse>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> {
                ViewVisibility.show(binding!!.loader)
            }

            is Resource.Success -> {
                // A Success whose data is null changes nothing here, so the loader stays visible.
                result.data?.let { data ->
                    when {
                        (data.code != 200) -> {
                            inputTooShort = false
                            binding!!.getOtpText.isEnabled = true
                            ViewVisibility.hide(binding!!.loader)
                            data.message?.let { showToast(it) }
                        }

                        else -> {
                            ViewVisibility.hide(binding!!.loader)
                            // Only code 200 moves the screen on; the button stays disabled and
                            // inputTooShort stays true until the watcher or onResume resets them.
                            openVerifyMobileNumber(data)
                        }
                    }
                }
            }

            is Resource.Error -> {
                inputTooShort = false
                binding!!.getOtpText.isEnabled = true
                ViewVisibility.hide(binding!!.loader)
                // The server body comes in data; when it is null, no toast is shown.
                result.data?.let {
                    it.message?.let { it1 -> showToast(it1) }
                }
            }
        }
    }

    /**
     * Unlike the OTP handler, failures here are shown in errorText, which the text watcher hides
     * again on the next edit.
     */
    private fun handleUserDetectResult(result: Resource<BaseResponse<DetectUserResponse>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> {
                ViewVisibility.show(binding!!.loader)
            }

            is Resource.Success -> {
                result.data?.let { data ->
                    when {
                        (data.code != 200) -> {
                            inputTooShort = false
                            binding!!.getOtpText.isEnabled = true
                            ViewVisibility.hide(binding!!.loader)
                            binding!!.errorText.text = data.message
                            binding!!.errorText.visibility = View.VISIBLE
                        }

                        else -> {
                            val userId = data.data.userId

                            // toString turns a null into the text "null", which is not empty, so a
                            // null mobile takes the present branch below and leaves mobileNumber
                            // unchanged because it has no colon.
                            val emailStatus = data.data.email.toString()
                            val phoneStatus = data.data.mobile.toString()

                            if (emailStatus.isNotEmpty()) {
                                var strArr = emailStatus.split(":")
                                if (strArr.size > 1) {
                                    emailAddress = strArr[1].trim()
                                }
                            }

                            // With no phone value the method hides the loader, re-enables Get OTP
                            // and returns without requesting an OTP.
                            if (phoneStatus.isNotEmpty()) {
                                var strArr = phoneStatus.split(":")
                                if (strArr.size > 1) {
                                    mobileNumber = strArr[1].trim()
                                }
                            } else {
                                Toast.makeText(this, "Mobile Number deleted from database", Toast.LENGTH_LONG).show()
                                inputTooShort = false
                                binding!!.getOtpText.isEnabled = true
                                ViewVisibility.hide(binding!!.loader)
                                return
                            }

                            ViewVisibility.hide(binding!!.loader)
                            // With a null userId no OTP request is sent, and Get OTP stays
                            // disabled.
                            userId?.let {
                                // The third argument is the raw typed text, not the parsed
                                // mobileNumber.
                                viewModel.requestOtp(it,AppConfig.getAppSignature(this),binding!!.usernameInput.text.toString())
                            }
                        }
                    }
                }
            }

            is Resource.Error -> {
                inputTooShort = false
                binding!!.getOtpText.isEnabled = true
                ViewVisibility.hide(binding!!.loader)
                binding!!.errorText.text = result.data?.message
                binding!!.errorText.visibility = View.VISIBLE
            }
        }
    }
    /**
     * coming_from is fixed to FORGET, and mobile_number comes from the view model's userInput
     * rather than from the parsed mobileNumber.
     */
    private fun openVerifyMobileNumber(it: BaseResponse<ForgetPasswordResponse>) {
        val intent = Intent(this, VerifyMobileNumberActivity::class.java)
            .apply {
                this.putExtra(
                    "otpExpireTime",
                    it.data.otpExpireTime
                )
                this.putExtra(
                    "attemptLeft",
                    it.data.attemptLeft
                )
                this.putExtra(
                    "otpResendTime",
                    it.data.otpResendTime
                )
                this.putExtra(
                    "userId",
                    it.data.userId.toString()
                )
                this.putExtra(
                    "userName",
                    it.data.userName
                )
                this.putExtra(
                    "mobile_number",
                    viewModel.userInput?.get()
                )
                this.putExtra(
                    "coming_from",
                    "FORGET"
                )
                this.putExtra(
                    "email_address",
                    emailAddress
                )
                this.putExtra(
                    "phone_number",
                    mobileNumber
                )
                this.putExtra(
                    "message",
                    it.message
                )
            }
        startActivity(intent)
    }

    /**
     * onClick tells these views apart by their ids.
     */
    private fun setClickListeners() {
        binding!!.getOtpText.setOnClickListener(this)
        binding!!.backText.setOnClickListener(this)
        binding!!.signUpText.setOnClickListener(this)
    }


    /**
     * The detect handler sends the request whose result reaches the second observer, so the two
     * steps always run in this order.
     */
    private fun observeViewModel() {
        observeNonNull(viewModel.detectUserResult, ::handleUserDetectResult)

        observeNonNull(viewModel.forgetPasswordResult, ::handleSendOTPResult)
    }

    /**
     * Get OTP goes ahead only when the device is online, inputTooShort is false and the field is
     * not empty; the button is disabled and the flag set before detectUser so repeat taps are
     * ignored until a handler clears them.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvBack -> onBackPressedDispatcher.onBackPressed()
            R.id.tvGetOTP -> {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (!inputTooShort) {
                        if (binding!!.usernameInput.text.isNotEmpty()) {
                            binding!!.getOtpText.isEnabled = false
                            inputTooShort = true
                            viewModel.detectUser()
                        }
                    }
                } else {
                    NetworkUtils.showNetworkErrorToast(this)
                }
            }
            R.id.tvSignUp -> {
                startActivity(Intent(this, SignUpActivity::class.java))
                // finish removes this screen, so pressing back from sign-up does not return here.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password)
        binding!!.setViewModel(viewModel)
        // Lets values the layout reads from the view model update on this activity's lifecycle.
        binding!!.lifecycleOwner = this

        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)

        applyInputStyling()
        setClickListeners()
        setupInputWatcher()
        observeViewModel()

        // Network callbacks are registered only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NetworkHelper.registerNetworkListener(this, this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkHelper.unregisterNetworkListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNetworkErrorToast(this)
        }
        // Applies the three-character rule again on return, e.g. from the verify screen, which
        // also unlocks a button left disabled by a successful request.
        if (binding!!.usernameInput.text.toString().trim().length >= 3) {
            inputTooShort = false
            binding!!.getOtpText.isEnabled = true
        } else {
            inputTooShort = true
            binding!!.getOtpText.isEnabled = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Analytics tracking runs between onStart and onStop.
        WebEngage.get().analytics().start(this)
    }

    override fun onStop() {
        super.onStop()
        WebEngage.get().analytics().stop(this)
    }

    private fun applyInputStyling() {
        TextGradient.applyGradient(binding!!.backText)
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    private fun setupInputWatcher() {
        binding!!.usernameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Uses the trimmed length, so "  ab " (2 characters) keeps the button disabled at
                // half opacity while "abc" enables it.
                if (binding!!.usernameInput.text.toString().trim().length >= 3) {
                    binding!!.getOtpText.isEnabled = true
                    binding!!.getOtpText.alpha = 1f
                    inputTooShort = false
                } else {
                    binding!!.getOtpText.isEnabled = false
                    binding!!.getOtpText.alpha = 0.5f
                    inputTooShort = true
                }
                // Any edit hides an error left by the detect-user step.
                binding!!.errorText.visibility = View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * onBegin shows the network dialog and onEnd hides it.
     */
    override fun onBegin() {
        NetworkHelper.showNetworkDialog( this, true)
    }

    override fun onEnd() {
        NetworkHelper.showNetworkDialog( this, false)
    }
}
