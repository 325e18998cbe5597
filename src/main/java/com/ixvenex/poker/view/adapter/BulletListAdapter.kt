/*
 * Shows release-note lines as a bulleted list, one string per row with a square bullet in front.
 * As a ListAdapter, it receives new lists through submitList, and BulletDiffCallback decides which
 * rows were added, removed or changed, so only those rows are rebound. Each holder simply writes
 * its string into the row's text view.
 */
package com.ixvenex.poker.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvenex.poker.databinding.ReleaseNotesBinding

class BulletListAdapter(private val activity: Activity) :
    ListAdapter<String, BulletListAdapter.BulletViewHolder>(BulletDiffCallback()) {

    inner class BulletViewHolder(private val binding: ReleaseNotesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindText(text: String) {
            // The prefix is a square bullet followed by a space; for example, "Bug fixes" is shown
            // with the bullet and a space before it.
            binding.releaseNotesText.text = "\u25a0 $text"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder {
        val binding = ReleaseNotesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BulletViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        holder.bindText(getItem(position))
    }

    class BulletDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * A plain string has no identity apart from its text, so two items count as the same item
         * only when their text is equal, and the contents check below applies the same test.
         * Repeated lines are therefore treated as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
