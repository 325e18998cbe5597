/*
 * Lists strings in rows of the ChangeUsernameItem layout. Each row is bound to its username and to
 * the ResultListener passed into the constructor, which is given to the layout. setItems replaces
 * the list with a copy and redraws every row.
 */
package com.ixvenex.poker.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvenex.poker.databinding.ChangeUsernameItemBinding
import com.ixvenex.poker.interfaces.ResultListener

class StringListAdapter(
    private val listener: ResultListener
) : RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    /**
     * Starts empty; setItems swaps in a copy, so changes to the caller's list do not show until it
     * is called again.
     */
    private var items: MutableList<String> = ArrayList()

    fun setItems(items: List<String>) {
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        holder.bindItem(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val binding =
            ChangeUsernameItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return StringViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    class StringViewHolder(
        private val binding: ChangeUsernameItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings runs before setUsername, so the listener is applied at once,
         * while the username is applied on the binding's next pending pass.
         */
        fun bindItem(username: String, listener: ResultListener) {
            binding.setListener(listener)
            binding.executePendingBindings()
            binding.setUsername(username)
        }

    }

}
