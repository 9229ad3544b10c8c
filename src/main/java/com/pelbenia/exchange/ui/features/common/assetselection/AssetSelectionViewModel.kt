/*
 * Holds the asset picker's state. The title comes straight from the navigation arguments. The rows
 * are loaded once in init through AssetSelectionHandler, using the user's preferred fiat currency,
 * and loading is switched off when they arrive. A search change only updates the search text. A
 * selection becomes a ReturnSelection effect that carries the request key the caller passed.
 */
package com.pelbenia.exchange.ui.features.common.assetselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.exchange.ui.features.common.assetselection.AssetSelectionContract.Effect
import com.pelbenia.exchange.ui.features.common.assetselection.AssetSelectionContract.Event
import com.pelbenia.exchange.ui.features.common.assetselection.AssetSelectionContract.State
import com.zalmefen.tools.manager.BRSharedPrefs
import kotlinx.coroutines.launch

class AssetSelectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val model: AssetSelectionHandler,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), PelbeNiaEventHandler<Event> {

    private lateinit var arguments: AssetSelectionFragmentArgs

    /**
     * The list is loaded once for each view model, and later searches filter it in state without
     * loading it again.
     */
    init {
        viewModelScope.launch {
            val assets = model.loadAssets(
                currencies = arguments.currencies.toList(),
                sourceCurrency = arguments.sourceCurrency,
                fiatCurrency = BRSharedPrefs.getPreferredFiatIso(),
            )
            setState { copy(loading = false, assets = assets) }
        }
    }

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = AssetSelectionFragmentArgs.fromSavedStateHandle(savedStateHandle)
    }

    override fun createInitialState() = State(title = arguments.title)

    override fun handleEvent(event: Event) {
        when (event) {
            Event.BackClicked -> setEffect { Effect.Back }
            is Event.SearchChanged -> setState { copy(searchText = event.text) }
            is Event.AssetSelected -> setEffect {
                // The request key comes from the caller's own arguments, so the result reaches the
                // screen that opened the picker.
                Effect.ReturnSelection(requestKey = arguments.requestKey, currencyCode = event.currencyCode)
            }
        }
    }
}
