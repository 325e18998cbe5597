/*
 * A bottom sheet that lets the user pick a new user name, checks it against three rules on every
 * edit, and submits it through the activity-scoped PersonalDetailsViewModel. On each edit the
 * letter, length and special-character checks run in that order; each passing check ticks its
 * check box green, and the continue button is enabled only when all three pass. Submitting sends
 * the stored token and the typed name to the view model, whose user-name LiveData, observed from
 * initView, shows the loader, lists suggestions on code 1022, or on code 200 notifies the
 * TickListener and dismisses.
 */
package com.ixvenex.poker.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseBottomSheetFragment
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.CreateUserNameLayoutBinding
import com.ixvenex.poker.interfaces.ResultListener
import com.ixvenex.poker.interfaces.TickListener
import com.ixvenex.poker.model.UpdateUserNameRequest
import com.ixvenex.poker.myprofile.MyProfileActivity
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.FastDialogs
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.view.adapter.StringListAdapter
import com.ixvenex.poker.view.fragments.PersonalDetailsViewModel

/**
 * The listener is kept only while this instance lives; after the screen is recreated, the
 * fragment that shows the sheet takes its place.
 */
class UpdateUserNameBottomSheet() : BaseBottomSheetFragment(),
    ResultListener {

    constructor(listener: TickListener) : this() {
        tickListener = listener
    }

    private var tickListener: TickListener? = null
    /**
     * When no listener came through the constructor, the parent fragment must implement
     * TickListener, otherwise this cast throws when a success result arrives.
     */
    private val listener get() = tickListener ?: parentFragment as TickListener

    /**
     * The view model is scoped to the host activity, so this sheet shares it, and its user-name
     * results, with the activity's other screens.
     */
    private val viewModel: PersonalDetailsViewModel by activityViewModels()
    private var adapter: StringListAdapter? = null
    private val _viewModel: PersonalDetailsViewModel
        get() = viewModel

    private var binding: CreateUserNameLayoutBinding? = null
    private var preferences: AppPreferences? = null
    /**
     * Needs at least one ASCII letter anywhere: "12a4" passes, "1234" fails. It only ever ticks
     * checkBox1; clearing it is left to the text watcher.
     */
    private fun hasLetter(): Boolean {
        val editText = binding!!.userNameEditText.text.toString()
        if (editText.isNotEmpty()) {
            val letterPattern = ".*[a-zA-Z].*"
            if (editText.matches(Regex(letterPattern))) {
                binding!!.checkBox1.isChecked = true
                binding!!.checkBox1.setTextColor(
                    resources.getColor(
                        R.color.new_user_validation_green
                    )
                )

                return true
            } else {
                return false
            }
        }
        return false
    }

    private fun isLengthValid(): Boolean {
        val editText = binding!!.userNameEditText.text.toString()
        if (editText.isNotEmpty()) {
            // length() counts characters in the field: "ab" fails, "abc" passes, and 21 characters
            // fail.
            if (binding!!.userNameEditText.length() in 3..20) {
                binding!!.checkBox3.isChecked = true
                binding!!.checkBox3.setTextColor(
                    resources.getColor(
                        R.color.new_user_validation_green
                    )
                )
                return true
            } else {
                return false
            }
        }
        return false
    }

    private fun hasNoSpecialChars(): Boolean {
        val editText = binding!!.userNameEditText.text.toString()
        if (editText.isNotEmpty()) {
            // matches() must cover the whole string, hence the leading and trailing ".*". Any
            // listed character fails the name: "john.doe" fails, while "john_doe" passes because
            // the underscore is not listed.
            val specialCharsPattern = ".*[!@#$%^&*+=/?:;,.'()`~{}-].*"
            return if (editText.matches(specialCharsPattern.toRegex())) {
                false
            } else {
                binding!!.checkBox2.isChecked = true
                binding!!.checkBox2.setTextColor(
                    resources.getColor(
                        R.color.new_user_validation_green
                    )
                )
                true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateUserNameLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The suggestion area stays hidden until the server replies with code 1022.
        binding!!.layout7.visibility = View.GONE
        binding!!.setViewModel(_viewModel)
        binding!!.setLifecycleOwner(this)
        // The host activity must be a MyProfileActivity, otherwise this cast throws.
        preferences = AppPreferences(activity as MyProfileActivity?)
        // Re-validate the user name rules on every edit and toggle the submit button
        binding!!.userNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The checks are nested, so a later rule is checked only after the earlier ones
                // pass. For example, "ab" passes the letter check, fails the length check, clears
                // checkBox3 and disables the button.
                if (hasLetter()) {

                    if (isLengthValid()) {

                        if (hasNoSpecialChars()) {
                            binding!!.continueButton.alpha = 1F
                            binding!!.continueButton.isEnabled = true
                        } else {
                            resetSpecialRule()
                            disableSubmit()
                        }
                    } else {
                        resetLengthRule()
                        disableSubmit()
                    }
                } else {
                    // A name with no letter clears all three boxes, so typing "1" after "abc"
                    // unticks everything.
                    resetSpecialRule()
                    resetLetterRule()
                    resetLengthRule()
                    disableSubmit()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding!!.continueButton.setOnClickListener { view -> onSubmitClicked(view) }
        binding!!.backButton.setOnClickListener { view -> onCancelClicked(view) }


    }

    override fun initView() {
        // handleUserNameResult runs for every non-null emission while this sheet's lifecycle is
        // active.
        observeNonNull(this, _viewModel.getUserNameData()) { result: Resource<BaseResponse<Any>> ->
            handleUserNameResult(
                result
            )
        }
    }

    override fun onStart() {
        super.onStart()
    }

    private fun resetLengthRule() {
        binding!!.checkBox3.isChecked = false

        binding!!.checkBox3.setTextColor(resources.getColor(R.color.white))
    }

    private fun resetLetterRule() {
        binding!!.checkBox1.isChecked = false
        binding!!.checkBox1.setTextColor(resources.getColor(R.color.white))
    }

    private fun resetSpecialRule() {
        binding!!.checkBox2.isChecked = false
        binding!!.checkBox2.setTextColor(resources.getColor(R.color.white))
    }

    private fun disableSubmit() {
        binding!!.continueButton.alpha = 0.5F
        binding!!.continueButton.isEnabled = false
    }

    private fun handleUserNameResult(result: Resource<BaseResponse<Any>>) {
        Log.e("Status", result.toString())
        if (result is Resource.Loading) {
            // Results that are neither Loading nor Success are ignored here.
            FastDialogs.showCustomLoader(binding!!.progressBar)
        } else if (result is Resource.Success) {
            val responseState = result.data
            if (responseState != null) {
                when (responseState.code) {
                    // On code 1022 the response data is cast to a list of strings, which fills the
                    // suggestion list, and the server message is shown above it.
                    1022 -> {
                        val possibleUserName = responseState.data as ArrayList<String>
                        binding!!.layout7.visibility = View.VISIBLE
                        binding!!.text2.text = responseState.message
                        showSuggestions(possibleUserName)
                    }

                    // On success the form and title are hidden and layout6 is shown, then the
                    // listener is told before the sheet closes.
                    200 -> {
                        binding!!.layout1.visibility = View.GONE
                        binding!!.layout6.visibility = View.VISIBLE
                        binding!!.titleText.visibility = View.GONE
                        Toast.makeText(context, responseState.message, Toast.LENGTH_LONG).show()
                        listener.onTick()
                        dismiss()

                    }

                    else -> responseState.message?.let { Log.e("Error", it) }
                }
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        // The token is read from preferences under the key "token". The name is sent exactly as
        // typed, with no trimming.
        _viewModel.updateUserName(
            preferences!!.getString("token"),
            UpdateUserNameRequest(binding!!.userNameEditText.text.toString())
        )
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun showSuggestions(possibleUserName: ArrayList<String>) {
        // A new adapter is built for each suggestion response, and this sheet is passed in as its
        // ResultListener so that tapping a suggestion reaches onResult.
        adapter = StringListAdapter(this)
        binding!!.recyclerView.adapter = adapter
        adapter!!.setItems(possibleUserName)
    }

    override fun onResult(symbol: String?) {
        // Setting the text fires the text watcher, so the chosen suggestion is checked against the
        // rules again.
        binding!!.userNameEditText.setText(symbol)
        // Moves the cursor to the end of the inserted suggestion.
        binding!!.userNameEditText.setSelection(binding!!.userNameEditText.length())
    }
}
