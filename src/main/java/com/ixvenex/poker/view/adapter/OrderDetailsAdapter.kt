/*
 * Lets the user edit a list of key/value OrderDetails rows, each with two EditTexts and a delete
 * icon. The list starts with one filled-in row, addEmptyRow appends blank rows, and the delete
 * icon removes a row. Each holder owns one KeyTextWatcher and one ValueTextWatcher.
 * onBindViewHolder tells them which index they serve. On every change they replace the
 * OrderDetails at that index with a copy that holds the new text, so items keeps up with what is
 * typed.
 */
package com.ixvenex.poker.view.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvenex.poker.databinding.ReviewOrderRowLayoutBinding
import com.payu.base.models.OrderDetails

class OrderDetailsAdapter :
    RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsViewHolder>() {

    /**
     * Public and mutable, so other code can read the edited rows from it directly.
     */
    val items: ArrayList<OrderDetails> = ArrayList<OrderDetails>().apply {
        add(OrderDetails("Milk","1"))
    }

    fun addEmptyRow() {
        items.add(OrderDetails("",""))
        // The new row is always last; for example, with two rows already present it is inserted at
        // index 2.
        notifyItemInserted(items.size - 1)
    }

    override fun onBindViewHolder(holder: OrderDetailsViewHolder, position: Int) {
        // The position is set before setText because setText fires onTextChanged. The watcher then
        // writes the bound text into the row it now serves, not into the row this recycled holder
        // showed before.
        holder.keyWatcher.setPosition(position)
        holder.binding.firstEditText.setText(items[position].key)
        holder.valueWatcher.setPosition(position)
        holder.binding.secondEditText.setText(items[position].value)


        // The delete icon appears only when more than one row exists, so the last remaining row
        // cannot be deleted from the screen.
        if (items.size > 1) {
            holder.binding.deleteImage.visibility = View.VISIBLE
        } else {
            holder.binding.deleteImage.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailsViewHolder {
        val binding = ReviewOrderRowLayoutBinding.inflate(LayoutInflater.from(parent.context))

        return OrderDetailsViewHolder(
            binding,
            KeyTextWatcher(),
            ValueTextWatcher()
        )
    }

    override fun getItemCount(): Int =  items.size

    inner class OrderDetailsViewHolder(val binding: ReviewOrderRowLayoutBinding,
                                       val keyWatcher: KeyTextWatcher,
                                       val valueWatcher: ValueTextWatcher): RecyclerView.ViewHolder(binding.root){
        /**
         * Listeners are attached once per holder, not on each bind, so a recycled holder never
         * collects extra watchers.
         */
        init {
            binding.deleteImage.setOnClickListener{onRemoveClicked(it)}
            binding.firstEditText.addTextChangedListener(keyWatcher)
            binding.secondEditText.addTextChangedListener(valueWatcher)
        }
        private fun onRemoveClicked(view: View) {
            items.removeAt(adapterPosition)

            notifyItemRemoved(adapterPosition)
            // The remaining rows are bound again, so their watchers take their new positions and
            // the delete icon follows the new row count.
            notifyItemRangeChanged(0, items.size)
        }

    }

    inner class KeyTextWatcher(): TextWatcher{
        /**
         * Index into items that this watcher writes to; onBindViewHolder sets it, and it is 0
         * until then.
         */
        private var position = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A new OrderDetails is built that keeps the value and takes the new key; for example,
            // row ("Milk","1") becomes ("Milk2","1") after "2" is typed.
            val item = items[position].let { item ->
                OrderDetails(
                    key = s.toString(),
                    value = item.value
                )
            }
            items[position]=item
        }

        override fun afterTextChanged(s: Editable) {}

        fun setPosition(position: Int) {
            this.position = position
        }
    }

    inner class ValueTextWatcher(): TextWatcher{
        private var position = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Works the same way as the key watcher but the other way round: it keeps the key and
            // replaces the value.
            val item = items[position].let { item ->
                OrderDetails(
                    key = item.key,
                    value = s.toString()
                )
            }
            items[position]=item
        }

        override fun afterTextChanged(s: Editable) {}

        fun setPosition(position: Int) {
            this.position = position
        }
    }

}
