package com.pelbenia.exchange.ui.features.common.assetselection

import com.pelbenia.common.ui.base.PelbeNiaContract
import java.math.BigDecimal

/**
 * The asset picker shared by buy, sell and swap: the currencies the caller offers, each with the
 * wallet's balance, filtered by the search text.
 */
interface AssetSelectionContract {

    data class AssetItem(
        val currencyCode: String,
        val name: String,
        val cryptoBalance: BigDecimal,
        val fiatBalance: BigDecimal,
        val fiatCurrency: String,
    )

    data class State(
        val title: String = "",
        val loading: Boolean = true,
        val assets: List<AssetItem> = emptyList(),
        val searchText: String = "",
    ) : PelbeNiaContract.State {
        /** Matches the code or the name, ignoring case; blank search shows all. */
        val filteredAssets: List<AssetItem>
            get() = if (searchText.isBlank()) assets else assets.filter {
                it.currencyCode.contains(searchText.trim(), ignoreCase = true) ||
                    it.name.contains(searchText.trim(), ignoreCase = true)
            }
    }

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        data class SearchChanged(val text: String) : Event()
        data class AssetSelected(val currencyCode: String) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()

        /** Returns [currencyCode] to the caller under [requestKey] and closes the picker. */
        data class ReturnSelection(val requestKey: String, val currencyCode: String) : Effect()
    }
}
