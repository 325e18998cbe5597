/*
 * Shows bank accounts in a RecyclerView and reports the tapped account's userBankId, as text,
 * through a StringListener. setBanks swaps in a whole new list and redraws every row.
 * onBindViewHolder passes each BankListResponse to the holder, which binds it into the row layout
 * and then sets the row background from isDefault and the status text colour from status. The same
 * listener goes both to the row layout and to the container's click handler.
 */
package com.ixvenex.poker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.AddedBankWithdrawRowBinding
import com.ixvenex.poker.interfaces.StringListener
import com.ixvenex.poker.model.BankListResponse

class BankListAdapter(
    private val listener: StringListener,
    private val context: Context
) :
    RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {

    /**
     * Backing list for the rows; setBanks replaces it rather than merging into it.
     */
    private var banks: MutableList<BankListResponse> = ArrayList()

    fun setBanks(banks: List<BankListResponse>) {
        // Empties the previous copy before the field moves to a fresh mutable copy of the caller's
        // list, so later changes the caller makes to its own list do not reach the adapter.
        this.banks.clear()
        this.banks = banks.toMutableList()
        // Every row is redrawn, since no per-item difference is worked out.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.bindBank(banks[position], listener, position, context)
        // The position is captured at bind time, and a click reads banks at that index.
        holder.binding.clBankContainer.setOnClickListener { onItemClicked(position, it) }
    }

    private fun onItemClicked(position: Int, view: View) {
        // Only the id leaves the adapter, as text; for example, id 42 is delivered as "42".
        listener.onString(banks[position].userBankId.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val binding = AddedBankWithdrawRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BankViewHolder(binding)
    }

    override fun getItemCount(): Int = banks.size

    class BankViewHolder(val binding: AddedBankWithdrawRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindBank(
            bankListResponse: BankListResponse,
            listener: StringListener,
            position: Int,
            context: Context
        ) {
            binding.setBankDetails(bankListResponse)
            binding.setListener(listener)
            // Pushes the bound values onto the views now, before the colours below are set,
            // instead of waiting for the next frame.
            binding.executePendingBindings()
            // Any of three forms marks the default account: "true" in any letter case through
            // toBoolean, the exact string "true", or "1". For example, "TRUE" passes and "yes"
            // falls to the else branch.
            if (bankListResponse.isDefault.toBoolean()
                or (bankListResponse.isDefault == "true")
                or bankListResponse.isDefault.equals("1")
            ) {
                binding.clBankContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_0C3378
                    )
                )
            } else {
                // Non-default rows are set explicitly because a recycled holder may still show a
                // previous row's default colour.
                binding.clBankContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_background
                    )
                )
            }
            // Status matching is exact and case-sensitive. "rejected" gets the error colour,
            // "verified" gets green, and any other value, such as "Verified" or "pending", gets
            // gold.
            if (bankListResponse.status == "rejected") {
                binding.tvAccountStatusValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error_color
                    )
                )
            } else if (bankListResponse.status == "verified") {
                binding.tvAccountStatusValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_user_validation_green
                    )
                )
            } else {
                binding.tvAccountStatusValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gold_dark
                    )
                )

            }
        }
    }
}
