/*
 * Serves address suggestions from its own list, which setData replaces, instead of ArrayAdapter's
 * internal storage. getCount and getItem read that list, and the filter does no matching: it
 * passes the current list through unchanged. setData does not notify the view, so new suggestions
 * appear only once filtering runs and publishResults calls notifyDataSetChanged.
 */
package com.pelbenia.kyc.ui.features.residentialaddress

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

import com.pelbenia.kyc.R
import com.pelbenia.network.loqate.model.LoqateAddress

class ResidentialAddressAdapter(context: Context) :
    ArrayAdapter<LoqateAddress>(context, R.layout.list_address_suggestion), Filterable {

    /**
     * Holds the suggestions that every override reads, so rows come from here and not from the
     * superclass.
     */
    private val items: MutableList<LoqateAddress> = mutableListOf()

    fun setData(list: List<LoqateAddress>) {
        items.clear()
        items.addAll(list)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): LoqateAddress {
        return items[position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                if (constraint != null) {
                    // A null constraint skips this block and returns count 0, so publishResults
                    // invalidates the list even when it is not empty.
                    results.values = items
                    results.count = items.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
