/*
 * Drives the withdrawal screen's bank-account setup as a chain of view-model requests, whose
 * results arrive as observed Resource values that show the loader while loading and, in most
 * handlers, toast the server message on failure. Once the view exists it loads personal details
 * with the stored session token. When mobile and email are both verified it requests PAN, KYC and
 * selfie status, and when PAN and KYC are both verified it loads the saved bank list. A non-empty
 * list fills the adapter, while an empty or rejected list opens the add-bank form, and an unmet
 * verification step shows a hint in the progress container instead. In the form, the code typed in
 * etConfirmPassword is checked with verifyIfscCode, and both a validated add-bank request and a
 * default-bank choice from the adapter end by reloading the list.
 */
package com.ixvenex.poker.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.WithdrawBinding
import com.ixvenex.poker.interfaces.IntListener
import com.ixvenex.poker.interfaces.StringListener
import com.ixvenex.poker.model.AddAccountResponse
import com.ixvenex.poker.model.AddBankRequest
import com.ixvenex.poker.model.BankListResponse
import com.ixvenex.poker.model.IfscDetailsResponse
import com.ixvenex.poker.model.KycStatusResponse
import com.ixvenex.poker.model.SetBankDefaultRequest
import com.ixvenex.poker.model.SetDefaultBankResponse
import com.ixvenex.poker.model.UserInfoModel
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.SessionPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.TextGradient
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.view.adapter.BankListAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern

/**
 * Implements StringListener so that BankListAdapter, which receives this fragment in
 * setupBankAdapter, can report a bank selection back through onString.
 */
@AndroidEntryPoint
class WithdrawFragment : HiltWithdrawFragment(), View.OnClickListener, StringListener {
    /**
     * Assigned in onCreateView, and every result handler reads it, so no observed result may be
     * handled before the view is inflated.
     */
    private lateinit var binding: WithdrawBinding
    private val viewModel: WithdrawViewModel by viewModels()
    /**
     * Taken from the host activity in onViewCreated, so that activity must implement IntListener
     * or the cast there throws.
     */
    private lateinit var navigationListener: IntListener
    private lateinit var sessionPreferences: SessionPreferences
    /**
     * Read once in onViewCreated and reused by every request except the default-bank call, which
     * reads the preference again.
     */
    private var token: String? = null
    /**
     * These flags start false and are only ever set to true by the result handlers, so a later
     * response that reports unverified does not clear them.
     */
    private var emailVerified = false
    private var mobileVerified = false
    private var panVerified = false
    private var kycVerified = false
    private var selfieVerified = false
    private lateinit var bankListAdapter: BankListAdapter
    /**
     * Blocks a second add-bank request while one is pending; it is set after the request is sent
     * and cleared by an add-account result that has data, or by an error.
     */
    private var addBankInFlight = false

    /**
     * Registers one observer per view-model stream, so each kind of response is routed to exactly
     * one handler below.
     */
    override fun initView() {
        observeNonNull(this, viewModel.personalDetails) { handlePersonalDetailsResult(it) }
        observeNonNull(this, viewModel.kycStatus) { handleKycResult(it) }
        observeNonNull(this, viewModel.ifscDetails) { handleIfscResult(it) }
        observeNonNull(this, viewModel.addAccount) { handleAddAccountResult(it) }
        observeNonNull(this, viewModel.bankList) { handleAddedBankListResponse(it) }
        observeNonNull(this, viewModel.setDefaultBank) { handlesetBankDefaultResponse(it) }
    }

    /**
     * First step of the chain: only a response with code 200 and both contact checks verified
     * moves on to the KYC request, and any other code toasts its message.
     */
    private fun handlePersonalDetailsResult(result: Resource<BaseResponse<UserInfoModel>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.pbLoader)
            is Resource.Success -> {
                result.data?.let {
                    ViewVisibility.hide(binding.pbLoader)
                    if (it.code == 200) {
                        it.data?.let { userInfoModel ->
                            if (userInfoModel.userInfo?.isMobileVerified == 1) {
                                mobileVerified = true
                            }
                            userInfoModel.userInfo?.isAltMobileVerified
                            if (userInfoModel.userInfo?.isEmailVerified == 1) {
                                emailVerified = true
                            }
                            val prefId = userInfoModel.userInfo?.preferredNumber.equals("1")
                            val prefId2 = userInfoModel.userInfo?.preferredNumber.equals("2")
                            // Both flags must be true, so a user with a verified mobile but an
                            // unverified email stops here and sees the email hint.
                            if (emailVerified && mobileVerified) {
                                // Shared state outside this fragment, set once both contact checks
                                // pass; the name is what the add-bank form prefills.
                                AppConfig.state = 1
                                AppConfig.pendingText = userInfoModel.userInfo?.name
                                // The next stage of the chain; its answer arrives in
                                // handleKycResult.
                                viewModel.getPanKycSelfeeStatus(token)
                            } else {
                                // Shows the progress container with its hint in place of the
                                // scrolling content, leaving the user on the explanation screen.
                                binding.tvHint3.text = resources.getString(R.string.is_email_verified)
                                binding.clProgressContainer.visibility = View.VISIBLE
                                binding.svContent.visibility = View.GONE
                            }
                        }
                    } else {
                        ViewVisibility.hide(binding.pbLoader)
                        it.message?.let {
                            showToast(it)
                        }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding.pbLoader)
                result.data?.let {
                    it.message?.let {
                        showToast(it)
                    }
                }
            }
            else ->{
                // Any other Resource state only hides the loader, so the spinner never stays
                // visible after a non-loading result.
                ViewVisibility.hide(binding.pbLoader)
            }
        }
    }

    /**
     * Handles the answer to a default-bank change sent from onString; with code 200 it toasts the
     * message and reloads the list so the adapter shows the new default.
     */
    private fun handlesetBankDefaultResponse(result: Resource<BaseResponse<SetDefaultBankResponse>>) {
        Log.e("bankDefaultResponse",result.toString())
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.pbLoader)
            is Resource.Success -> {
                // A success without a body is ignored and leaves the loader as it was.
                if (result.data != null) {
                    ViewVisibility.hide(binding.pbLoader)
                    if (result.data?.code == 200) {
                        showToast(result.data?.message.toString())
                        viewModel.loadAddedBankList(token)
                    } else {
                        showToast(result.data?.message.toString())
                    }
                }
            }
            else ->{
                // Errors land here as well, so a failed default-bank change only hides the loader
                // and shows no message.
                ViewVisibility.hide(binding.pbLoader)
            }
        }
    }

    /**
     * Second step: reads the three verification flags from the KYC payload and decides between
     * loading the bank list and showing the KYC hint.
     */
    private fun handleKycResult(result: Resource<BaseResponse<KycStatusResponse>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.pbLoader)
            is Resource.Success -> {
                if (result.data != null) {
                    if (result.data?.code == 200) {
                        ViewVisibility.hide(binding.pbLoader)
                        result.data?.let {
                            it.data?.let { kycData ->
                                this@WithdrawFragment.panVerified = kycData.isPanVerified
                                this@WithdrawFragment.kycVerified = kycData.isKycVerified
                                selfieVerified = kycData.isSelfieVerified
                                // The selfie flag is stored but not checked here, so PAN and KYC
                                // alone decide whether the bank list loads.
                                if (this@WithdrawFragment.panVerified && this@WithdrawFragment.kycVerified) {
                                    viewModel.loadAddedBankList(token)
                                } else {
                                    binding.tvHint3.text =
                                        resources.getString(R.string.is_kyc_verified)
                                    binding.clProgressContainer.visibility = View.VISIBLE
                                    binding.svContent.visibility = View.GONE
                                }
                            }
                        }
                    } else {
                        // A non-200 response keeps the current screen and only toasts the server
                        // message, if one is present.
                        ViewVisibility.hide(binding.pbLoader)
                        result.data?.let {
                            it.message?.let {
                                showToast(it)
                            }
                        }
                    }
                }
            }
            is Resource.Error -> {
                ViewVisibility.hide(binding.pbLoader)
                result.data?.let {
                    it.message?.let {
                        showToast(it)
                    }
                }
            }
        }
    }

    /**
     * Result of the verify request: code 200 shows the bank and branch names from the response and
     * enables submit, and any other code hides those rows and disables submit again.
     */
    private fun handleIfscResult(result: Resource<BaseResponse<IfscDetailsResponse>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.pbLoader)
            is Resource.Success -> {
                result.data?.let {
                    Log.e("IFSC", result.toString())
                    ViewVisibility.hide(binding.pbLoader)
                    if (result.data?.code == 200) {
                        binding.btBack.setImageResource(R.drawable.ic_verified_icon)
                        // The bank and branch names are displayed in the two error TextViews, and
                        // both are made visible together with their labels tvRule2 and tvRule3.
                        binding.tvCurrentPasswordError.text = it.data!!.bankName
                        binding.tvNewPasswordError.text = it.data!!.branchName
                        binding.btSubmit.alpha = 1f
                        binding.btSubmit.isClickable = true
                        binding.btSubmit.isEnabled = true
                        binding.tvRule2.visibility = View.VISIBLE
                        binding.tvCurrentPasswordError.visibility = View.VISIBLE
                        binding.tvRule3.visibility = View.VISIBLE
                        binding.tvNewPasswordError.visibility = View.VISIBLE
                    } else {
                        // Clearing the texts as well as hiding the rows means a later failed check
                        // never leaves an earlier bank name on screen.
                        binding.tvCurrentPasswordError.text = ""
                        binding.tvNewPasswordError.text = ""
                        binding.btSubmit.alpha = 0.5f
                        binding.btSubmit.isClickable = false
                        binding.btSubmit.isEnabled = false
                        binding.tvRule2.visibility = View.GONE
                        binding.tvCurrentPasswordError.visibility = View.GONE
                        binding.tvRule3.visibility = View.GONE
                        binding.tvNewPasswordError.visibility = View.GONE
                        result.data?.let {
                            it.message?.let {
                                showToast(it)
                            }
                        }
                    }
                }
            }
            is Resource.Error -> {
                // A transport or server error leaves the form as it was, with the submit state
                // unchanged.
                ViewVisibility.hide(binding.pbLoader)
                result.data?.let {
                    it.message?.let {
                        showToast(it)
                    }
                }
            }
        }
    }

    /**
     * Result of the add-bank request: on code 200 the account fields are cleared and the list is
     * reloaded, which then switches to the list view if it now has entries.
     */
    private fun handleAddAccountResult(result: Resource<BaseResponse<AddAccountResponse>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.pbLoader)
            is Resource.Success -> {
                if (result.data != null) {
                    Log.e("Account", result.toString())

                    ViewVisibility.hide(binding.pbLoader)
                    // The name field etCurrentPassword is not cleared here, because
                    // handleAddedBankListResponse prefills it again from AppConfig.pendingText
                    // whenever the form reopens.
                    if (result.data?.code == 200) {
                        binding.etNewPassword.setText("")
                        binding.etSearch.setText("")
                        binding.etConfirmPassword.setText("")
                        binding.tvNewPasswordError.setText("")
                        binding.tvCurrentPasswordError.setText("")
                        viewModel.loadAddedBankList(token)
                    } else {
                        result.data?.let {
                            it.message?.let {
                                showToast(it)
                            }
                        }
                    }
                    // Releases the in-flight guard only after a result with a body, whatever its
                    // code, so the user can retry after a rejected request.
                    addBankInFlight = false
                }
            }
            is Resource.Error -> {
                // An error also releases the guard, so a failed network call does not leave the
                // add button dead.
                addBankInFlight = false
                ViewVisibility.hide(binding.pbLoader)
                result.data?.let {
                    it.message?.let {
                        showToast(it)
                    }
                }
            }
        }
    }

    /**
     * Last step of the chain: with code 200, one or more banks show the list container, while zero
     * banks or any other code show the add form with the stored name prefilled.
     */
    private fun handleAddedBankListResponse(result: Resource<BaseResponse<ArrayList<BankListResponse>>>) {
        Log.e("Status", result.toString())
        when (result) {
            is Resource.Loading -> ViewVisibility.show(binding.pbLoader)
            is Resource.Success -> {
                if (result.data != null) {
                    ViewVisibility.hide(binding.pbLoader)
                    if (result.data?.code == 200) {
                        result.data?.let {
                            it.data?.let {
                                // For example, a list of 2 banks hides svContent and the progress
                                // container and hands both to the adapter, while an empty list
                                // takes the else branch.
                                if (it.size > 0) {
                                    ViewVisibility.hide(binding.svContent)
                                    ViewVisibility.hide(binding.clProgressContainer)
                                    ViewVisibility.show(binding.clFormContainer)
                                    // bankListAdapter must already be set by setupBankAdapter,
                                    // which onViewCreated reaches through setupClickListeners.
                                    bankListAdapter.setBanks(it)
                                } else {
                                    ViewVisibility.hide(binding.clFormContainer)
                                    ViewVisibility.hide(binding.clProgressContainer)
                                    binding.svContent.visibility = View.VISIBLE
                                    binding.etCurrentPassword.setText(AppConfig.pendingText)
                                }
                            }
                        }
                    } else {
                        // A rejected list request is treated like an empty list, so the user is
                        // offered the add form rather than an error screen.
                        ViewVisibility.hide(binding.clFormContainer)
                        ViewVisibility.hide(binding.clProgressContainer)
                        binding.svContent.visibility = View.VISIBLE
                        binding.etCurrentPassword.setText(AppConfig.pendingText)
                    }
                }
            }
            is Resource.Error -> {
                // Only an error toasts; the screen stays on whichever container was visible
                // before.
                ViewVisibility.hide(binding.pbLoader)
                result.data?.let {
                    it.message?.let {
                        showToast(it)
                    }
                }
            }
            else -> ViewVisibility.hide(binding.pbLoader)
        }
    }

    /**
     * Watches etConfirmPassword and enables the verify icon and submit button only from 11
     * characters on; for example, 10 characters keep both disabled and 11 enable them.
     */
    private val panTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            val isPasswordEmpty = s.isEmpty()
            // The isEmpty check is already covered by the length test, since an empty string also
            // has length below 11.
            if (isPasswordEmpty || (s.length < 11)) {
                binding.btBack.setImageResource(R.drawable.ic_verify_icon)
                binding.btBack.isClickable = false
                binding.btSubmit.alpha = 0.5f
                binding.btSubmit.isClickable = false
                binding.btSubmit.isEnabled = false
            } else {
                binding.btBack.setImageResource(R.drawable.ic_verify_enabled)
                binding.btBack.isClickable = true
                binding.btSubmit.alpha = 1f
                binding.btSubmit.isClickable = true
                binding.btSubmit.isEnabled = true
            }
            // Moves the cursor to the end of the text after each change.
            binding.etConfirmPassword.setSelection(binding.etConfirmPassword.text.length)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Called by BankListAdapter with a string that is sent as the SetBankDefaultRequest; the
     * answer comes back through handlesetBankDefaultResponse.
     */
    override fun onString(string: String) {
        viewModel.sendUserDefaultBank(
            sessionPreferences.getString("token"),
            SetBankDefaultRequest(string)
        )
    }

    /**
     * Dispatches by view id, so a view whose id is not listed here does nothing when clicked.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btVerify -> {
                if (validatePanNumber()) {
                    viewModel.verifyIfscCode(
                        token,
                        binding.etConfirmPassword.text.toString()
                    )
                }
            }
            R.id.tvAddBank -> {
                if (validateBankDetails()) {
                    // The guard stops repeated taps from sending duplicate add-bank requests
                    // before the first result arrives.
                    if (!addBankInFlight) {
                        viewModel.addAccountNumber(
                            token,
                            AddBankRequest(
                                binding.etNewPassword.text.toString(),
                                binding.etConfirmPassword.text.toString()
                            )
                        )
                        // Set only after the request call returns, so the guard covers every later
                        // tap until handleAddAccountResult clears it.
                        addBankInFlight = true
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Please enter valid ifsc code",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Passes 1 to the host when both contact checks have passed and 0 otherwise, leaving
            // the choice of destination to the activity.
            R.id.tvClickHere -> {
                if (mobileVerified && emailVerified) {
                    navigationListener.onInt(1)
                } else
                    navigationListener.onInt(0)
            }
            // Switches from the saved-bank list back to the add form, prefilled with the name
            // stored during the personal-details step.
            R.id.clAddOtherBankAccount -> {
                ViewVisibility.hide(binding.clFormContainer)
                ViewVisibility.show(binding.svContent)
                binding.etCurrentPassword.setText(AppConfig.pendingText)
            }
        }
    }

    /**
     * Inflates the data-binding layout without attaching it, since the fragment manager attaches
     * the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_withdraw,
            container,
            false
        )
        return binding.root
    }

    /**
     * Order matters here: the token is read before any request that needs it, and the adapter and
     * listeners are in place before getPersonalDetailsData starts the chain.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Throws if the host activity does not implement IntListener.
        navigationListener = activity as IntListener
        sessionPreferences = SessionPreferences(requireContext())
        // A missing preference leaves token null, and it is passed as-is to every request below.
        token = sessionPreferences.getString("token")
        binding.clProgressContainer.visibility = View.GONE
        TextGradient.applyGradientToText(binding.btCancel)
        setupClickListeners()
        // Added before the first request, so the submit state tracks the field from the start.
        binding.etConfirmPassword.addTextChangedListener(panTextWatcher)
        viewModel.getPersonalDetailsData(token)
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: the name must be
     * non-blank, both account entries must match AppConfig.bankAccountPattern, and both must be
     * equal after trimming.
     */
    private fun validateBankDetails(): Boolean {
        if (TextUtils.isEmpty(binding.etCurrentPassword.text.toString().trim())) {
            showToast("Please Enter Name")
            return false
        } else if (!AppConfig.bankAccountPattern.matcher(binding.etNewPassword.text.toString().trim())
                .matches()
        ) {
            showToast("Please Enter Valid Bank Number")
            return false
        } else if (!AppConfig.bankAccountPattern.matcher(binding.etSearch.text.toString().trim())
                .matches()
        ) {
            showToast("Please Enter Valid Bank Number")
            return false
        } else if (binding.etSearch.text.toString()
                .trim() != binding.etNewPassword.text.toString().trim()
        ) {
            // Trimming happens before comparing, so "1234 " and "1234" count as the same account
            // number.
            showToast("Bank Number Does Not Match")
            return false
        }
        return true
    }

    /**
     * Gates the verify request: an empty etConfirmPassword returns false so no request is sent.
     */
    private fun validatePanNumber(): Boolean {
        val b = binding.etConfirmPassword.text.toString().isNotEmpty()
        if (!b) {
            return false
        } else {
            Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
                .matcher(binding.etConfirmPassword.text.toString())
        }
        return true
    }

    /**
     * Passes this fragment as the selection listener, which is how onString receives default-bank
     * choices.
     */
    private fun setupBankAdapter() {
        bankListAdapter = BankListAdapter(this, requireContext())
        binding.recyclerView.adapter = bankListAdapter
    }

    /**
     * Registers this fragment as the click handler for four views and then creates the adapter, so
     * bank list results can use it.
     */
    private fun setupClickListeners() {
        binding.btBack.setOnClickListener(this)
        binding.btSubmit.setOnClickListener(this)
        binding.btCancel.setOnClickListener(this)
        binding.clEditContainer.setOnClickListener(this)
        setupBankAdapter()
    }

    /**
     * Uses activity rather than requireContext, so it needs the fragment to still be attached when
     * a result arrives.
     */
    private fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
