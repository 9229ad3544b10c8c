/*
 * Lists states for the picker through ListAdapter, which diffs each submitted list against the
 * last one and updates only the rows that differ. Tapping a row passes its CountryState to the
 * callback given at construction.
 */
package com.pelbenia.kyc.ui.features.stateselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelbenia.kyc.databinding.ListItemStateBinding
import com.pelbenia.network.registration.model.CountryState

internal class StateSelectionAdapter(
    private val callback: (CountryState) -> Unit
) : ListAdapter<CountryState, StateSelectionAdapter.ViewHolder>(StateDiffCallback) {

    internal class ViewHolder(val binding: ListItemStateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CountryState, callback: (CountryState) -> Unit) {
            binding.tvTitle.text = item.name
            // Set on every bind, so a recycled row reports the state it now shows.
            binding.root.setOnClickListener { callback(item) }
        }
    }

    /**
     * Rows are matched by state code.
     */
    internal object StateDiffCallback : DiffUtil.ItemCallback<CountryState>() {
        /**
         * The same code means the same row, so a state whose name changed is updated in place
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: CountryState, newItem: CountryState) = oldItem.code == newItem.code

        /**
         * Rows whose item is equal by equals are left as they are.
         */
        override fun areContentsTheSame(oldItem: CountryState, newItem: CountryState) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemStateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind takes the callback from the adapter, so every row reports to the same
        // listener.
        holder.bind(getItem(position), callback)
    }
}
