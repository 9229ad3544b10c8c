/*
 * Shows the asset picker. The view model's state supplies the title, a loading flag and the assets
 * already filtered by the search text, and the private adapter lists them. Typing in the search
 * field and tapping a row are both sent to the view model as events. A ReturnSelection effect sets
 * the fragment result and pops this screen, while Back only pops it.
 */
package com.pelbenia.exchange.ui.features.common.assetselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentAssetSelectionBinding
import com.pelbenia.exchange.databinding.ListItemAssetBinding
import com.pelbenia.exchange.ui.features.common.assetselection.AssetSelectionContract.AssetItem
import com.pelbenia.exchange.ui.features.common.assetselection.AssetSelectionContract.Effect
import com.pelbenia.exchange.ui.features.common.assetselection.AssetSelectionContract.Event
import com.pelbenia.exchange.ui.features.common.assetselection.AssetSelectionContract.State
import com.zalmefen.breadbox.formatCryptoForUi
import com.zalmefen.util.formatFiatForUi
import org.kodein.di.DKodein

/**
 * Lists the offered assets; the chosen code goes back to the caller as the fragment result
 * [KEY_SELECTED_CURRENCY] under the request key it passed.
 */
class AssetSelectionFragment : PelbeNiaDIFragment<State, Event, Effect, AssetSelectionViewModel>() {

    private lateinit var binding: FragmentAssetSelectionBinding

    override val viewModel: AssetSelectionViewModel by viewModels()

    /**
     * Created together with the fragment, before any view exists; the click lambda reaches
     * viewModel only when a row is actually tapped.
     */
    private val adapter = AssetAdapter { viewModel.setEvent(Event.AssetSelected(it.currencyCode)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_asset_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAssetSelectionBinding.bind(view)
        binding.toolbar.setBackButtonClickListener { viewModel.setEvent(Event.BackClicked) }
        binding.rvAssets.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAssets.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.rvAssets.adapter = adapter
        // Every edit sends the full text, and a null editable becomes an empty string, which the
        // state treats as no filter.
        binding.etSearch.doAfterTextChanged { viewModel.setEvent(Event.SearchChanged(it?.toString().orEmpty())) }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        AssetSelectionViewModelFactory(fragment, injector)

    /**
     * Runs on every new state, for example on each keystroke. submit skips the redraw when the
     * filtered list equals the one already shown.
     */
    override fun render(state: State) {
        binding.toolbar.setTitle(state.title)
        binding.loadingIndicator.isVisible = state.loading
        adapter.submit(state.filteredAssets)
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            Effect.Back -> findNavController().popBackStack()
            is Effect.ReturnSelection -> {
                // The result is set before popping, so a caller listening on requestKey receives
                // it once it is back on top.
                setFragmentResult(effect.requestKey, bundleOf(KEY_SELECTED_CURRENCY to effect.currencyCode))
                findNavController().popBackStack()
            }
        }
    }

    /**
     * This adapter does no diffing, so any change to the list rebinds all the rows.
     */
    private class AssetAdapter(private val onClick: (AssetItem) -> Unit) :
        RecyclerView.Adapter<AssetAdapter.Holder>() {

        private var items: List<AssetItem> = emptyList()

        fun submit(newItems: List<AssetItem>) {
            // Lists of data classes compare by value, so an equal list causes no rebind, for
            // example after a search change that matches the same rows.
            if (newItems == items) return
            items = newItems
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        class Holder(val binding: ListItemAssetBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ListItemAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                // postLoadIcon receives the code unchanged, while the subtitle shows it
                // upper-cased.
                ivLogo.postLoadIcon(item.currencyCode)
                tvTitle.text = item.name
                tvSubtitle.text = item.currencyCode.uppercase()
                tvCryptoAmount.text = item.cryptoBalance.formatCryptoForUi(item.currencyCode)
                tvFiatAmount.text = item.fiatBalance.formatFiatForUi(item.fiatCurrency)
                // The item is looked up by the holder's position at the moment of the click, not
                // the position it was bound at. A position of NO_POSITION (-1) or one out of range
                // gives null, and the tap is ignored.
                root.setOnClickListener { items.getOrNull(holder.bindingAdapterPosition)?.let(onClick) }
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        const val KEY_SELECTED_CURRENCY = "selected_currency_item"
    }
}
