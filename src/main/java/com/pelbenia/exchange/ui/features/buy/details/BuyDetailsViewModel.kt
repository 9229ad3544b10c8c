/*
 * Loads one exchange order by id as soon as the view model is created, shows it, and copies the
 * order id or a transaction id to the clipboard on request. The state starts as Loading. It then
 * moves either to Loaded, with the order and the instant-ACH flag from the navigation arguments,
 * or to Error plus an error effect. Only a Loaded state gives the click handlers an order to copy
 * from.
 */
package com.pelbenia.exchange.ui.features.buy.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.common.utils.toPelbeNiaUiEffect
import com.pelbenia.exchange.ui.features.buy.details.BuyDetailsContract.Effect
import com.pelbenia.exchange.ui.features.buy.details.BuyDetailsContract.Event
import com.pelbenia.exchange.ui.features.buy.details.BuyDetailsContract.State
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.zalmefen.theme.R
import com.zalmefen.tools.manager.BRClipboardManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BuyDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val exchangeApi: ExchangeApi,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle) {

    /**
     * Filled by parseArguments. The init block reads exchangeId and isInstantAch from it, so it
     * must be set before that block runs, or the lateinit access throws.
     */
    private lateinit var arguments: BuyDetailsFragmentArgs

    init {
        // Runs once per view model on the IO dispatcher, and both response kinds end the Loading
        // state.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = exchangeApi.getExchangeOrder(arguments.exchangeId)) {
                is ApiResponse.Success -> setState { State.Loaded(response.data, arguments.isInstantAch) }
                is ApiResponse.Error -> {
                    setState { State.Error }
                    setEffect { response.toPelbeNiaUiEffect() }
                }
            }
        }
    }

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = BuyDetailsFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        // Null until the order has loaded, so copy clicks that arrive earlier do nothing.
        val order = (currentState as? State.Loaded)?.order
        when (event) {
            Event.DismissClicked -> setEffect { Effect.Dismiss }
            Event.OrderIdClicked -> order?.orderId?.let(::copy)
            // The regular destination's transaction id wins. The instant destination's id is used
            // only when the first is absent, and nothing is copied when both are absent.
            Event.TransactionIdClicked -> (order?.destination?.transactionId ?: order?.instantDestination?.transactionId)?.let(::copy)
        }
    }

    /**
     * Puts the text on the clipboard and confirms it with a short info message.
     */
    private fun copy(text: String) {
        BRClipboardManager.putClipboard(text)
        setEffect { PelbeNiaUiEffect.ShowInfoRes(R.string.Receive_copied) }
    }
}
