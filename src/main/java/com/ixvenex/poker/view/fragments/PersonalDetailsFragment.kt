/*
 * Shows a user's profile and lets them verify a main number, an alternate number and an email with
 * one-time codes, pick a preferred number, and set or change a password. onViewCreated creates the
 * preferences store, asks the view model for the profile and wires the listeners. initView
 * registers observers whose results come back through the companion functions into the five
 * handle…Response methods. Those handlers drive one shared loader, fill the fields and cache
 * verification flags and numbers in fields that the TextWatchers and onClick read later. A
 * successful code request or password save opens OtpBottomSheet with the fragment passed in, and
 * the fragment's onTick refetches the profile.
 */
package com.ixvenex.poker.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.bottomsheet.OtpBottomSheet
import com.ixvenex.poker.bottomsheet.UpdateUserNameBottomSheet
import com.ixvenex.poker.databinding.PersonalDetailsBinding
import com.ixvenex.poker.interfaces.TickListener
import com.ixvenex.poker.model.PreferNumCallRequest
import com.ixvenex.poker.model.PreferNumCallResponse
import com.ixvenex.poker.model.ProfileChangePasswordRequest
import com.ixvenex.poker.model.SetPasswordRequest
import com.ixvenex.poker.model.UserInfoModel
import com.ixvenex.poker.model.VerifyEmailRequest
import com.ixvenex.poker.model.VerifyEmailResponse
import com.ixvenex.poker.model.VerifyProMobNoRequest
import com.ixvenex.poker.model.VerifyProMobNoResponse
import com.ixvenex.poker.myprofile.MyProfileActivity
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.TextGradient
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Most members read binding and preferences with !!, so they may only run after onCreateView has
 * set the binding and onViewCreated has created the preferences. Requests go through the view
 * model with the stored token, and their results come back through the observers set in initView.
 */
@AndroidEntryPoint
class PersonalDetailsFragment : HiltPersonalDetailsFragment(), View.OnClickListener, TickListener {

    /**
     * Set in onCreateView and read with !! everywhere else, so it must be non-null whenever a
     * handler, watcher or click runs.
     */
    private var binding: PersonalDetailsBinding? = null
    /**
     * Created in onViewCreated from the hosting MyProfileActivity. Holds the token and user_id
     * sent with requests, the havePassword flag that picks the password section, and the profile
     * values the handlers cache.
     */
    private var preferences: AppPreferences? = null
    private var mobileNumber: String? = null
    /**
     * Holds the number last submitted for verification. onClick sets it from whichever field's
     * verify button was pressed, and each profile reply overwrites it with the alternate number.
     * handleMobileOtpResponse passes it to the code sheet on a 200 reply.
     */
    private var altMobileNumber: String? = null
    /**
     * Whether the set-password and confirm fields show plain text. The two eye-icon clicks in
     * onClick flip these flags together with the icons.
     */
    private var passwordVisible: Boolean = false
    private var confirmPasswordVisible: Boolean = false
    /**
     * Scoped to this fragment by viewModels(), so its LiveData outlives a view recreation and can
     * hand its last result in again.
     */
    private val viewModel: PersonalDetailsViewModel by viewModels()
    /**
     * Verification flags copied from the profile, where 1 means verified. They start at 0, so the
     * TextWatchers treat each field as unverified until the first profile arrives. They become
     * null when the profile has no userInfo.
     */
    private var mobileVerified: Int? = 0
    private var emailVerified: Int? = 0
    private var altMobileVerified: Int? = 0

    /**
     * Handles the reply to both the set-password and the change-password request. The havePassword
     * preference is read again here to decide which group of fields the request came from. Loading
     * shows the loader, Success with a body hides it and branches on the body code, and any other
     * state only hides it.
     */
    private fun handlePasswordResponse(status: Resource<BaseResponse<Any>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                ViewVisibility.show(binding!!.pbLoader)
            }

            is Resource.Success -> {
                status.let { data ->
                    data.data?.let { res ->
                        ViewVisibility.hide(binding!!.pbLoader)
                        // Body codes other than 200, 1008 and 1001 leave the loader hidden and
                        // show nothing.
                        when (res.code) {
                            200 -> {
                                // The saved password is read from the confirm field before the
                                // fields are cleared below. If the clearing ran first, an empty
                                // string would be stored.
                                if (preferences!!.getBoolean("havePassword")) {
                                    preferences!!.putString("user_password", binding!!.etConfirmNewPassword.text.toString())
                                    preferences!!.putString("saved_user_password", binding!!.etConfirmNewPassword.text.toString())
                                    binding!!.etOldPassword.setText("")
                                    binding!!.etNewPassword.setText("")
                                    binding!!.etConfirmNewPassword.setText("")
                                    binding!!.tvOldPasswordError.visibility = View.GONE
                                    binding!!.tvNewPasswordError.visibility = View.GONE
                                    binding!!.tvConfirmNewPasswordError.visibility = View.GONE
                                } else {
                                    preferences!!.putString("user_password", binding!!.etConfirmPassword.text.toString())
                                    preferences!!.putString("saved_user_password", binding!!.etConfirmPassword.text.toString())
                                    // The user name is copied to saved_user_name only when it is
                                    // non-empty, so an empty value never replaces an earlier one.
                                    if (preferences!!.getString("user_name")?.isNotEmpty() == true) {
                                        preferences!!.putString("saved_user_name", preferences!!.getString("user_name").toString())
                                    }
                                    binding!!.etPassword.setText("")
                                    binding!!.etConfirmPassword.setText("")
                                    binding!!.tvPasswordError.visibility = View.GONE
                                    binding!!.tvConfirmPasswordError.visibility = View.GONE
                                }
                                // Opens the code sheet with the fixed code 1000 instead of
                                // res.code, with an empty resend time and no number or user id.
                                // The sheet gets the server message.
                                showVerifyOtpSheet("","Mobile", 1000, res.message,null,null)
                            }
                            1008 -> {
                                ViewVisibility.hide(binding!!.pbLoader)
                                val responseData = res.message
                                // Passes 1021, the same value handleMobileOtpResponse passes
                                // through for a 1021 reply, again with an empty resend time and no
                                // number or user id.
                                showVerifyOtpSheet("","Mobile",1021,responseData,null,null)
                            }
                            1001 -> {
                                ViewVisibility.hide(binding!!.pbLoader)
                                // A null message shows no toast.
                                res.message?.let {
                                    showToast(it)
                                }
                            }
                        }
                    }
                }
            }

            else -> ViewVisibility.hide(binding!!.pbLoader)
        }
    }

    //Preferred Number Response
    private fun handlePreferredNumberResponse(status: Resource<BaseResponse<PreferNumCallResponse>>) {
        // Only a 200 reply has an effect. It refetches the whole profile, so the checkboxes are
        // set again from the server's preferredNumber in place of the values onClick set. Other
        // codes only hide the loader, and states other than Loading and Success are ignored.
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                ViewVisibility.show(binding!!.pbLoader)
            }

            is Resource.Success -> {
                status.let { data ->
                    data.data?.let { res ->
                        ViewVisibility.hide(binding!!.pbLoader)
                        when (res.code) {
                            200 -> {
                                viewModel.getPersonalDetailsData(preferences!!.getString("token"))
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * Fills the profile screen from a UserInfoModel reply and caches what later code needs. The
     * verification flags and numbers go into fields for the TextWatchers and onClick, and the
     * non-empty name, numbers and email go into preferences. It also sets the edit state of each
     * verifiable field and the preferred-number checkboxes. It runs for the first load, after
     * onTick and after a preferred-number change.
     */
    private fun handleUserInfoResponse(status: Resource<BaseResponse<UserInfoModel>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                ViewVisibility.show(binding!!.pbLoader)
            }

            is Resource.Success -> {
                status.let { data ->
                    data.data?.let { res ->
                        ViewVisibility.hide(binding!!.pbLoader)
                        when (res.code) {
                            200 -> {
                                res.data?.let {
                                    binding!!.tvValueNine.setText(it.userInfo?.userName)
                                    binding!!.tvLabelThree.text = it.userInfo?.screenName
                                    // The user-name row gets a different background and shows the
                                    // change link only when the server marks the name editable. A
                                    // null userInfo counts as not editable.
                                    if (it.userInfo != null && it.userInfo.isUsernameEditable) {
                                        binding!!.clSection6.setBackgroundResource(R.drawable.ic_user_name_bg)
                                        binding!!.tvValueTwelve.visibility = View.VISIBLE
                                    } else {
                                        binding!!.clSection6.setBackgroundResource(R.drawable.ic_mp_et_bg)
                                        binding!!.tvValueTwelve.visibility = View.GONE
                                    }
                                    binding!!.tvLabelTwo.text = it.userInfo?.name
                                    binding!!.tvLabelFour.text = it.userInfo?.gender
                                    binding!!.tvValueSeven.text = it.userInfo?.dob
                                    binding!!.tvTitle.text = it.userInfo?.address
                                    // These setText calls can fire the TextWatchers from
                                    // setupListeners. The flags are assigned only afterwards, so
                                    // the watchers still see the earlier values, and the blocks
                                    // below set each verify button explicitly.
                                    binding!!.etField1.setText(it.userInfo?.mobile)
                                    binding!!.etName.setText(it.userInfo?.alternateNumber)
                                    binding!!.etDob.setText(it.userInfo?.email)
                                    mobileVerified = it.userInfo?.isMobileVerified
                                    altMobileVerified = it.userInfo?.isAltMobileVerified
                                    emailVerified = it.userInfo?.isEmailVerified
                                    mobileNumber = it.userInfo?.mobile
                                    altMobileNumber = it.userInfo?.alternateNumber
                                    // Each value is cached only when it is non-empty, so an empty
                                    // reply leaves the earlier stored value in place.
                                    if (it.userInfo?.userName?.isNotEmpty() == true) {
                                        preferences!!.putString("profile_user_name", it.userInfo.userName.toString())
                                    }
                                    if (it.userInfo?.mobile?.isNotEmpty() == true) {
                                        preferences!!.putString("user_pref_mobile_number", it.userInfo.mobile.toString())
                                    }
                                    if (it.userInfo?.alternateNumber?.isNotEmpty() == true) {
                                        preferences!!.putString("user_alternate_mobile_number", it.userInfo.alternateNumber.toString())
                                    }
                                    if (it.userInfo?.email?.isNotEmpty() == true) {
                                        preferences!!.putString("user_email", it.userInfo.email.toString())
                                    }
                                    // Writes the email flag and the display name into shared
                                    // AppConfig fields, overwriting them on every profile load.
                                    AppConfig.state = it.userInfo?.isEmailVerified
                                    AppConfig.pendingText = it.userInfo?.name
                                    // A verified main number (flag 1) locks its field and verify
                                    // button, shows the verified icon and is the only case that
                                    // enables its preferred-number checkbox. When unverified, the
                                    // field is editable but the button stays off until its watcher
                                    // sees ten or more characters.
                                    if (it.userInfo != null && it.userInfo.isMobileVerified == 1) {
                                        binding!!.cbOne.isEnabled = true
                                        binding!!.cbOne.isClickable = true
                                        binding!!.etField1.isEnabled = false
                                        binding!!.etField1.isFocusable = false
                                        binding!!.ibOne.isEnabled = false
                                        binding!!.ibOne.isClickable = false
                                        binding!!.ibOne.setImageResource(R.drawable.ic_verified_icon)
                                    } else {
                                        binding!!.cbOne.isEnabled = false
                                        binding!!.cbOne.isClickable = false
                                        binding!!.etField1.isEnabled = true
                                        binding!!.etField1.isFocusable = true
                                        binding!!.ibOne.isEnabled = false
                                        binding!!.ibOne.isClickable = false
                                        binding!!.ibOne.setImageResource(R.drawable.ic_verify_icon)
                                    }
                                    // The alternate number follows the same rule with its own
                                    // checkbox. Its watcher also requires validateAltMobileNumber
                                    // to pass before enabling the button.
                                    if (it.userInfo != null && it.userInfo.isAltMobileVerified == 1) {
                                        binding!!.etName.isEnabled = false
                                        binding!!.etName.isFocusable = false
                                        binding!!.ibTwo.isEnabled = false
                                        binding!!.ibTwo.isClickable = false
                                        binding!!.cbTwo.isEnabled = true
                                        binding!!.cbTwo.isClickable = true
                                        binding!!.ibTwo.setImageResource(R.drawable.ic_verified_icon)
                                    } else {
                                        binding!!.cbTwo.isEnabled = false
                                        binding!!.cbTwo.isClickable = false
                                        binding!!.etName.isEnabled = true
                                        binding!!.etName.isFocusable = true
                                        binding!!.ibTwo.isEnabled = false
                                        binding!!.ibTwo.isClickable = false
                                        binding!!.ibTwo.setImageResource(R.drawable.ic_verify_icon)
                                    }
                                    // The email has no checkbox. When verified, the field is
                                    // locked. Otherwise its watcher enables the button once the
                                    // text is a valid address.
                                    if (it.userInfo != null && it.userInfo.isEmailVerified == 1) {
                                        binding!!.etDob.isEnabled = false
                                        binding!!.etDob.isFocusable = false
                                        binding!!.ibThree.isEnabled = false
                                        binding!!.ibThree.isClickable = false
                                        binding!!.ibThree.setImageResource(R.drawable.ic_verified_icon)
                                    } else {
                                        binding!!.etDob.isEnabled = true
                                        binding!!.etDob.isFocusable = true
                                        binding!!.ibThree.isEnabled = false
                                        binding!!.ibThree.isClickable = false
                                        binding!!.ibThree.setImageResource(R.drawable.ic_verify_icon)
                                    }
                                    // equals on a nullable String returns false for null, so a
                                    // missing preferredNumber, or any value other than "1" or "2",
                                    // leaves both checkboxes as they were.
                                    if (it.userInfo?.preferredNumber.equals("1")){
                                        binding!!.cbOne.isChecked = true
                                        binding!!.cbTwo.isChecked = false
                                    }
                                    if (it.userInfo?.preferredNumber.equals("2")){
                                        binding!!.cbOne.isChecked = false
                                        binding!!.cbTwo.isChecked = true
                                    }
                                }
                            }
                            else -> {
                                // Any other body code is shown as a toast when it has a message.
                                ViewVisibility.hide(binding!!.pbLoader)
                                res.message?.let { showToast(it) }
                            }
                        }
                    }
                }
            }

            is Resource.Error -> {
                // Error carries an optional body, and its message, if there is one, becomes the
                // toast.
                ViewVisibility.hide(binding!!.pbLoader)
                status.data?.let {
                    it.message?.let { it1 -> showToast(it1) }
                }
            }

            else -> {
                ViewVisibility.hide(binding!!.pbLoader)
            }
        }
    }

    /**
     * Handles the reply to an email verification request. On 200 it needs non-null data to read
     * otpResendTime, then opens the code sheet for the email in the field together with the stored
     * user_id. 1044 and 1007 show the server message, and other codes only hide the loader.
     */
    private fun handleEmailOtpResponse(status: Resource<BaseResponse<VerifyEmailResponse>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                ViewVisibility.show(binding!!.pbLoader)
            }

            is Resource.Success -> {
                status.let { body ->
                    body.data?.let { res ->
                        ViewVisibility.hide(binding!!.pbLoader)
                        when (res.code) {
                            200 -> {
                                // !! throws if a 200 reply comes without data.
                                val time = res.data!!.otpResendTime.toString()
                                val responseData = res.code
                                val message = res.message
                                // The address is read from the field when the reply arrives, not
                                // taken from the request.
                                val data = binding!!.etDob.text.toString()
                                val token = preferences!!.getString("user_id")
                                showVerifyOtpSheet(time,"Email",responseData,message,data,token)
                            }
                            1044 -> {
                                val responseData = res.message
                                responseData?.let { showToast(it) }

                            }
                            1007 -> {
                                res.message?.let { showToast(it) }
                            }
                        }
                    }
                }
            }

            else -> {
                ViewVisibility.hide(binding!!.pbLoader)
            }
        }
    }

    /**
     * Handles the reply to either mobile verification request. Both verify buttons in onClick
     * store the submitted number in altMobileNumber, and a 200 reply hands that number to the
     * sheet with the resend time and user_id. A 1021 reply opens the sheet with an empty number
     * and no resend time, and other codes only hide the loader.
     */
    private fun handleMobileOtpResponse(status: Resource<BaseResponse<VerifyProMobNoResponse>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                ViewVisibility.show(binding!!.pbLoader)
            }

            is Resource.Success -> {
                status.let { body ->
                    body.data?.let { res ->
                        ViewVisibility.hide(binding!!.pbLoader)
                        when (res.code) {
                            200 -> {
                                // !! throws if a 200 reply comes without data.
                                val time = res.data!!.otpResendTime.toString()
                                val responseData = res.code
                                val message = res.message
                                val mobNum = altMobileNumber
                                val token = preferences!!.getString("user_id")
                                showVerifyOtpSheet(time,"Mobile",responseData,message,mobNum,token)
                            }
                            1021 -> {
                                val responseData = res.code
                                val message = res.message
                                val data = ""
                                val token = preferences!!.getString("user_id")
                                showVerifyOtpSheet("","Mobile",responseData,message,data,token)
                            }
                        }
                    }
                }
            }

            else -> {
                ViewVisibility.hide(binding!!.pbLoader)
            }
        }
    }

    /**
     * Sets up the password section for the havePassword preference and attaches the watchers and
     * click listeners. It must run after binding and preferences exist. The watchers recompute
     * button states on every keystroke. The validators they call also show or hide the error
     * labels as a side effect.
     */
    private fun setupListeners() {
        TextGradient.applyGradientToText(binding!!.tvValueTwelve)
        // With a saved password the section shows the change-password title and controls; without
        // one it shows the set-password ones.
        if (preferences!!.getBoolean("havePassword")) {
            binding!!.tvValueSix.text = resources.getString(R.string.change_password)
            binding!!.ibFive.visibility = View.GONE
            binding!!.tvValueEighteen.visibility = View.VISIBLE
        } else {
            binding!!.tvValueSix.text = resources.getString(R.string.set_password)
            binding!!.tvValueEighteen.visibility = View.GONE
            binding!!.ibFive.visibility = View.VISIBLE
        }
        binding!!.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button stays off when the number is verified or empty, or when
                // validateAltMobileNumber fails. For example, "9876543210" turns it on and "98765"
                // keeps it off. The enabled branch sets alpha back to 1 because
                // validateAltMobileNumber dims the button for short input.
                if ((altMobileVerified != null && altMobileVerified == 1) || (s == null) || (s.isEmpty()) || !validateAltMobileNumber()) {
                    binding!!.ibTwo.isClickable = false
                    binding!!.ibTwo.isEnabled = false
                    binding!!.ibTwo.setImageResource(R.drawable.ic_verify_icon)
                } else {
                    binding!!.ibTwo.isClickable = true
                    binding!!.ibTwo.isEnabled = true
                    binding!!.ibTwo.alpha = 1.0f
                    binding!!.ibTwo.setImageResource(R.drawable.ic_verify_icon)
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding!!.etField1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the length is checked here, not the pattern. For an unverified number, ten
                // or more characters turn the button on and switch to the enabled icon, while
                // "987654321" (nine characters) keeps it off.
                if ((mobileVerified != null && mobileVerified == 1) || (s == null) || (s.isEmpty()) || (s.length <= 9)) {
                    binding!!.ibOne.isClickable = false
                    binding!!.ibOne.isEnabled = false
                    binding!!.ibOne.setImageResource(R.drawable.ic_verify_icon)
                } else {
                    binding!!.ibOne.isClickable = true
                    binding!!.ibOne.isEnabled = true
                    binding!!.ibOne.setImageResource(R.drawable.ic_verify_enabled)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding!!.etDob.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Uses the platform email pattern. The button is dimmed to half opacity until the
                // text is an address, and it stays off once the email is verified.
                if ((emailVerified != null && emailVerified == 1) || (s == null) || (s.isEmpty()) || (!Patterns.EMAIL_ADDRESS.matcher(
                        s.toString()
                    ).matches())
                ) {
                    binding!!.ibThree.isClickable = false
                    binding!!.ibThree.isEnabled = false
                    binding!!.ibThree.alpha = 0.5f
                    binding!!.ibThree.setImageResource(R.drawable.ic_verify_icon)
                } else {
                    binding!!.ibThree.isClickable = true
                    binding!!.ibThree.isEnabled = true
                    binding!!.ibThree.alpha = 1.0f
                    binding!!.ibThree.setImageResource(R.drawable.ic_verify_icon)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding!!.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // isConfirmPasswordMatch runs only when isSetPasswordValid passes, because &&
                // short-circuits. A failing password therefore leaves the confirm label as it was.
                // Both set-password fields use this same rule for btSPSubmit.
                val flag = isSetPasswordValid()
                if (flag && isConfirmPasswordMatch()) {
                    binding!!.btSPSubmit.alpha = 1.0f
                    binding!!.btSPSubmit.isEnabled = true
                    binding!!.btSPSubmit.isClickable = true
                } else {
                    binding!!.btSPSubmit.alpha = 0.5f
                    binding!!.btSPSubmit.isEnabled = false
                    binding!!.btSPSubmit.isClickable = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding!!.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val flag = isSetPasswordValid()
                if (flag && isConfirmPasswordMatch()) {
                    binding!!.btSPSubmit.alpha = 1.0f
                    binding!!.btSPSubmit.isEnabled = true
                    binding!!.btSPSubmit.isClickable = true
                } else {
                    binding!!.btSPSubmit.alpha = 0.5f
                    binding!!.btSPSubmit.isEnabled = false
                    binding!!.btSPSubmit.isClickable = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding!!.etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ibFour needs all three checks to pass. Each failing check stops the ones after
                // it, so error labels after the first failure are not refreshed on this keystroke.
                // All three change-password fields use this rule.
                val flag = isOldPasswordValid()
                if (flag && isNewPasswordValid() && isNewPasswordMatch()) {
                    binding!!.ibFour.alpha = 1.0f
                    binding!!.ibFour.isEnabled = true
                    binding!!.ibFour.isClickable = true
                } else {
                    binding!!.ibFour.alpha = 0.5f
                    binding!!.ibFour.isEnabled = false
                    binding!!.ibFour.isClickable = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding!!.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val flag = isOldPasswordValid()
                if (flag && isNewPasswordValid() && isNewPasswordMatch()) {
                    binding!!.ibFour.alpha = 1.0f
                    binding!!.ibFour.isEnabled = true
                    binding!!.ibFour.isClickable = true
                } else {
                    binding!!.ibFour.alpha = 0.5f
                    binding!!.ibFour.isEnabled = false
                    binding!!.ibFour.isClickable = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding!!.etConfirmNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val flag = isOldPasswordValid()
                if (flag && isNewPasswordValid() && isNewPasswordMatch()) {
                    binding!!.ibFour.alpha = 1.0f
                    binding!!.ibFour.isEnabled = true
                    binding!!.ibFour.isClickable = true
                } else {
                    binding!!.ibFour.alpha = 0.5f
                    binding!!.ibFour.isEnabled = false
                    binding!!.ibFour.isClickable = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // All of these clicks go to onClick, which dispatches by view id.
        binding!!.ivArrowUD.setOnClickListener(this)
        binding!!.ivArrowMEV.setOnClickListener(this)
        binding!!.tvValueEleven.setOnClickListener(this)
        binding!!.tvValueTwelve.setOnClickListener(this)
        binding!!.btSPSubmit.setOnClickListener(this)
        binding!!.ibFour.setOnClickListener(this)
        binding!!.cbOne.setOnClickListener(this)
        binding!!.cbTwo.setOnClickListener(this)
        binding!!.ibOne.setOnClickListener(this)
        binding!!.ibTwo.setOnClickListener(this)
        binding!!.ibThree.setOnClickListener(this)
        binding!!.tvValueFourteen.setOnClickListener(this)
        binding!!.ivFive.setOnClickListener(this)
    }

    /**
     * Returns false for empty text, and for 1 to 9 characters, where it also dims and disables
     * ibTwo. Ten or more characters pass only if matchesMobilePattern matches the whole text.
     */
    private fun validateAltMobileNumber(): Boolean {
        var validate = false
        if (binding!!.etName.text.toString().isNotEmpty()) {
            if (binding!!.etName.text.toString().isNotEmpty() && binding!!.etName.text.toString().length < 10) {
                binding!!.ibTwo.isEnabled = false
                binding!!.ibTwo.alpha = 0.5f
                return false
            }
            validate =  matchesMobilePattern()
        }
        return validate
    }
    
    private fun showVerifyOtpSheet(time:String, type:String?, code:Int?, message:String?, fromNumber:String?, userId:String?){
        // After the screen is recreated, the sheet comes back by itself while the view model hands
        // its last result in again; that result opens no second sheet.
        if (childFragmentManager.findFragmentByTag("VerifyOTPBS") != null) return
        // The fragment itself is handed to the sheet, and the resend time goes last in the
        // constructor's argument list. The fixed tag is what the check above looks for.
        val sheet = OtpBottomSheet(this,type,code,message, fromNumber,userId,time)
        // Not cancelable, so back and outside touches do not close it.
        sheet.isCancelable = false
        sheet.show(childFragmentManager, "VerifyOTPBS")
    }

    /**
     * An empty confirm field is reported first, before any comparison. The new value is trimmed,
     * while the confirm value is compared as typed.
     */
    private fun isNewPasswordMatch(): Boolean {
        val newPassword = binding!!.etNewPassword.text.toString().trim()
        val confirmPassword = binding!!.etConfirmNewPassword.text.toString()
        return if (binding!!.etConfirmNewPassword.text.toString().isEmpty()) {
            binding!!.tvConfirmNewPasswordError.visibility = View.VISIBLE
            binding!!.tvConfirmNewPasswordError.text = "Field can not be empty"
            false
        } else if (confirmPassword == newPassword) {
            binding!!.tvConfirmNewPasswordError.visibility = View.GONE
            true
        } else {
            binding!!.tvConfirmNewPasswordError.visibility = View.VISIBLE
            binding!!.tvConfirmNewPasswordError.text = "Confirm password didn't match"
            false
        }
    }

    /**
     * The empty check uses the raw text, while the pattern check uses the trimmed text. Spaces
     * alone therefore pass the first check and are then tested as an empty string against
     * AppConfig.passwordPattern, the same pattern the new-password checks use.
     */
    private fun isOldPasswordValid(): Boolean {
        val oldPassword = binding!!.etOldPassword.text.toString().trim()
        return if (binding!!.etOldPassword.text.toString().isEmpty()) {
            binding!!.tvOldPasswordError.visibility = View.VISIBLE
            binding!!.tvOldPasswordError.text = "Field can not be empty"
            false
        } else if (AppConfig.passwordPattern.matcher(oldPassword).matches()) {
            binding!!.tvOldPasswordError.visibility = View.GONE
            true
        } else {
            binding!!.tvOldPasswordError.visibility = View.VISIBLE
            binding!!.tvOldPasswordError.text = "Incorrect password"
            false
        }
    }

    /**
     * Same steps as isOldPasswordValid, applied to the new-password field with its own label and
     * failure message.
     */
    private fun isNewPasswordValid(): Boolean {
        val newPassword = binding!!.etNewPassword.text.toString().trim()
        return if (binding!!.etNewPassword.text.toString().isEmpty()) {
            binding!!.tvNewPasswordError.visibility = View.VISIBLE
            binding!!.tvNewPasswordError.text = "Field can not be empty"
            false
        } else if (AppConfig.passwordPattern.matcher(newPassword).matches()) {
            binding!!.tvNewPasswordError.visibility = View.GONE
            true
        } else {
            binding!!.tvNewPasswordError.visibility = View.VISIBLE
            binding!!.tvNewPasswordError.text = "Password is too weak"
            false
        }
    }

    /**
     * Compares the two set-password fields exactly, with no trimming. An empty confirm field is
     * reported before any comparison.
     */
    private fun isConfirmPasswordMatch(): Boolean {
        return if (binding!!.etConfirmPassword.text.toString().isEmpty()) {
            binding!!.tvConfirmPasswordError.visibility = View.VISIBLE
            binding!!.tvConfirmPasswordError.text = "Field can not be empty"
            false
        } else {
            val confirmPassword = binding!!.etConfirmPassword.text.toString()
            if (confirmPassword == binding!!.etPassword.text.toString()) {
                binding!!.tvConfirmPasswordError.visibility = View.GONE
                true
            } else {
                binding!!.tvConfirmPasswordError.visibility = View.VISIBLE
                binding!!.tvConfirmPasswordError.text = "Confirm password didn't match"
                false
            }
        }
    }

    /**
     * The empty check uses the raw text and the pattern check uses the trimmed text, as in the
     * change-password validators.
     */
    private fun isSetPasswordValid(): Boolean {
        val password = binding!!.etPassword.text.toString().trim()
        return if (binding!!.etPassword.text.toString().isEmpty()) {
            binding!!.tvPasswordError.visibility = View.VISIBLE
            binding!!.tvPasswordError.text = "Field can not be empty"
            false
        } else if (AppConfig.passwordPattern.matcher(password).matches()) {
            binding!!.tvPasswordError.visibility = View.GONE
            true
        } else {
            binding!!.tvPasswordError.visibility = View.VISIBLE
            binding!!.tvPasswordError.text = "Password is too weak"
            false
        }
    }

    /**
     * The pattern is an optional "0" or "91" prefix, a first digit from 6 to 9, then nine digits.
     * find() can match inside longer text, so the matched part must equal the whole field. For
     * example, "919876543210" passes, while "x9876543210" finds "9876543210" but fails the
     * equality. The pattern is compiled again on each call.
     */
    fun matchesMobilePattern(): Boolean {
        val pattern : Pattern = Pattern.compile("(0|91)?[6-9][0-9]{9}")
        val matcher : Matcher = pattern.matcher(binding!!.etName.text.toString())
        if ( matcher.find() ) {
            val group = matcher.group()
            return  (group == binding!!.etName.text.toString())
        }
        return false
    }

    /**
     * Dispatches clicks by view id; ids without a case do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Each arrow case toggles its section between VISIBLE and GONE and switches the arrow
            // icon to match.
            R.id.ivArrowCP -> {
                if (binding!!.clChangePassword.visibility == View.VISIBLE) {
                    binding!!.tvValueEleven.setImageResource(R.drawable.ic_mp_arrow_down)
                    binding!!.clChangePassword.visibility = View.GONE
                } else {
                    binding!!.tvValueEleven.setImageResource(R.drawable.ic_mp_arrow_up)
                    binding!!.clChangePassword.visibility = View.VISIBLE
                }
            }
            R.id.ivArrowMEV -> {
                if (binding!!.clMobileEmailVerify.visibility == View.VISIBLE) {
                    binding!!.ivArrowMEV.setImageResource(R.drawable.ic_mp_arrow_down)
                    binding!!.clMobileEmailVerify.visibility = View.GONE
                } else {
                    binding!!.ivArrowMEV.setImageResource(R.drawable.ic_mp_arrow_up)
                    binding!!.clMobileEmailVerify.visibility = View.VISIBLE
                }
            }
            R.id.ivArrowUD -> {
                if (binding!!.clUserDetails.visibility == View.VISIBLE) {
                    binding!!.ivArrowUD.setImageResource(R.drawable.ic_mp_arrow_down)
                    binding!!.clUserDetails.visibility = View.GONE
                } else {
                    binding!!.ivArrowUD.setImageResource(R.drawable.ic_mp_arrow_up)
                    binding!!.clUserDetails.visibility = View.VISIBLE
                }
            }
            // Opens the user-name sheet with this fragment and makes it non-cancelable.
            R.id.tvChange -> {
                val newFragment = UpdateUserNameBottomSheet(this)
                newFragment.isCancelable = false
                newFragment.show(childFragmentManager, "CreateUserNameBS")
            }
            // Both verify-number cases store the submitted number in altMobileNumber before
            // sending, because handleMobileOtpResponse reads it from there. The request's first
            // argument is false for the main field and true for the alternate field.
            R.id.btVerify -> {
                altMobileNumber = binding!!.etField1.text.toString()
                viewModel.profileVerifyMobNo(
                        preferences!!.getString("token"),
                        VerifyProMobNoRequest(false, altMobileNumber)
                )
            }
            R.id.btVerifyAltMobNo -> {
                altMobileNumber = binding!!.etName.text.toString()
                viewModel.profileVerifyMobNo(
                        preferences!!.getString("token"),
                        VerifyProMobNoRequest(true, binding!!.etName.text.toString())
                )
            }
            // The address is checked again at click time; an invalid one gives a short toast and
            // sends no request.
            R.id.btVerifyEmail -> {
                if (Patterns.EMAIL_ADDRESS.matcher(binding!!.etDob.text.toString()).matches()) {
                    viewModel.verifyUserEmail(
                            preferences!!.getString("token"),
                            VerifyEmailRequest(binding!!.etDob.text.toString())
                    )
                } else {
                    Toast.makeText(requireContext(), "Enter valid Email address !", Toast.LENGTH_SHORT).show()
                }
            }
            // Both validators run again at submit time. Each value is passed through
            // AppConfig.hashToHex with "sha256" before it goes into the request.
            R.id.btSPSubmit -> {
                if (isSetPasswordValid() && isConfirmPasswordMatch()) {
                    viewModel.setPasswordFromProfile(
                        preferences!!.getString("token"),
                        SetPasswordRequest(
                            AppConfig.hashToHex(binding!!.etPassword.text.toString(), "sha256"),
                            AppConfig.hashToHex(binding!!.etConfirmPassword.text.toString(), "sha256")
                        )
                    )
                }
            }
            // Runs isNewPasswordValid and isNewPasswordMatch, then sends all three fields, each
            // passed through AppConfig.hashToHex with "sha256".
            R.id.btCPSubmit -> {
                if (isNewPasswordValid() && isNewPasswordMatch()) {
                    viewModel.changPasswordProfile(
                        preferences!!.getString("token"),
                        ProfileChangePasswordRequest(
                            AppConfig.hashToHex(binding!!.etOldPassword.text.toString(), "sha256"),
                            AppConfig.hashToHex(binding!!.etNewPassword.text.toString(), "sha256"),
                            AppConfig.hashToHex(binding!!.etConfirmNewPassword.text.toString(), "sha256")
                        )
                    )
                }
            }
            // The checkboxes are set before the request. A 200 reply triggers a profile refetch,
            // which sets them again from preferredNumber, "1" for the main number and "2" for the
            // alternate.
            R.id.cbPreferredNo -> {
                binding!!.cbOne.isChecked = true
                binding!!.cbTwo.isChecked = false
                viewModel.prefMobNo(
                    preferences!!.getString("token"),
                    PreferNumCallRequest("1")
                )
            }

            R.id.cbAlternateNo -> {
                binding!!.cbOne.isChecked = false
                binding!!.cbTwo.isChecked = true
                viewModel.prefMobNo(
                    preferences!!.getString("token"),
                    PreferNumCallRequest("2")
                )
            }

            // HideReturnsTransformationMethod shows the text plainly, and
            // PasswordTransformationMethod masks it. The icon and the flag switch together.
            R.id.ivPasswordIcon -> {
                if (!passwordVisible) {
                    binding!!.tvValueFourteen.setImageResource(R.drawable.eye_close)
                    binding!!.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    passwordVisible = true
                } else {
                    binding!!.tvValueFourteen.setImageResource(R.drawable.ic_eye_open_icon)
                    binding!!.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    passwordVisible = false
                }
                // Moves the cursor to the end after the transformation changes.
                binding!!.etPassword.setSelection(binding!!.etPassword.text.toString().length)
            }

            R.id.ivConfirmPasswordIcon -> {
                if (!confirmPasswordVisible) {
                    binding!!.ivFive.setImageResource(R.drawable.eye_close)
                    binding!!.etConfirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    confirmPasswordVisible = true
                } else {
                    binding!!.ivFive.setImageResource(R.drawable.ic_eye_open_icon)
                    binding!!.etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    confirmPasswordVisible = false
                }
                binding!!.etConfirmPassword.setSelection(binding!!.etConfirmPassword.text.toString().length)
            }
        }
    }

    /**
     * Turns off the action bar's up arrow; the cast requires the host to be an AppCompatActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through data binding and keeps the binding for all later view access.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_details, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout gets the view model, and the lifecycle owner lets its LiveData expressions
        // update the views.
        binding!!.setViewModel(viewModel)
        binding!!.lifecycleOwner = this
        // Preferences must exist before the fetch and setupListeners below, since both read them.
        // The cast requires MyProfileActivity as the host.
        preferences = AppPreferences(activity as MyProfileActivity)
        // The first profile fetch; its reply reaches handleUserInfoResponse through the observer
        // registered in initView.
        viewModel.getPersonalDetailsData(preferences!!.getString("token"))
        setupListeners()
    }

    override fun initView() {
        // One observer per view-model result, each built around this fragment.
        observeNonNull(viewModel.getUserInfoData(), ProfileDetailsResultHandler(this))
        observeNonNull(viewModel.getProfileVerifyMobData(), VerifyMobNoResultHandler(this))
        observeNonNull(viewModel.getPasswordData(), ChangePasswordResultHandler(this))
        observeNonNull(viewModel.getEmailData(), VerifyEmailResultHandler(this))
        observeNonNull(viewModel.getPrefNumData(), PreMobResultHandler(this))
    }

    private fun showToast(message: String) {
        // A long toast, used for server messages; the email-format toast in onClick is short.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun onTick() {
        // Refetches the profile; handleUserInfoResponse then refreshes the fields, the
        // verification flags and the cached values.
        viewModel.getPersonalDetailsData(preferences!!.getString("token"))
    }

    /**
     * Entry points of the result handlers that initView registers; each hands one result to the
     * fragment's own handler.
     */
    companion object {
        /**
         * A companion object may call the class's private members, so a handler holding the
         * fragment reaches its private handlers through these functions, which take the fragment
         * explicitly.
         */
        fun onUserInfoResponse(receiver: PersonalDetailsFragment, result: Resource<BaseResponse<UserInfoModel>>) =
            receiver.handleUserInfoResponse(result)

        fun onMobileOtpResponse(receiver: PersonalDetailsFragment, result: Resource<BaseResponse<VerifyProMobNoResponse>>) =
            receiver.handleMobileOtpResponse(result)

        fun onPasswordResponse(receiver: PersonalDetailsFragment, result: Resource<BaseResponse<Any>>) =
            receiver.handlePasswordResponse(result)

        fun onEmailOtpResponse(receiver: PersonalDetailsFragment, result: Resource<BaseResponse<VerifyEmailResponse>>) =
            receiver.handleEmailOtpResponse(result)

        fun onPreferredNumberResponse(receiver: PersonalDetailsFragment, result: Resource<BaseResponse<PreferNumCallResponse>>) =
            receiver.handlePreferredNumberResponse(result)
    }
}
