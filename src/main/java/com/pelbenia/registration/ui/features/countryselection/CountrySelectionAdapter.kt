/*
 * Shows countries as rows with an icon and name in a RecyclerView and reports taps. Callers submit
 * Item values through ListAdapter, whose diff callback matches rows by country code and redraws a
 * row when its name changes. Each bound row passes its Country to the constructor's callback.
 */
package com.pelbenia.registration.ui.features.countryselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelbenia.network.registration.model.Country
import com.pelbenia.registration.databinding.ListItemCountryBinding

class CountrySelectionAdapter(private val callback: (Country) -> Unit) : ListAdapter<CountrySelectionAdapter.Item, CountrySelectionAdapter.ViewHolder>(CountrySelectionAdapter.CountryDiffCallback) {
    class ViewHolder(val binding: ListItemCountryBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(item: Item, callback: (Country) -> Unit) {
            // The icon is a drawable resource id.
            binding.ivLogo.setImageResource(item.icon)
            binding.tvTitle.text = item.country.name
            // The listener is set again on each bind, so a recycled row reports the country it now
            // shows.
            binding.root.setOnClickListener {
                callback(item.country)
            }

        }

    }


    internal object CountryDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.country.code == newItem.country.code
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Only the name is compared, so a new icon with the same code and name does not rebind
            // that row.
            return oldItem.country.name == newItem.country.name
        }
    }


    data class Item(
        val icon: Int,
        val country: Country
    )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The parent supplies layout params, but attachment is left to RecyclerView.
         */
        val binding = ListItemCountryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding = binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: Item?= getItem(position)
        holder.bind(item!!, callback)
    }


}
