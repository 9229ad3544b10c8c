/*
 * Shows a fixed list of Wallet entries as rows of the list_item_asset layout and reports the
 * tapped row's Wallet through onClick. onCreateViewHolder inflates a row and wraps it in a
 * WalletViewHolder, which binds the row's views once. onBindViewHolder then fills those views from
 * items and attaches the click listener.
 */
package com.zalmefen.ui.receiveassetselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.ListItemAssetBinding
import java.util.Locale

class ReceiveAssetSelectionAdapter(
    private val items: List<Wallet>,
    private val onClick: (Wallet) -> Unit
) : RecyclerView.Adapter<ReceiveAssetSelectionAdapter.WalletViewHolder>() {

    class WalletViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ListItemAssetBinding.bind(view)

        fun bindView(wallet: Wallet) {
            binding.apply {
                ivLogo.postLoadIcon(wallet.currencyCode)
                tvTitle.text = wallet.currencyName
                // Locale.ROOT makes the uppercasing ignore the device language, so "btc" shows as
                // "BTC" everywhere.
                tvSubtitle.text = wallet.currencyCode.uppercase(Locale.ROOT)
                // Assets are listed without balances
                tvFiatAmount.visibility = View.INVISIBLE
                // INVISIBLE, unlike GONE, keeps the space of both amount views in the row layout.
                tvCryptoAmount.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): WalletViewHolder =
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_item_asset, viewGroup, false)
            .let(::WalletViewHolder)

    override fun onBindViewHolder(viewHolder: WalletViewHolder, position: Int) {
        viewHolder.bindView(items[position])
        viewHolder.itemView.setOnClickListener {
            // Reads the holder's position when the click happens, not the position captured at
            // bind time.
            onClick(items[viewHolder.adapterPosition])
        }
    }

    override fun getItemCount() = items.size
}
