/*
 * Shows selfie instructions in a RecyclerView, binding each SelfieInsData into a
 * CustomSelfieInstructionItem row through data binding. setSelfies replaces the list with a copy
 * and redraws every row. The holder sets the item on the binding and flushes it at once, so a
 * recycled row shows its new item straight away rather than the old one for a frame.
 */
package com.ixvenex.poker.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvenex.poker.databinding.CustomSelfieInstructionItemBinding
import com.ixvenex.poker.model.SelfieInsData

class SelfieAdapter : RecyclerView.Adapter<SelfieAdapter.SelfieViewHolder>() {

    /**
     * Starts empty, so the list has no rows until setSelfies is called.
     */
    private var selfies: MutableList<SelfieInsData> = ArrayList()

    fun setSelfies(selfies: List<SelfieInsData>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setSelfies is called again.
        this.selfies = selfies.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelfieViewHolder, position: Int) {
        holder.bindSelfie(selfies[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfieViewHolder {
        val binding =
            CustomSelfieInstructionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return SelfieViewHolder(binding)
    }

    override fun getItemCount(): Int = selfies.size

    class SelfieViewHolder(
        private val binding: CustomSelfieInstructionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindSelfie(selfie: SelfieInsData) {
            binding.setSelfieInsData(selfie)
            binding.executePendingBindings()
        }

    }

}
