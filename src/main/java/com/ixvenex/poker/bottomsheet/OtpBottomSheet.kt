/*
 * Runs a code-entry dialog in three stages. First, an initial layout is chosen from the result
 * code. Next, six one-character fields decide whether the verify button is enabled. Last, server
 * replies arrive through view-model observers. Verify and resend clicks send the stored session
 * token and the contact value to PersonalDetailsViewModel. The four handlers registered in
 * initView then swap between the entry layout (thirdLayout) and the message layout (firstLayout),
 * show toasts and restart the countdown. Countdown timers write the subtitle and, when they
 * finish, read canResend to decide whether resend appears. A successful check is reported through
 * listener.onTick().
 */
package com.ixvenex.poker.bottomsheet

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.VerifyMobileBottomSheetBinding
import com.ixvenex.poker.interfaces.TickListener
import com.ixvenex.poker.model.VerifyEmailRequest
import com.ixvenex.poker.model.VerifyEmailResponse
import com.ixvenex.poker.model.VerifyProMobNoRequest
import com.ixvenex.poker.model.VerifyProMobNoResponse
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.SessionPreferences
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.view.fragments.PersonalDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Bottom sheet for entering and checking a six-digit one-time code sent to a mobile number or
 * email address. contactType selects the flow and must be exactly "Mobile" or "Email"; any other
 * value leaves the labels unset and makes the verify and resend buttons do nothing.
 * The values travel in the arguments, so the sheet can be created again after the screen is
 * recreated; the listener is then the fragment that shows the sheet.
 */
@AndroidEntryPoint
class OtpBottomSheet() : HiltBottomSheetFragment() {

    /**
     * The listener is kept only in a field, so it does not survive recreation; every other value
     * goes into the arguments bundle, which the getters below read back on each access.
     */
    constructor(
        listener: TickListener,
        contactType: String?,
        resultCode: Int?,
        message: String?,
        contactValue: String?,
        secondaryValue: String?,
        timeoutSeconds: String
    ) : this() {
        tickListener = listener
        arguments = bundleOf("contactType" to contactType, "resultCode" to resultCode, "message" to message,
            "contactValue" to contactValue, "secondaryValue" to secondaryValue, "timeoutSeconds" to timeoutSeconds)
    }

    private var tickListener: TickListener? = null
    /**
     * The field wins when set; otherwise the parent fragment is cast, so a sheet recreated without
     * a parent that implements TickListener throws on the first success.
     */
    private val listener get() = tickListener ?: parentFragment as TickListener
    private val contactType get() = requireArguments().getString("contactType")
    /**
     * Read with get and cast because the bundle holds a boxed Int or null; a missing or null code
     * matches none of the cases in onViewCreated.
     */
    private val resultCode get() = requireArguments().get("resultCode") as Int?
    private val message get() = requireArguments().getString("message")
    private val contactValue get() = requireArguments().getString("contactValue")
    /**
     * The constructor always stores a non-null String here, so the assertion only fails if the
     * sheet is given arguments some other way.
     */
    private val timeoutSeconds get() = requireArguments().getString("timeoutSeconds")!!

    private val viewModel by viewModels<PersonalDetailsViewModel>()
    private lateinit var binding: VerifyMobileBottomSheetBinding
    /**
     * Set in onViewCreated; the click handlers dereference it with !!, which holds because the
     * buttons are wired in that same method afterwards.
     */
    private var tokenPreferences: SessionPreferences? = null
    /**
     * Becomes true after a successful resend reply; from then on each finishing timer keeps the
     * resend button hidden instead of showing it.
     */
    private var canResend = false
    /**
     * Every running timer is kept here so onDestroyView can cancel them all; otherwise they would
     * keep writing to the views after they are destroyed.
     */
    private val resendTimers = mutableListOf<CountDownTimer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the transparent
        // background to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerifyMobileBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tokenPreferences = SessionPreferences(requireContext())
        // Picks the starting layout: 200 shows the entry form, while 1000 and 1021 show the
        // message layout with the passed text, with or without the icon. Any other code leaves the
        // inflated defaults.
        when (resultCode) {
            200 -> {
                binding.labelText5.visibility = View.VISIBLE
                binding.thirdLayout.visibility = View.VISIBLE
                binding.firstLayout.visibility = View.GONE
            }
            1000 -> {
                binding.labelText5.visibility = View.GONE
                binding.thirdLayout.visibility = View.GONE
                binding.iconImage.visibility = View.VISIBLE
                binding.timerText.text = message
                binding.firstLayout.visibility = View.VISIBLE
            }
            1021 -> {
                binding.labelText5.visibility = View.GONE
                binding.thirdLayout.visibility = View.GONE
                binding.iconImage.visibility = View.GONE
                binding.timerText.text = message
                binding.firstLayout.visibility = View.VISIBLE
            }
        }
        if (contactType == "Mobile") {
            binding.labelText5.text = getResources().getString(R.string.verify_mobile_number)
            binding.labelText4.text = getResources().getString(R.string.one_time_pas_mob, contactValue)
        } else if (contactType == "Email") {
            binding.labelText5.text = getResources().getString(R.string.verify_email_id)
            binding.labelText4.text = getResources().getString(R.string.one_time_pas_email, contactValue)
        }
        // Converts the seconds string to milliseconds for the first countdown, for example "90"
        // gives a 90000 ms timer ticking every 1000 ms. A non-numeric value starts no timer.
        try {
            val seconds = timeoutSeconds.toLong()
            val milliseconds = seconds * 1000
            startResendTimer(milliseconds, 1000)
        } catch (e: NumberFormatException) {
            println("Conversion failed: ${e.message}")
        }
        binding.closeIcon.setOnClickListener {
            onCloseClick(it)
        }
        binding.resendButton.setOnClickListener {
            onResendClick(it)
        }
        binding.closeButton.setOnClickListener {
            onBackClick(it)
        }
        binding.primaryButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.secondaryButton.setOnClickListener {
            onVerifyClick(it)
        }
        // Focus goes to the first field here, after all buttons are wired.
        setupOtpFields()

    }

    override fun onDestroyView() {
        // Cancelled before super so no pending tick runs against a view that is being torn down.
        resendTimers.forEach { it.cancel() }
        resendTimers.clear()
        super.onDestroyView()
    }

    /**
     * Mapping: mobile code check, email code check, mobile resend, email resend. Each LiveData
     * feeds one handler below.
     */
    override fun initView() {
        observeNonNull(viewModel.getVerifyProMobData(), ::handleVerifyOTPResult)
        observeNonNull(viewModel.getVerifyProEmailData(), ::handleVerifyEmailOTPResult)
        observeNonNull(viewModel.getProfileVerifyMobData(), ::handleVerifyMobNoResult)
        observeNonNull(viewModel.getEmailData(), ::handleVerifyEmailResult)
    }

    private fun resetSubmitButton() {
        binding.secondaryButton.isEnabled = false
        binding.secondaryButton.alpha = 0.5f
    }

    /**
     * Each field is trimmed and the pieces are joined in order, so "1","2","3","4","5","6" gives
     * "123456"; an empty field simply shortens the result.
     */
    private fun getEnteredOtp(): String {
        val otpFields = listOf(
            binding.codeInput1, binding.codeInput2, binding.codeInput3,
            binding.codeInput4, binding.codeInput5, binding.codeInput6
        )
        return otpFields.joinToString("") { it.text.toString().trim() }
    }

    /**
     * Reads the code from data regardless of the Resource state, so a reply with no data has a
     * null code and falls to the else branch. On 200 it shows the success message, hides the label
     * and the cancel button, and notifies the listener. 1006 and 1044 only show the server
     * message.
     */
    private fun handleVerifyEmailOTPResult(h1: Resource<BaseResponse<org.json.JSONObject>>) {
        when (h1.data?.code) {
            200 -> {
                binding.thirdLayout.visibility = View.GONE
                binding.firstLayout.visibility = View.VISIBLE
                binding.iconImage.visibility = View.VISIBLE
                binding.labelText5.visibility = View.GONE
                binding.primaryButton.visibility = View.GONE
                binding.timerText.text = getString(R.string.otp_verified_successfully)
                listener.onTick()
            }
            1006 -> Toast.makeText(requireContext(), h1.data?.message, Toast.LENGTH_LONG).show()
            1044 -> Toast.makeText(requireContext(), h1.data?.message, Toast.LENGTH_LONG).show()
            else -> {
                // Restores the entry form so the user can type the code again.
                binding.iconImage.visibility = View.GONE
                binding.labelText5.visibility = View.VISIBLE
                binding.primaryButton.visibility = View.VISIBLE
                binding.firstLayout.visibility = View.GONE
                binding.thirdLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Result of an email resend request. Loading shows the spinner and any state other than
     * Loading or Success hides it. A Success with null data leaves it showing.
     */
    private fun handleVerifyEmailResult(h1: Resource<BaseResponse<VerifyEmailResponse>>?) {
        Log.e("Status", "$h1")
        when (h1) {
            is Resource.Loading -> ViewVisibility.show(binding.progressBar)
            is Resource.Success -> {
                if (h1.data != null) {
                    ViewVisibility.hide(binding.progressBar)
                    when (h1.data.code) {
                        // On 200 it starts a fresh countdown from otpResendTime seconds, for
                        // example 30 gives 30000 ms. The !! throws if the reply carries no data or
                        // no resend time.
                        200 -> {
                            canResend = true
                            h1.data.message?.let { showMessage(it) }
                            startResendTimer(h1.data.data?.otpResendTime?.toLong()!! * 1000, 1000)
                        }
                        // These two codes only show the server message; no timer starts and
                        // canResend is unchanged.
                        1044, 1007 -> h1.data.message?.let { showMessage(it) }
                    }
                }
            }

            else -> ViewVisibility.hide(binding.progressBar)
        }
    }

    /**
     * Mobile counterpart of handleVerifyEmailResult: the same spinner handling and 200 branch,
     * with 1021 as the only message-only code.
     */
    private fun handleVerifyMobNoResult(h1: Resource<BaseResponse<VerifyProMobNoResponse>>?) {
        Log.e("Status", "$h1")
        when (h1) {
            is Resource.Loading -> ViewVisibility.show(binding.progressBar)
            is Resource.Success -> {
                if (h1.data != null) {
                    ViewVisibility.hide(binding.progressBar)
                    when (h1.data.code) {
                        200 -> {
                            canResend = true
                            h1.data.message?.let { showMessage(it) }
                            startResendTimer(h1.data.data?.otpResendTime?.toLong()!! * 1000, 1000)
                        }
                        1021 -> h1.data.message?.let { showMessage(it) }
                    }
                }
            }

            else -> ViewVisibility.hide(binding.progressBar)
        }
    }

    /**
     * Mobile counterpart of handleVerifyEmailOTPResult. The one difference is that on success
     * labelText5 stays visible.
     */
    private fun handleVerifyOTPResult(h1: Resource<BaseResponse<org.json.JSONObject>>) {
        when (h1.data?.code) {
            200 -> {
                binding.thirdLayout.visibility = View.GONE
                binding.firstLayout.visibility = View.VISIBLE
                binding.iconImage.visibility = View.VISIBLE
                binding.labelText5.visibility = View.VISIBLE
                binding.primaryButton.visibility = View.GONE
                binding.timerText.text = getString(R.string.otp_verified_successfully)
                listener.onTick()
            }
            1006 -> Toast.makeText(requireContext(), h1.data?.message, Toast.LENGTH_LONG).show()
            1044 -> Toast.makeText(requireContext(), h1.data?.message, Toast.LENGTH_LONG).show()
            else -> {
                binding.iconImage.visibility = View.GONE
                binding.labelText5.visibility = View.VISIBLE
                binding.primaryButton.visibility = View.VISIBLE
                binding.firstLayout.visibility = View.GONE
                binding.thirdLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each watcher applies the same rule to its own field. A length of exactly one moves focus to
     * the next field and re-checks all six. Any other length, including empty, moves focus back
     * one field and disables verify.
     */
    private fun setupOtpFields() {
        binding.codeInput1.requestFocus()
        binding.codeInput1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The first field has no previous field, so clearing it only disables verify.
                if (binding.codeInput1.text.toString().length == 1) {
                    binding.codeInput2.requestFocus()
                    updateSubmitButton()
                } else {
                    resetSubmitButton()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.codeInput2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.codeInput2.text.toString().length == 1) {
                    binding.codeInput3.requestFocus()
                    updateSubmitButton()
                } else {
                    binding.codeInput1.requestFocus()
                    resetSubmitButton()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.codeInput3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.codeInput3.text.toString().length == 1) {
                    binding.codeInput4.requestFocus()
                    updateSubmitButton()
                } else {
                    binding.codeInput2.requestFocus()
                    resetSubmitButton()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.codeInput4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.codeInput4.text.toString().length == 1) {
                    binding.codeInput5.requestFocus()
                    updateSubmitButton()
                } else {
                    binding.codeInput3.requestFocus()
                    resetSubmitButton()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.codeInput5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.codeInput5.text.toString().length == 1) {
                    binding.codeInput6.requestFocus()
                    updateSubmitButton()
                } else {
                    binding.codeInput4.requestFocus()
                    resetSubmitButton()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.codeInput6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The last field has no next field, so filling it only re-checks the button.
                if (binding.codeInput6.text.toString().length == 1) {
                    updateSubmitButton()
                } else {
                    binding.codeInput5.requestFocus()
                    resetSubmitButton()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The joined code is sent as an Int, so leading zeros are not kept, for example "012345" is
     * sent as 12345. Text that is not all digits would throw in toInt.
     */
    private fun onVerifyClick(view: View) {
        if (contactType == "Mobile") {
            // The reply arrives through handleVerifyOTPResult, registered in initView.
            viewModel.verifyProMobNo(tokenPreferences!!.getString("token"), contactValue, getEnteredOtp().toInt())
        } else if (contactType == "Email") {
            viewModel.verifyProEmailOTP(tokenPreferences!!.getString("token"), contactValue, getEnteredOtp().toInt())
        }
    }

    /**
     * Fields are cleared first, so a code typed before the resend cannot be submitted. The reply
     * comes back through handleVerifyMobNoResult or handleVerifyEmailResult, which restart the
     * countdown on success.
     */
    private fun onResendClick(view: View) {
        clearOtpFields()
        if (contactType == "Mobile") {
            viewModel.profileVerifyMobNo(tokenPreferences!!.getString("token"), VerifyProMobNoRequest(true, contactValue))
        } else if (contactType == "Email") {
            viewModel.verifyUserEmail(tokenPreferences!!.getString("token"), VerifyEmailRequest(contactValue))
        }
    }

    /**
     * Going through setText fires each field's watcher. The explicit reset afterwards leaves
     * verify disabled whatever order those watchers ran in.
     */
    private fun clearOtpFields() {
        binding.codeInput1.setText("")
        binding.codeInput2.setText("")
        binding.codeInput3.setText("")
        binding.codeInput4.setText("")
        binding.codeInput5.setText("")
        binding.codeInput6.setText("")
        resetSubmitButton()
    }

    /**
     * Every call starts a new independent timer and never cancels earlier ones while the view
     * exists, so overlapping timers can each write the subtitle. All are cancelled when the view
     * is destroyed. Each tick hides the resend button until onFinish decides
     * whether to show it again.
     */
    private fun startResendTimer(timeoutMs: Long, timeIntervalMs: Long) {
        // Added to the list before start so onDestroyView can always reach it.
        resendTimers += object : CountDownTimer(timeoutMs, timeIntervalMs) {
            override fun onTick(millis: Long) {
                val f: NumberFormat = DecimalFormat("00")
                val hour = millis / 3600000 % 24
                // Minutes and seconds come from the remaining time, for example 125000 ms gives
                // min 2 and sec 5, shown as "Resend OTP in 02:05m"; 45000 ms gives min 0, shown as
                // "Resend OTP in 45s".
                val min = millis / 60000 % 60
                val sec = millis / 1000 % 60
                binding.resendButton.visibility = View.GONE
                if (min > 0) {
                    binding.subtitleText.text = "Resend OTP in ${f.format(min)}:${f.format(sec)}m"
                } else {
                    binding.subtitleText.text = "Resend OTP in ${f.format(sec)}s"
                }
            }

            override fun onFinish() {
                // Resend reappears only while no resend has succeeded yet. In both cases the
                // subtitle switches to the did-not-receive text.
                if (canResend) {
                    binding.resendButton.visibility = View.GONE
                } else {
                    binding.resendButton.visibility = View.VISIBLE
                }
                binding.subtitleText.text = resources.getString(R.string.did_not_receive_otp)
            }
        }.start()
    }

    /**
     * Cancel, the close icon and the close button all just dismiss the sheet; nothing is reported
     * to the listener.
     */
    private fun onCancelClick(view: View) { dismiss() }
    private fun onCloseClick(view: View) { dismiss() }
    private fun onBackClick(view: View) { dismiss() }

    private fun showMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Called by the field watchers whenever a field reaches one character. Verify is enabled only
     * when all six fields are non-empty. The returned flag mirrors the button state but is not
     * read by any caller here.
     */
    fun updateSubmitButton(): Boolean {
        val otpFields = listOf(
            binding.codeInput1, binding.codeInput2, binding.codeInput3,
            binding.codeInput4, binding.codeInput5, binding.codeInput6
        )
        val allFilled = otpFields.all { it.text.isNotEmpty() }
        return if (allFilled) {
            binding.secondaryButton.isEnabled = true
            binding.secondaryButton.alpha = 1.0f
            true
        } else {
            resetSubmitButton()
            false
        }
    }
}
