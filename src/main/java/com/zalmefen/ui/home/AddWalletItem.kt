/*
 * A FastAdapter row that shows one fixed button label and carries no per-item data: the label is
 * set once when its view holder is created, and binding or unbinding changes nothing, so every
 * instance renders the same.
 */
package com.zalmefen.ui.home

import android.view.View
import com.zalmefen.appcore.R
import com.zalmefen.databinding.AddWalletsItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.drag.IDraggable
import com.mikepenz.fastadapter.items.AbstractItem

class AddWalletItem : AbstractItem<AddWalletItem.ViewHolder>(), IDraggable {

    /**
     * Reported to FastAdapter's drag support so this row is treated as not movable.
     */
    override val isDraggable: Boolean = false

    override val type: Int = R.id.add_wallet_item

    override val layoutRes = com.zalmefen.R.layout.add_wallets_item

    override var identifier: Long = 0L

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(v: View) : FastAdapter.ViewHolder<AddWalletItem>(v) {

        private val binding = AddWalletsItemBinding.bind(v)

        // Set here rather than in bindView because the text never depends on the item.
        init {
            val resources = v.resources
            val addWalletsText = resources.getString(
                com.zalmefen.theme.R.string.MenuButton_manageAssets
            )
            binding.addWallets.text = addWalletsText
        }

        override fun bindView(item: AddWalletItem, payloads: List<Any>) {
            // Nothing to bind.
        }

        override fun unbindView(item: AddWalletItem) {
            // Nothing to unbind.
        }
    }
}
