/*
 * A FastAdapter list row that inflates a static sync progress layout and carries no data, so its
 * view holder binds nothing.
 */
package com.zalmefen.ui.wallet

import android.view.View
import com.zalmefen.appcore.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SyncingItem : AbstractItem<SyncingItem.ViewHolder>() {

    /**
     * FastAdapter uses this resource id as the view type to tell these rows apart from other
     * items.
     */
    override val type: Int = R.id.syncing_item

    override val layoutRes: Int = com.zalmefen.R.layout.wallet_sync_progress_view

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(v: View) : FastAdapter.ViewHolder<SyncingItem>(v) {

        // There is nothing to reset on unbind because bindView sets no state.
        override fun unbindView(item: SyncingItem) {
        }

        override fun bindView(item: SyncingItem, payloads: List<Any>) {
        }
    }

}
