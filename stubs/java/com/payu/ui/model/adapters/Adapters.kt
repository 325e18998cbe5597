// Stand-in for the payment SDK's list adapters (com.payu.ui.model.adapters): plain text rows for the
// payment modes, banks, saved cards and UPI handles, each reporting its taps as the screens expect.
package com.payu.ui.model.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.PaymentOptionViewModel

/** A row of one TextView (and an optional second action); taps go to [onTap]. */
class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
    val label: TextView = row.getChildAt(0) as TextView
    val action: TextView = row.getChildAt(1) as TextView
}

abstract class RowAdapter<T>(var items: ArrayList<T>) : RecyclerView.Adapter<RowHolder>() {
    abstract fun label(item: T): String?
    abstract fun onTap(item: T, position: Int)
    open fun action(item: T): String? = null
    open fun onAction(item: T, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.addView(TextView(parent.context), LinearLayout.LayoutParams(0, (48 * parent.resources.displayMetrics.density).toInt(), 1f))
        row.addView(TextView(parent.context))
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.label.text = label(item)
        holder.row.setOnClickListener { onTap(item, holder.bindingAdapterPosition) }
        val action = action(item)
        holder.action.text = action
        holder.action.visibility = if (action == null) View.GONE else View.VISIBLE
        holder.action.setOnClickListener { onAction(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}

class OtherOptionsAdapter(private val viewModel: ActivityViewModel?, modes: ArrayList<PaymentMode>) :
    RowAdapter<PaymentMode>(modes) {
    override fun label(item: PaymentMode) = item.name
    override fun onTap(item: PaymentMode, position: Int) { viewModel?.onPaymentModeClicked(item) }
}

class QuickOptionsAdapter(context: Context?, private val viewModel: ActivityViewModel?, modes: ArrayList<PaymentMode>?) :
    RowAdapter<PaymentMode>(modes ?: ArrayList()) {
    override fun label(item: PaymentMode) = item.name
    override fun onTap(item: PaymentMode, position: Int) { viewModel?.onPaymentModeClicked(item) }
}

/** Banks (or UPI apps, EMI banks); a tap selects the bank and, where it has a list, opens it. */
class BankListAdapter(
    private val activity: FragmentActivity?,
    private val listener: Listener,
    private val paymentType: PaymentType?,
    private val allOptions: ArrayList<PaymentOption>,
    private val paymentState: PaymentState?
) : RowAdapter<PaymentOption>(ArrayList(allOptions)) {

    interface Listener {
        fun updateSiAvailability()
        fun onPaymentOptionChecked(paymentOption: PaymentOption, isChecked: Boolean)
        fun onPaymentOptionClicked(paymentOption: PaymentOption)
        fun onSearchResultsChanged(areResultsEmpty: Boolean, searchText: String?)
        fun onSiToggled(isChecked: Boolean)
    }

    override fun label(item: PaymentOption) = item.bankName

    override fun onTap(item: PaymentOption, position: Int) {
        listener.updateSiAvailability()
        listener.onPaymentOptionChecked(item, true)
        if (item.optionList != null) listener.onPaymentOptionClicked(item)
        else activity?.let { ViewModelProvider(it)[ActivityViewModel::class.java].onBankSelected(item, paymentState) }
    }

    fun clearSearch() = BankListFilter(this).filter("")

    fun refresh() = notifyDataSetChanged()

    class BankListFilter(private val adapter: BankListAdapter) {
        fun filter(query: String?) {
            val text = query?.trim().orEmpty()
            adapter.items = ArrayList(adapter.allOptions.filter { it.bankName.contains(text, ignoreCase = true) })
            adapter.notifyDataSetChanged()
            adapter.listener.onSearchResultsChanged(adapter.items.isEmpty(), query)
        }
    }
}

class SearchResultsAdapter(
    private val activity: FragmentActivity?,
    private val listener: Listener,
    private val results: ArrayList<PaymentOption>,
    private val viewModel: ActivityViewModel?
) : RowAdapter<PaymentOption>(ArrayList(results)) {

    interface Listener {
        fun onPaymentOptionClicked(paymentOption: PaymentOption)
        fun onSearchResultsChanged(areResultsEmpty: Boolean, searchText: String?)
    }

    override fun label(item: PaymentOption) = item.bankName
    override fun onTap(item: PaymentOption, position: Int) = listener.onPaymentOptionClicked(item)

    class SearchResultsFilter(private val adapter: SearchResultsAdapter) {
        fun filter(query: String?) {
            val text = query?.trim().orEmpty()
            adapter.items = ArrayList(adapter.results.filter { it.bankName.contains(text, ignoreCase = true) })
            adapter.notifyDataSetChanged()
            adapter.listener.onSearchResultsChanged(adapter.items.isEmpty(), query)
        }
    }
}

/** Saved cards; a tap pays with the card, "Delete" asks the listener to confirm. */
class SavedCardsAdapter(
    context: Context?,
    private val viewModel: ActivityViewModel?,
    private val listener: SavedCardListener,
    modes: ArrayList<PaymentMode>,
    var isExpanded: Boolean
) : RowAdapter<PaymentMode>(modes) {

    interface SavedCardListener {
        fun onDeleteClicked(position: Int, data: SavedCardOption)
        fun onSavedOptionClicked()
    }

    private fun card(item: PaymentMode) = item.optionDetail?.firstOrNull() as? SavedCardOption

    fun updateList(modes: ArrayList<PaymentMode>?) {
        items = ArrayList(modes ?: ArrayList())
    }

    override fun label(item: PaymentMode) = card(item)?.let { "${it.bankName} ${it.cardNumber}" } ?: item.name
    override fun action(item: PaymentMode) = "Delete"

    override fun onTap(item: PaymentMode, position: Int) {
        listener.onSavedOptionClicked()
        viewModel?.onPaymentModeClicked(item)
    }

    override fun onAction(item: PaymentMode, position: Int) {
        card(item)?.let { listener.onDeleteClicked(position, it) }
    }
}

/** UPI handles; a tap completes the typed UPI id with the handle. */
class BankListAdapter2(handles: ArrayList<String>, private val viewModel: PaymentOptionViewModel?) :
    RowAdapter<String>(handles) {
    override fun label(item: String) = item
    override fun onTap(item: String, position: Int) { viewModel?.onHandleSelected(item) }
}
