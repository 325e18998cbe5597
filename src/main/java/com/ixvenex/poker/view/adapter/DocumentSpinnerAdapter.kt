/*
 * Supplies DocumentModel entries to a spinner, inflating doc_type_spinner_layout through data
 * binding. getView serves the closed spinner and getDropDownView serves the open list, and both
 * route to createItemView, so the selected item and the list entries use the same bound layout. A
 * new view is inflated for each call.
 */
package com.ixvenex.poker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.DocumentBinding
import com.ixvenex.poker.model.DocumentModel

class DocumentSpinnerAdapter(
    context: Context,
    list: List<DocumentModel>
) : ArrayAdapter<DocumentModel>(context, DocumentSpinnerLayout.layoutId, list) {

    /**
     * Looks up the item at position, inflates the layout without attaching it to parent, and binds
     * the document to it.
     */
    private fun createItemView(position: Int, parent: ViewGroup): View {
        val doc = getItem(position)
        val binding = DataBindingUtil.inflate<DocumentBinding>(
            LayoutInflater.from(context),
            DocumentSpinnerLayout.layoutId,
            parent,
            false
        )
        binding.setDocument(doc)
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }

    /**
     * Holds the one layout id shared by the superclass constructor and createItemView, so both
     * refer to the same layout.
     */
    private class DocumentSpinnerLayout {
        companion object{

            val layoutId: Int = R.layout.doc_type_spinner_layout
        }
    }

}
