/*
 * Runs the receive asset selection screen as a Mobius loop. The init queues F.LoadAssets, and the
 * flow effect handler turns it into wallet events. ReceiveAssetSelectionUpdate folds those events,
 * and the user's events, into the model M. render writes the changed parts of M to the views. The
 * back button, search text and row taps are forwarded to eventConsumer as E events, so the
 * controller keeps no list or query state of its own.
 */
package com.zalmefen.ui.receiveassetselection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.theme.R
import com.zalmefen.ui.BaseMobiusController
import com.zalmefen.ui.receiveassetselection.ReceiveAssetSelectionScreen.E
import com.zalmefen.ui.receiveassetselection.ReceiveAssetSelectionScreen.F
import com.zalmefen.ui.receiveassetselection.ReceiveAssetSelectionScreen.M
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.exchange.databinding.FragmentAssetSelectionBinding
import com.spotify.mobius.First
import com.spotify.mobius.Init
import org.kodein.di.direct
import org.kodein.di.erased.instance

class ReceiveAssetSelectionController(
    args: Bundle? = null
) : BaseMobiusController<M, E, F>(args) {

    override val defaultModel = M.createDefault()
    override val update = ReceiveAssetSelectionUpdate
    /**
     * Keeps the starting model unchanged and queues F.LoadAssets as the only effect when the loop
     * starts.
     */
    override val init = Init<M, F> {
        First.first(it, setOf(F.LoadAssets))
    }

    private val binding by viewBinding(FragmentAssetSelectionBinding::inflate)
    /**
     * This is a getter, so each access builds a new handler, with the WalletProvider resolved from
     * the Kodein container.
     */
    override val flowEffectHandler get() = createReceiveAssetSelectionScreenHandler(direct.instance())

    override fun onCreateView(view: View) {
        super.onCreateView(view)
        binding.rvAssets.layoutManager = LinearLayoutManager(activity!!)
        binding.rvAssets.addItemDecoration(DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL))

        binding.toolbar.setTitle(view.resources.getString(R.string.Receive_SelectAsset))
        binding.toolbar.setTitleType(1)
        binding.toolbar.setBackButtonClickListener {
            eventConsumer.accept(E.OnBackClicked)
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text after each edit, not just the changed range, so the
                // update always gets the full query.
                eventConsumer.accept(E.OnSearchChanged(s.textOrEmpty()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun M.render() {
        // Comparing with previousModel skips view writes for unchanged values. On the first render
        // previousModel is null, so the comparison is unequal and the views get their initial
        // state.
        if (loadingIndicator != previousModel?.loadingIndicator) {
            binding.loadingIndicator.visibility = if (loadingIndicator) View.VISIBLE else View.GONE
        }

        if (displayedWallets != previousModel?.displayedWallets) {
            // Each change to displayedWallets swaps in a new adapter, so RecyclerView rebinds
            // every row. For example, a list shrinking from ten wallets to two is redrawn from
            // scratch.
            val adapter = ReceiveAssetSelectionAdapter(displayedWallets) {
                eventConsumer.accept(E.OnAssetSelected(it))
            }
            binding.rvAssets.adapter = adapter
        }
    }

}
