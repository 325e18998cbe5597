/*
 * Runs a six-box one-time-code screen used after login, sign-up or password recovery. Intent
 * extras choose the path, text watchers move focus between the boxes, and a code is submitted once
 * all six boxes hold a digit. View-model results come back through LiveData handlers. A successful
 * registration is passed straight on to code verification. A verified login or sign-up stores the
 * session and opens the home screen, while a verified recovery code opens the reset-password
 * screen. A countdown timer, together with attemptsLeft, otpLocked and resendBlocked, decides when
 * resend and submission are allowed. An SMS receiver, registered on resume and replaced on every
 * resend, can fill the boxes from an incoming message.
 */
package com.ixvenex.poker.view

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.appsflyer.AppsFlyerLib
import com.ixvenex.poker.HomeActivity
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.AbstractVerifyMobileBinding
import com.ixvenex.poker.interfaces.LifecycleListener
import com.ixvenex.poker.model.ForgetPasswordResponse
import com.ixvenex.poker.model.ForgetPasswordVerifyOTPResponse
import com.ixvenex.poker.model.RegisterUserResponse
import com.ixvenex.poker.model.SignUpSignInResponse
import com.ixvenex.poker.model.VerifyOTPResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.NetworkHelper
import com.ixvenex.poker.utils.SmsBroadcastReceiver
import com.ixvenex.poker.utils.TextGradient
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.viewmodel.VerifyMobileViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigInteger
import java.text.DecimalFormat
import java.util.HashMap
import java.util.UUID
import java.util.regex.Pattern

/**
 * Hilt injects the view model through the generated base class. The activity handles clicks for
 * four view ids and also receives callbacks from the SMS receiver and the network listener.
 */
@AndroidEntryPoint
class VerifyMobileNumberActivity : Hilt_VerifyMobileNumberActivity(), View.OnClickListener,
    SmsBroadcastReceiver.SmsListener, LifecycleListener {
    private lateinit var binding: AbstractVerifyMobileBinding
    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity.
     */
    private val viewModel by viewModels<VerifyMobileViewModel>()

    /**
     * Selects the flow. "LOGIN" and "SIGNUP" route to verifyOtp or registerUser. Any other value,
     * including null, routes to the password-recovery calls.
     */
    private var comingFrom: String? = null
    private var mobileNumber: String = ""
    private var phoneNumber: String = ""
    private var emailAddress: String = ""
    private var refCode: String? = null
    private var message: String = ""

    /**
     * Request code checked in onActivityResult before the SMS text is read from the result intent.
     */
    private val SMS_REQUEST_CODE = 200
    private lateinit var smsReceiver: SmsBroadcastReceiver
    /**
     * Seconds to wait before resend is offered. startResendTimer receives this value multiplied by
     * 1000.
     */
    private var otpResendTime: Long = 0
    /**
     * Refreshed from each resend reply together with attemptsLeft and otpResendTime.
     */
    private var otpExpireTime: Int = 0
    /**
     * Resends remaining. When the countdown ends with this at zero, resend stays disabled instead
     * of being offered again.
     */
    private var attemptsLeft: Int = 0
    private lateinit var prefs: AppPreferences
    private var userName: String = ""
    /**
     * True sends the code to verifyOtp for an existing user id. False registers the mobile number
     * first.
     */
    private var isLogin: Boolean = false
    /**
     * Set only by a code-1036 verification reply. While it is true, filling the sixth box does not
     * submit. Other verification replies, errors, resend taps and a blocked resend all clear it.
     */
    private var otpLocked = false
    /**
     * Guards the resend click so that one request goes out per countdown. Only the timer's
     * onFinish clears it, and only when attempts remain.
     */
    private var resendBlocked = false

    private var resendTimer: CountDownTimer? = null // ✅ store timer reference
    /**
     * The most recent code, built from the boxes or taken from an SMS.
     */
    private var otp: String = ""
    /**
     * A fresh random UUID for each activity instance, assigned at the end of onCreate. Only the
     * sign-up registration call sends it; the login registration call sends an empty string.
     */
    private var deviceId: String = ""

    /**
     * Server user id parsed from the userId extra. It stays zero when the extra is absent.
     */
    private var userId: BigInteger = 0.toBigInteger()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_mobile_number_verify
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)
        prefs = AppPreferences(this)
        // The receiver must exist before onResume registers it. smsReceiver is lateinit, and
        // onResume always runs after onCreate.
        startSmsRetriever()
        readIntentExtras()
        populateScreen()
        // Runs after readIntentExtras so otpResendTime already holds the passed value. For
        // example, 30 seconds starts a 30000 ms countdown that ticks every 1000 ms. When the extra
        // is missing the value is 0, and the timer finishes immediately.
        startResendTimer(otpResendTime * 1000, 1000)
        setClickListeners()
        setupOtpFieldWatchers()
        observeViewModel()
        // Network changes come back as onBegin and onEnd. The listener is registered only on API
        // 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NetworkHelper.registerNetworkListener(this, this)
        }
        // Assigned last in onCreate. It is read only when a completed code is submitted, which
        // needs user input or an SMS after onCreate returns.
        deviceId = generateDeviceId()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the network listener registered in onCreate.
        NetworkHelper.unregisterNetworkListener(this)
    }
    /**
     * Returns a new random value on every call, so the id changes whenever the activity is
     * recreated.
     */
    private fun generateDeviceId(): String {
        return UUID.randomUUID().toString()
    }
    /**
     * Creates a new receiver that reports back to this activity, then asks Play services to start
     * listening for a verification SMS. Registration happens separately in registerSmsReceiver. On
     * a resend, the old instance is unregistered first and then replaced by this one.
     */
    private fun startSmsRetriever() {
        smsReceiver = SmsBroadcastReceiver()
        smsReceiver.setListener(this)

        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { unused: Void ->

        }
        task.addOnFailureListener { e: Exception ->
        }
    }

    /**
     * String extras pass through string templates, so a missing one is stored as the text "null"
     * rather than an empty string. comingFrom and refCode keep a real null instead.
     */
    private fun readIntentExtras() {
        val intent = intent
        mobileNumber = "${intent.getStringExtra("mobile_number")}"
        otpExpireTime = intent.getIntExtra("otpExpireTime", 0)
        attemptsLeft = intent.getIntExtra("attemptLeft", 0)
        otpResendTime = intent.getLongExtra("otpResendTime", 0L)
        // A missing extra falls back to zero. A present but non-numeric value makes toBigInteger
        // throw, which fails onCreate.
        userId =
            intent.getStringExtra("userId")?.toBigInteger() ?: BigInteger.valueOf(0)
        userName = "${intent.getStringExtra("userName")}"
        isLogin = intent.getBooleanExtra("isLogin", false)
        comingFrom = intent.getStringExtra("coming_from")
        phoneNumber = "${intent.getStringExtra("phone_number")}"
        emailAddress = "${intent.getStringExtra("email_address")}"
        message = "${intent.getStringExtra("message")}"
        refCode = intent.getStringExtra("ref_code")
    }

    /**
     * Each of the six boxes gets a watcher. When a box holds exactly one character, focus moves
     * forward and submitOtp is tried; it does nothing until all six boxes are filled. When a box
     * is emptied, focus moves back one box and resendText is disabled. The first box has no
     * previous box, so emptying it only disables.
     */
    private fun setupOtpFieldWatchers() {
        binding.otpDigit1.requestFocus()
        binding.otpDigit1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.otpDigit1.text.toString().length == 1) {
                    binding.otpDigit2.requestFocus()
                    submitOtp()
                } else disableSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.otpDigit2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.otpDigit2.text.toString().length == 1) {
                    binding.otpDigit3.requestFocus()
                    submitOtp()
                } else {
                    binding.otpDigit1.requestFocus()
                    disableSubmitButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.otpDigit3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.otpDigit3.text.toString().length == 1) {
                    binding.otpDigit4.requestFocus()
                    submitOtp()
                } else {
                    binding.otpDigit2.requestFocus()
                    disableSubmitButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.otpDigit4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.otpDigit4.text.toString().length == 1) {
                    binding.otpDigit5.requestFocus()
                    submitOtp()
                } else {
                    binding.otpDigit3.requestFocus()
                    disableSubmitButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.otpDigit5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.otpDigit5.text.toString().length == 1) {
                    binding.otpDigit6.requestFocus()
                    submitOtp()
                } else {
                    binding.otpDigit4.requestFocus()
                    disableSubmitButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.otpDigit6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The last box keeps focus in both branches. While otpLocked is set, filling this
                // box does not submit, so only a completion that ends on the sixth box is held
                // back.
                if (binding.otpDigit6.text.toString().length == 1 && !otpLocked) {
                    binding.otpDigit6.requestFocus()
                    submitOtp()
                } else {
                    binding.otpDigit6.requestFocus()
                    disableSubmitButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Checks all six boxes and, as a side effect, enables or dims resendText to match. It runs on
     * every filled box through submitOtp.
     */
    fun isOtpComplete(): Boolean {
        if (binding.otpDigit1.text.toString().isNotEmpty() && binding.otpDigit2.text.toString()
                .isNotEmpty() && binding.otpDigit3.text.toString().isNotEmpty() && binding.otpDigit4.text.toString()
                .isNotEmpty() && binding.otpDigit5.text.toString()
                .isNotEmpty() && binding.otpDigit6.text.toString().isNotEmpty()
        ) {
            enableSubmitButton()
            return true
        } else {
            disableSubmitButton()
            return false
        }
    }

    private fun submitOtp() {
        if (isOtpComplete()) {
            // Joins the trimmed boxes in order. For example, boxes holding 4, 8, 1, 0, 2, 7 give
            // "481027".
            otp = binding.otpDigit1.text.toString().trim() +
                    binding.otpDigit2.text.toString().trim() +
                    binding.otpDigit3.text.toString().trim() +
                    binding.otpDigit4.text.toString().trim() +
                    binding.otpDigit5.text.toString().trim() +
                    binding.otpDigit6.text.toString().trim()

            // An existing user (isLogin true) is verified by id in either flow. A new number is
            // registered with the code and referral code, and deviceId is sent only on sign-up.
            // Any other flow checks the password-recovery code. Each result returns through the
            // observers set up in observeViewModel.
            if (comingFrom == "LOGIN") {
                if (isLogin) viewModel.verifyOtp(isLogin, userId, otp)
                else viewModel.registerUser(mobileNumber, otp, refCode, "")
            } else if (comingFrom == "SIGNUP") {
                if (isLogin) viewModel.verifyOtp(isLogin, userId, otp)
                else viewModel.registerUser(mobileNumber, otp, refCode, deviceId)
            } else viewModel.verifyForgetPasswordOtp(userId, otp)
        }
    }

    /**
     * Acts on resendText: it blocks clicks and halves the alpha. isOtpComplete, the watchers and
     * the blocked-resend paths all call it.
     */
    private fun disableSubmitButton() {
        binding.resendText.isEnabled = false
        binding.resendText.alpha = 0.5f
    }

    private fun enableSubmitButton() {
        binding.resendText.isEnabled = true
        binding.resendText.alpha = 1f
    }

    /**
     * Passes userId and systemCode as strings. This activity is not finished, so pressing back
     * returns here.
     */
    private fun navigateToResetPassword(otpVerifyData: ForgetPasswordVerifyOTPResponse) {
        startActivity(Intent(this, ResetPasswordActivity::class.java).apply {
            putExtra("userId", "${otpVerifyData.userId}")
            putExtra("systemCode", "${otpVerifyData.systemCode}")
        })
    }

    /**
     * On API 33 and above, a receiver registered from code must declare whether it is exported. It
     * is exported here because the retriever broadcast is sent by Play services, not by this app.
     */
    private fun registerSmsReceiver() {
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(smsReceiver, filter, Context.RECEIVER_EXPORTED)
        else registerReceiver(smsReceiver, filter)
    }

    /**
     * Each setText fires that box's watcher, so clearing runs the back-focus and disable path for
     * each box before focus is returned to the first box.
     */
    private fun clearOtpFields() {
        binding.otpDigit1.setText("")
        binding.otpDigit2.setText("")
        binding.otpDigit3.setText("")
        binding.otpDigit4.setText("")
        binding.otpDigit5.setText("")
        binding.otpDigit6.setText("")
        binding.otpDigit1.requestFocus()
    }

    /**
     * All three flows show the same intent message as the title.
     */
    private fun populateScreen() {
        if (comingFrom == "LOGIN") binding.titleText.text = message
        else if (comingFrom == "SIGNUP") binding.titleText.text = message
        else binding.titleText.text = message

        // Fall back to the device's ANDROID_ID when the stored value is blank
        if (AppConfig.deviceId?.trim()?.isEmpty() == true) {
            // A null deviceId is left unchanged, because null == true is false. Only a non-null
            // blank value is replaced.
            AppConfig.deviceId =
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
        }
    }

    /**
     * Four views share this activity's onClick, which switches on the view id. The text gradient
     * is applied to three of them.
     */
    private fun setClickListeners() {
        binding.didNotReceiveOtpText.setOnClickListener(this)
        binding.verifyHeaderText.setOnClickListener(this)
        binding.resendText.setOnClickListener(this)
        binding.changeLink.setOnClickListener(this)
        TextGradient.applyGradientToText(binding.changeLink)
        TextGradient.applyGradientToText(binding.verifyHeaderText)
        TextGradient.applyGradientToText(binding.didNotReceiveOtpText)
    }

    /**
     * Replaces resendTimer with a new countdown and starts it. Ticks hide verifyHeaderText and
     * show the time left in messageText. onFinish decides whether resend is offered again.
     */
    private fun startResendTimer(time: Long, interval: Long) {
        resendTimer = object : CountDownTimer(time, interval) {
            override fun onTick(millisUntilFinished: Long) {
                val formatter = DecimalFormat("00")
                // Splits the remaining milliseconds into parts. For example, 75000 ms gives minute
                // 1 and second 15.
                val second = millisUntilFinished / 1000 % 60
                val minute = millisUntilFinished / (1000 * 60) % 60
                val hour = millisUntilFinished / (1000 * 60 * 60) % 24

                binding.verifyHeaderText.visibility = View.GONE
                // With at least one minute left, 75000 ms shows "Resend OTP in 01:15m". Below one
                // minute, 45000 ms shows "Resend OTP in 45s". DecimalFormat("00") pads to two
                // digits.
                if (minute > 0)
                    binding.messageText.text =
                        "Resend OTP in ${formatter.format(minute)}:${formatter.format(second)}m"
                else
                    binding.messageText.text =
                        "Resend OTP in ${formatter.format(second)}s"
            }

            // With attempts left, verifyHeaderText comes back enabled and resendBlocked is
            // cleared. With none left, resend stays blocked, the header is shown but disabled, and
            // resendText is dimmed.
            override fun onFinish() {
                if (attemptsLeft > 0) {
                    binding.verifyHeaderText.visibility = View.VISIBLE
                    binding.messageText.text =
                        resources.getString(R.string.did_not_receive_otp)
                    binding.verifyHeaderText.isEnabled = true
                    resendBlocked = false
                } else {
                    resendBlocked = true
                    otpLocked = false
                    binding.messageText.text =
                        resources.getString(R.string.did_not_receive_otp)
                    binding.verifyHeaderText.visibility = View.VISIBLE
                    binding.verifyHeaderText.isEnabled = false
                    disableSubmitButton()
                }
                cancel()
            }
        }.start()
    }

    /**
     * Register, verify, recovery-verify and the two resend streams each feed one handler. The
     * register handler feeds the verify stream by calling verifyOtp itself.
     */
    private fun observeViewModel() {
        observeNonNull(viewModel.getRegisterUserResultLiveData(), ::handleRegisterUserResult)
        observeNonNull(viewModel.getVerifyOtpResultLiveData(), ::handleVerifyOTPResult)
        observeNonNull(
            viewModel.getForgetPasswordVerifyOtpResultLiveData(),
            ::handleVerifyOTPForgetPasswordResult
        )
        observeNonNull(viewModel.getSignUpSignInResultLiveData(), ::handleResendOTPResult)
        observeNonNull(
            viewModel.getForgetPasswordResultLiveData(),
            ::handleResendOTPForgetResult
        )
    }

    /**
     * Loading shows the loader. A 200 reply moves straight on to verification. Any other reply or
     * an error hides the loader and toasts the server message.
     */
    private fun handleRegisterUserResult(result: Resource<BaseResponse<RegisterUserResponse>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.loader)
            is Resource.Success -> {
                result.data?.let {
                    // Registration returns a user id and a temporary code, which are verified at
                    // once with isLogin false. The loader stays up until handleVerifyOTPResult
                    // hides it. If userId is null, nothing is sent and the loader stays shown.
                    if (result.data.code == 200) {
                        var int = it.data?.userId
                        var otp = "${it.data?.tempOtp}"
                        int?.let { it1 ->
                            viewModel.verifyOtp(
                                false,
                                it1,
                                otp
                            )
                        }
                    } else {
                        ViewVisibility.hide(binding.loader)
                        it.message?.let { it1 -> showToast(it1) }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding.loader)
                // Error results still read the message from result.data, so an error without a
                // body shows no toast.
                result.data?.let { it.message?.let { it1 -> showToast(it1) } }

            }
        }
    }


    /**
     * Handles the password-recovery code check. Only a 200 reply with data leaves the screen, by
     * opening reset-password.
     */
    private fun handleVerifyOTPForgetPasswordResult(result: Resource<BaseResponse<ForgetPasswordVerifyOTPResponse>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.loader)
            is Resource.Success -> {
                result.data?.let {
                    if (result.data.code == 200) {
                        ViewVisibility.hide(binding.loader)
                        ViewVisibility.hide(binding.passMessageText)
                        result.data?.data?.let { res ->
                            navigateToResetPassword(res)
                        }
                    } else {
                        // Any non-200 reply unlocks auto-submit and shows the server text both
                        // inline and as a toast.
                        otpLocked = false
                        ViewVisibility.hide(binding.loader)
                        result.data?.message?.let { message ->
                            ViewVisibility.show(binding.passMessageText)
                            binding.passMessageText.text = message
                            showToast(message)
                        }

                    }
                }
            }

            is Resource.Error -> {
                otpLocked = false
                ViewVisibility.hide(binding.loader)
                result.data?.let {
                    it.message?.let { it1 ->
                        showToast(it1)
                        // The inline message is hidden only when the error carries a message to
                        // toast.
                        ViewVisibility.hide(binding.passMessageText)
                    }
                }

            }
        }
    }

    /**
     * Handles verification for the login and sign-up flows, including the verification chained
     * from registration. It has three outcomes by code: 200, 1036, or anything else.
     */
    private fun handleVerifyOTPResult(result: Resource<BaseResponse<VerifyOTPResponse>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.loader)
            is Resource.Success -> {
                result.data?.let {
                    if (result.data.code == 200) {
                        val data = it.data
                        if (comingFrom == "LOGIN") {

                        } else if (comingFrom == "SIGNUP") {
                            // Sign-up only: reports completed registration to the attribution
                            // library with the user id and the stored city and country. Missing
                            // preference values are sent as the text "null".
                            val map: MutableMap<String, Any> = HashMap()
                            map["af_customer_user_id"] = "${data?.userId}"
                            map["af_city"] = "${prefs.getString("city")}"
                            map["af_country"] = "${prefs.getString("country")}"
                            AppsFlyerLib.getInstance().logEvent(
                                applicationContext,
                                "af_complete_registration",
                                map
                            )
                        }
                        ViewVisibility.hide(binding.loader)
                        ViewVisibility.hide(binding.passMessageText)
                        // Saves the session. Nullable fields go through templates, so a missing
                        // token or user id is stored as "null". havePassword defaults to false.
                        prefs.putString("user_name", "${data?.userName}")
                        prefs.putString("token", "${data?.token}")
                        prefs.putString("user_id", "${data?.userId}")
                        prefs.putBoolean("havePassword", data?.havePassword ?: false)
                        prefs.putString("is_mobile_verified", "${data?.isMobileVerified}")
                        val intent = Intent(this, HomeActivity::class.java)
                        // CLEAR_TOP together with finish removes this screen, so back does not
                        // return to code entry.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    } else if (result.data.code == 1036) {
                        // On code 1036, the countdown is cancelled, the boxes are cleared and
                        // otpLocked is set. The message is shown inline with no toast. The timer
                        // never reaches onFinish, so resendBlocked keeps whatever value it had.
                        resendTimer?.cancel()
                        ViewVisibility.hide(binding.loader)
                        ViewVisibility.hide(binding.passMessageText)
                        otpLocked = true
                        clearOtpFields()
                        disableSubmitButton()
                        result.data?.message?.let { it ->
                            ViewVisibility.show(binding.passMessageText)
                            binding.passMessageText.text = it
                        }
                    } else {
                        // Other codes unlock auto-submit and show the server message inline, with
                        // no toast.
                        ViewVisibility.hide(binding.loader)
                        otpLocked = false
                        result.data?.message?.let { message ->
                            ViewVisibility.show(binding.passMessageText)
                            binding.passMessageText.text = message
                        }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding.loader)
                result.data?.let {
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
                // Unlocks after a transport error so that retyping the last box can submit again.
                otpLocked = false
            }
        }
    }

    /**
     * Handles the recovery-flow resend. A 200 reply refreshes the counters and restarts the
     * countdown through applyForgetPasswordResponse.
     */
    private fun handleResendOTPForgetResult(result: Resource<BaseResponse<ForgetPasswordResponse>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> {
                ViewVisibility.show(binding.loader)
            }

            is Resource.Success -> {
                result.data?.let {
                    if (it.code == 200) {
                        ViewVisibility.hide(binding.loader)
                        applyForgetPasswordResponse(it)
                    } else {
                        ViewVisibility.hide(binding.loader)
                        it.message?.let { it1 -> showToast(it1) }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding.loader)
                result.data?.let { it.message?.let { it1 -> showToast(it1) } }

            }
        }
    }

    /**
     * Handles the login or sign-up resend. A 200 reply refreshes the counters and restarts the
     * countdown through applySignUpResponse.
     */
    private fun handleResendOTPResult(result: Resource<BaseResponse<SignUpSignInResponse>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> {
                ViewVisibility.show(binding.loader)
            }

            is Resource.Success -> {
                result.data?.let { response ->
                    if (result.data.code == 200) {
                        ViewVisibility.hide(binding.loader)
                        applySignUpResponse(response)
                    } else {
                        ViewVisibility.hide(binding.loader)
                        result.data.message?.let {
                            showToast(it)
                        }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding.loader)
                result.data?.let {
                    it.message?.let { it1 -> showToast(it1) }
                }
            }
        }
    }


    /**
     * The !! on each field throws if the reply lacks data or any counter. For example,
     * otpResendTime 45 with attemptLeft 2 starts a 45000 ms countdown, and resend is offered again
     * when it ends. attemptLeft 0 still starts the countdown but blocks resend at once, disables
     * the header and resendText, and shows the reply's message inline.
     */
    private fun applySignUpResponse(response: BaseResponse<SignUpSignInResponse>?) {
        val data = response?.data
        otpExpireTime = data?.otpExpireTime!!
        attemptsLeft = data?.attemptLeft!!
        otpResendTime = data?.otpResendTime!!
        startResendTimer(otpResendTime * 1000, 1000)
        if (attemptsLeft == 0) {
            otpLocked = false
            resendBlocked = true
            binding.verifyHeaderText.isEnabled = false
            disableSubmitButton()
            ViewVisibility.show(binding.passMessageText)
            binding.passMessageText.text = response?.message
        }
    }

    /**
     * Same steps as applySignUpResponse, for the recovery reply type. The counters come from the
     * ForgetPasswordResponse data.
     */
    private fun applyForgetPasswordResponse(response: BaseResponse<ForgetPasswordResponse>?) {
        val data = response?.data
        otpExpireTime = data?.otpExpireTime!!
        attemptsLeft = data?.attemptLeft!!
        otpResendTime = data?.otpResendTime!!
        startResendTimer(otpResendTime * 1000, 1000)
        if (attemptsLeft == 0) {
            otpLocked = false
            resendBlocked = true
            binding.verifyHeaderText.isEnabled = false
            disableSubmitButton()
            ViewVisibility.show(binding.passMessageText)
            binding.passMessageText.text = response?.message
        }
    }

    /**
     * Reacts only to SMS_REQUEST_CODE with RESULT_OK and a non-null intent. The message text is
     * read from the retriever's EXTRA_SMS_MESSAGE extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            extractOtpFromMessage(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
        }
    }

    /**
     * Only logs whether the message contains six consecutive digits. The boxes are filled by
     * onOTPReceived.
     */
    private fun extractOtpFromMessage(message: String?) {
        val matcher = Pattern.compile("(|^)\\d{6}").matcher(message)
        if (matcher.find()) Log.e("OTP", "OTP found in message")
    }

    /**
     * Both tvChange and tvBack go back. tvOTPVerify does nothing, and tvResend starts a resend.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvChange -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.tvResend -> {
                if (!resendBlocked) {
                    // Sets a new ObservableField rather than changing the existing one's value.
                    viewModel.resendFlag = ObservableField(true)
                    // Login and sign-up resend by mobile number and flow name. Any other flow
                    // requests a new recovery code by user id. Both calls pass the app signature.
                    if (comingFrom == "LOGIN" || comingFrom == "SIGNUP")
                        viewModel.resendOtp(
                            mobileNumber,
                            AppConfig.getAppSignature(this),
                            comingFrom
                        )
                    else viewModel.getOtp(userId, AppConfig.getAppSignature(this))
                    // unregisterReceiver throws IllegalArgumentException when the receiver is not
                    // registered, for example after onOTPReceived has already removed it. That
                    // case is ignored so the resend can continue.
                    try {
                        unregisterReceiver(smsReceiver)
                    } catch (e: IllegalArgumentException) {
                    }
                    // A new retriever session and a new receiver are started for the incoming SMS,
                    // and the new receiver is registered straight away.
                    startSmsRetriever()
                    registerSmsReceiver()
                    // Stays blocked until the countdown started by the resend reply finishes with
                    // attempts left.
                    resendBlocked = true
                    otpLocked = false
                    ViewVisibility.hide(binding.passMessageText)
                    binding.verifyHeaderText.isEnabled = false
                    enableSubmitButton()
                    clearOtpFields()
                }
            }

            R.id.tvOTPVerify -> {

            }

            R.id.tvBack -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Takes the first six consecutive digits in the SMS text. For "Your code is 481027", that is
     * "481027". Each setText fires that box's watcher, and when the boxes start empty, the sixth
     * one completes and submits the code unless otpLocked is set.
     */
    override fun onOTPReceived(otp: String) {
        Log.e("OTP", "SMS received")
        val pattern = Pattern.compile("\\d{6}")
        val matcher = pattern.matcher(otp)
        if (matcher.find()) {
            Log.e("OTP", "OTP extracted")
            this.otp = matcher.group(0)
            val otpList =
                matcher.group(0).toCharArray().map { it.toString() }.toTypedArray()
            binding.otpDigit1.setText(otpList[0])
            binding.otpDigit2.setText(otpList[1])
            binding.otpDigit3.setText(otpList[2])
            binding.otpDigit4.setText(otpList[3])
            binding.otpDigit5.setText(otpList[4])
            binding.otpDigit6.setText(otpList[5])
        }
        // Runs whether or not a code was found. onResume or a resend tap registers a receiver
        // again.
        unregisterReceiver(smsReceiver)
    }

    override fun onOTPTimeOut() {
        Log.e("Error", "OTP failed")
    }

    /**
     * Network callback: shows the connectivity dialog.
     */
    override fun onBegin() {
        NetworkHelper.showNetworkDialog(this, true)
    }

    /**
     * Network callback: dismisses the connectivity dialog.
     */
    override fun onEnd() {
        NetworkHelper.showNetworkDialog(this, false)
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Registers the receiver on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        registerSmsReceiver()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Starts the analytics SDK's screen tracking. onStop stops it.
     */
    override fun onStart() {
        super.onStart()
        WebEngage.get().analytics().start(this)
    }

    override fun onStop() {
        super.onStop()
        WebEngage.get().analytics().stop(this)
    }

    /**
     * Clears the six boxes when a stopped activity comes back, for example returning from
     * reset-password. Unlike clearOtpFields, it does not move focus. Each setText still fires the
     * watchers.
     */
    override fun onRestart() {
        super.onRestart()
        binding.otpDigit1.setText("")
        binding.otpDigit2.setText("")
        binding.otpDigit3.setText("")
        binding.otpDigit4.setText("")
        binding.otpDigit5.setText("")
        binding.otpDigit6.setText("")
    }
}
