package com.ixvenex.poker.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.SignupFormBinding
import com.ixvenex.poker.model.PageDescriptionDataModel
import com.ixvenex.poker.model.SignUpSignInResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.NetworkUtils
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.view.bottomsheet.PageDescriptionBottomSheet
import com.ixvenex.poker.viewmodel.SignupViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-up: a mobile number, an optional referral code and the accepted terms ask the server for an
 * OTP, then VerifyMobileNumberActivity registers the number with it ("SIGNUP").
 */
@AndroidEntryPoint
class SignUpActivity : Hilt_SignUpActivity(), View.OnClickListener {
    private lateinit var binding: SignupFormBinding
    private val viewModel: SignupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)

        // The binding names the views by slot: ibClose is Get OTP, ibBack is "login now",
        // tvFourthLabel the terms link and cbTerms the terms box.
        binding.ibClose.setOnClickListener(this)
        binding.ibBack.setOnClickListener(this)
        binding.tvFourthLabel.setOnClickListener(this)
        binding.cbTerms.setOnCheckedChangeListener { _, _ -> updateGetOtpButton() }
        updateGetOtpButton()
        observeNonNull(viewModel.signUpLiveData, ::handleSignUpResult)
        observeNonNull(viewModel.pageDescriptionLiveData, ::handleTermsResult)
    }

    /** Get OTP works only once the terms are accepted. */
    private fun updateGetOtpButton() {
        binding.ibClose.isEnabled = binding.cbTerms.isChecked
        binding.ibClose.alpha = if (binding.cbTerms.isChecked) 1f else 0.5f
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btRCGetOtp -> {
                if (!NetworkUtils.isNetworkAvailable(this)) NetworkUtils.showNetworkErrorToast(this)
                else if (binding.etEmail.text.isNotBlank()) {
                    ViewVisibility.hide(binding.tvSubtitle)
                    viewModel.doSignUp(AppConfig.getAppSignature(this) ?: "")
                } else {
                    binding.tvSubtitle.text = getString(R.string.login_enter_mobile)
                    ViewVisibility.show(binding.tvSubtitle)
                }
            }

            R.id.tvRCShowTermCondition -> viewModel.getTermAndConditionsData()

            R.id.btLoginNow -> {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    /** 200 opens the OTP screen; anything else shows the server's message under the number. */
    private fun handleSignUpResult(result: Resource<BaseResponse<SignUpSignInResponse>>) {
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.pbLoader)
            else -> {
                ViewVisibility.hide(binding.pbLoader)
                val response = result.data
                if (result is Resource.Success && response?.code == 200) openVerifyMobileNumber(response)
                else response?.message?.let {
                    binding.tvSubtitle.text = it
                    ViewVisibility.show(binding.tvSubtitle)
                }
            }
        }
    }

    private fun openVerifyMobileNumber(response: BaseResponse<SignUpSignInResponse>) {
        val data = response.data
        startActivity(Intent(this, VerifyMobileNumberActivity::class.java).apply {
            putExtra("otpExpireTime", data.otpExpireTime ?: 0)
            putExtra("attemptLeft", data.attemptLeft ?: 0)
            putExtra("otpResendTime", data.otpResendTime ?: 0L)
            putExtra("userId", "${data.userId ?: 0}")
            putExtra("userName", data.userName)
            putExtra("isLogin", data.isLogin)
            putExtra("mobile_number", binding.etEmail.text.toString().trim())
            putExtra("ref_code", binding.etPassword.text.toString().trim().ifEmpty { null })
            putExtra("coming_from", "SIGNUP")
            putExtra("message", response.message)
        })
    }

    /** The terms page the view model loaded, shown in the page sheet. */
    private fun handleTermsResult(result: Resource<BaseResponse<PageDescriptionDataModel>>) {
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.pbLoader)
            else -> {
                ViewVisibility.hide(binding.pbLoader)
                val response = result.data
                // After the screen is recreated, the sheet comes back by itself while the view
                // model hands its last result in again; that result opens no second sheet.
                if (result is Resource.Success && response?.code == 200 &&
                    supportFragmentManager.findFragmentByTag("PageDescriptionBottomSheet") == null)
                    PageDescriptionBottomSheet(response.data)
                        .show(supportFragmentManager, "PageDescriptionBottomSheet")
            }
        }
    }
}
