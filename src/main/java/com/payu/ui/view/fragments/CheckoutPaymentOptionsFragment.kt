/*
 * Shows the first checkout screen: a row of quick payment options, an "unlock saved options" row,
 * a list of other options and an offer row, each driven by LiveData from the activity-scoped
 * ActivityViewModel. onCreateView inflates the layout, stores the needed views in fields,
 * registers this fragment as click listener, obtains the view model and only then subscribes the
 * observers, whose handlers each update one section. startTime is filled by one observer and read
 * by the saved-cards handler to report how long the screen took to load. A View All click logs an
 * analytics event and opens SavedCardsFragment with the complete payment-mode list, while the
 * change-offer click is forwarded to the view model.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.ui.ColorRes
import com.payu.ui.DrawableRes
import com.payu.ui.IdRes
import com.payu.ui.LayoutRes
import com.payu.ui.StringRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.OtherOptionsAdapter
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.model.models.PaymentOptionsState
import com.payu.ui.model.utils.Analytics
import com.payu.ui.model.utils.Analytics2
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.Event
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

class CheckoutPaymentOptionsFragment : Fragment(), View.OnClickListener {
    private var viewModel: ActivityViewModel? = null
    private var quickOptionsLayout: LinearLayout? = null
    private var otherOptionsLayout: LinearLayout? = null
    private var unlockSavedOptionsLayout: RelativeLayout? = null
    private var quickOptionsRecycler: RecyclerView? = null
    private var otherOptionsRecycler: RecyclerView? = null
    private var checkoutOptionsLayout: RelativeLayout? = null
    private var viewAllButton: TextView? = null
    private var siSummaryTitle: TextView? = null
    private var offerTitle: TextView? = null
    private var offerDetails: TextView? = null
    private var changeOfferButton: TextView? = null
    private var changeOfferOption: RelativeLayout? = null
    /**
     * Filled from startTimeLiveData; while it is still null when saved cards arrive, no load event
     * is tracked.
     */
    private var startTime: Long? = null

    private fun showSummaryTitle(summary: String?) {
        siSummaryTitle?.visibility = View.VISIBLE
        siSummaryTitle?.text = summary
    }

    /**
     * A null list means there is nothing to show: the other options section is hidden and the
     * hosting activity is closed, but only while it is not already finishing or destroyed.
     */
    private fun onSavedCardsLoaded(list: ArrayList<PaymentMode>?) {
        if (list == null) {
            otherOptionsLayout?.visibility = View.GONE
            if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed)
                activity?.finish()
        } else {
            // The whole checkout options block is hidden in onCreateView and becomes visible only
            // here, once a non-null list arrives.
            checkoutOptionsLayout?.visibility = View.VISIBLE
            otherOptionsRecycler?.adapter = OtherOptionsAdapter(viewModel, list)
            context?.let { ctx ->
                startTime?.let { startTime ->
                    val props = HashMap<String, Any>()
                    // Whole seconds since startTime, as a string; for example 2,750 ms elapsed
                    // gives "2".
                    props["Time"] =
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime)
                            .toString()
                    props["Time milliseconds"] = TimeUnit.MILLISECONDS.toMillis(System.currentTimeMillis())
                    props["CTA type"] = "View"
                    Analytics.track(ctx, "Checkout Pro Loaded", props)
                    // Resetting the shared timestamp makes the next CTA event measure its elapsed
                    // time from this load event.
                    Analytics2.lastEventTime = System.currentTimeMillis();

                }
            }
        }

    }

    /**
     * Three cases: no state or no payment modes hides both the quick row and the unlock row; a
     * locked state shows only the unlock row with View All hidden; any other state goes to
     * showQuickOptions.
     */
    private fun handleOptionsState(state: PaymentOptionsState?) {
        if (state == null || state.paymentModes.isNullOrEmpty()) {
            quickOptionsLayout?.visibility = View.GONE
            unlockSavedOptionsLayout?.visibility = View.GONE
        } else if (state.locked) {
            unlockSavedOptionsLayout?.visibility = View.VISIBLE
            viewAllButton?.visibility = View.GONE
            unlockSavedOptionsLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.payu_color_ffffff
                )
            )
            // The unlock row reuses the generic payment-option row ids, so its icon, name, detail
            // text and offer tag are overwritten here; the detail line formats the phone number
            // from the current payment params into StringRes.of_user.
            unlockSavedOptionsLayout?.findViewById<ImageView>(IdRes.ivPaymentOptionIcon)
                ?.setImageDrawable(context?.getDrawable(DrawableRes.payu_lock))
            unlockSavedOptionsLayout?.findViewById<TextView>(IdRes.tvPaymentOptionName)?.text =
                context?.getString(StringRes.payu_unlock_saved_options)
            unlockSavedOptionsLayout?.findViewById<TextView>(IdRes.tvPaymentOptionDetails)?.text =
                context?.getString(
                    StringRes.of_user,
                    SdkUiInitializer.apiLayer?.getPayUPaymentParams()?.phone
                )
            unlockSavedOptionsLayout?.findViewById<TextView>(IdRes.tvOfferText)?.visibility =
                View.GONE
        } else {
            showQuickOptions(state)
        }
    }

    private fun showMessage(event: Event<*>?) {
        val message = event!!.getContentIfNotHandled() as String?
        ViewUtils.showMessage(message, DrawableRes.payu_cards_placeholder, activity)
    }

    private fun updateOfferVisibility(visible: Boolean?) {
        if (visible!!) {
            changeOfferOption?.isVisible = true;
            offerTitle?.text = InternalConfig.offerInfo?.title;
            offerDetails?.text = InternalConfig.offerInfo?.description;
        } else changeOfferOption?.isVisible = false;

    }

    private fun observeViewModel() {
        // All observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onCreateView.
        viewModel?.paymentOptionsState?.observe(viewLifecycleOwner, ::handleOptionsState)
        viewModel?.startTimeLiveData?.observe(viewLifecycleOwner, ::setStartTime)
        viewModel?.savedCards?.observe(viewLifecycleOwner, ::onSavedCardsLoaded)
        viewModel?.summaryTitle?.observe(viewLifecycleOwner, ::showSummaryTitle)
        viewModel?.message?.observe(viewLifecycleOwner, ::showMessage)
        viewModel?.offerVisible?.observe(viewLifecycleOwner, ::updateOfferVisibility)
    }

    /**
     * Only the View All and change-offer views have this fragment as listener, set in
     * onCreateView; any other id falls through the when with no effect.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            IdRes.tvViewAll -> {
                // Analytics is recorded only while the activity is alive, but the navigation below
                // runs either way.
                if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    val ctx = requireActivity().applicationContext
                    val props = HashMap<String, Any>()
                    val elapsedSeconds =
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - Analytics2.lastEventTime)
                            .toString()
                    props["Time"] = elapsedSeconds
                    // Milliseconds are derived from the truncated seconds string, so 4,600 ms
                    // elapsed gives "4" and then 4000.
                    props["Time milliseconds"] = elapsedSeconds.toInt() * 1000
                    props["CTA type"] = "Action"
                    props["CTA page"] = "Checkout L1"
                    props["CTA name"] = "View All"
                    props["Offer tag shown"] = false
                    props["Section name"] = "Quick Options"
                    Analytics.track(ctx, "L1 CTA Clicked", props)
                    Analytics2.lastEventTime = System.currentTimeMillis()
                }

                // Passes the full payment-mode list, not just the three shown in the quick row,
                // together with the should_hide_add_card and initiated_from arguments; a null
                // state or list puts null into the bundle.
                val storedCards = viewModel?.paymentOptionsState?.value?.paymentModes
                val fragment = SavedCardsFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList(
                    "PayUSavedCards",
                    storedCards
                )
                bundle.putBoolean("should_hide_add_card", true);
                bundle.putString("initiated_from", "viewAll");
                fragment.arguments = bundle;
                viewModel?.navigateTo(fragment, null)
            }
            IdRes.changeOfferButton -> {
                viewModel?.onChangeOfferClicked();
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val paymentOptionsView =
            inflater.inflate(LayoutRes.checkout_payment_options, container, false)
        val paymentOptionsScrollView = paymentOptionsView.findViewById<NestedScrollView>(IdRes.svCheckoutOptions)
        quickOptionsLayout = paymentOptionsView.findViewById(IdRes.ll_quick_options)
        otherOptionsLayout = paymentOptionsView.findViewById(IdRes.ll_other_options)
        unlockSavedOptionsLayout = paymentOptionsView.findViewById(IdRes.rlUnlockSavedOptions)
        quickOptionsRecycler = paymentOptionsView.findViewById(IdRes.rv_quick_options)
        // Quick options scroll horizontally; the other options recycler uses the default vertical
        // layout.
        quickOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        otherOptionsRecycler = paymentOptionsView.findViewById(IdRes.rv_other_options)
        otherOptionsRecycler?.layoutManager = LinearLayoutManager(context)
        checkoutOptionsLayout = paymentOptionsView.findViewById(IdRes.rlCheckoutOptions)
        viewAllButton = paymentOptionsView.findViewById(IdRes.tvViewAll)
        viewAllButton?.setOnClickListener(this)
        checkoutOptionsLayout?.visibility = View.GONE
        siSummaryTitle = paymentOptionsView.findViewById(IdRes.tv_si_summary_title)
        offerTitle = paymentOptionsView.findViewById(IdRes.tvOfferTitle)
        offerDetails = paymentOptionsView.findViewById(IdRes.tvOfferDetails)
        changeOfferButton = paymentOptionsView.findViewById(IdRes.changeOfferButton)
        changeOfferOption = paymentOptionsView.findViewById(IdRes.changeOfferOption)
        changeOfferButton?.setOnClickListener(this)
        // ViewModelProvider scoped to the activity returns the same ActivityViewModel instance for
        // every fragment of that activity; with no attached activity an exception stops view
        // creation.
        viewModel= activity?.let { ViewModelProvider(it).get(ActivityViewModel::class.java) }
            ?: throw Exception("Invalid Activity")
        viewModel?.trackScreen("L1 Checkout Screen");
        // Subscribing comes last so that every view field the handlers read is already assigned.
        observeViewModel()
        return paymentOptionsView
    }

    private fun showQuickOptions(state: PaymentOptionsState) {
        unlockSavedOptionsLayout?.visibility = View.GONE
        quickOptionsRecycler?.visibility = View.VISIBLE
        // At most three quick options are shown; the rest are reachable through "View All"
        val paymentModes = if (state.paymentModes!!.size > 3) {
            viewAllButton?.visibility = View.VISIBLE
            ArrayList(state.paymentModes!!.subList(0, 3))
        } else {
            viewAllButton?.visibility = View.GONE
            state.paymentModes
        }
        quickOptionsRecycler?.adapter = QuickOptionsAdapter(context, viewModel, paymentModes)
    }

    private fun setStartTime(value: Long?) {
        startTime = value;
    }
}
