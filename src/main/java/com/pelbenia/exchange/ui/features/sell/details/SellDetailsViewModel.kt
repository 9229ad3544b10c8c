/*
 * Loads one exchange order by the id taken from the navigation arguments and shows it as Loading,
 * Loaded or Error state. Clicks become one-off effects: dismiss, back, or copy an id. arguments is
 * lateinit, so parseArguments must run before onLoadData, because reading it earlier throws. The
 * copy handlers only act while the state is Loaded.
 */
package com.pelbenia.exchange.ui.features.sell.details

import androidx.lifecycle.SavedStateHandle
import com.zalmefen.theme.R
import com.zalmefen.tools.manager.BRClipboardManager
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.exchange.ui.features.sell.details.SellDetailsContract.Effect
import com.pelbenia.exchange.ui.features.sell.details.SellDetailsContract.Event
import com.pelbenia.exchange.ui.features.sell.details.SellDetailsContract.State
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi

class SellDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val exchangeApi: ExchangeApi,
    private val clipboardManager: BRClipboardManager
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), SellDetailsEventHandler {

    private lateinit var arguments: SellDetailsFragmentArgs

    /**
     * This is null unless the state is Loaded, so click handlers return quietly while loading or
     * after an error.
     */
    private val currentLoadedState get() = state.value as? State.Loaded

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        // The handle is turned into a Bundle and parsed with fromBundle, so a missing or null
        // exchangeId throws here.
        arguments = SellDetailsFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): State = State.Loading

    /**
     * startState and endState both return currentState, so the call leaves state as it is; only
     * the callback moves Loading to Loaded or Error.
     */
    override fun onLoadData() = callApi(
        startState = { currentState },
        endState = { currentState },
        action = {
            exchangeApi.getExchangeOrder(arguments.exchangeId)
        },
        callback = { result ->
            when (result) {
                is ApiResponse.Success -> {
                    // requireNotNull throws IllegalArgumentException if a success response carries
                    // null data.
                    setState { State.Loaded(requireNotNull(result.data)) }
                }
                is ApiResponse.Error.Api -> {
                    setState { State.Error }
                    setEffect { PelbeNiaUiEffect.ShowError(result.message) }
                }
                is ApiResponse.Error.Internal -> {
                    setState { State.Error }
                    // API errors go to ShowError and internal errors go to ShowErrorRes, each
                    // matching the kind of message it carries.
                    setEffect { PelbeNiaUiEffect.ShowErrorRes(result.message) }
                }
            }
        }
    )

    override fun onDismissClicked() {
        setEffect { Effect.Dismiss }
    }

    override fun onBackClicked() {
        setEffect { Effect.GoBack }
    }

    override fun onOrderIdClicked() {
        val data = currentLoadedState?.data ?: return
        copyToClipboard(data.orderId)
    }

    override fun onTransactionIdClicked() {
        // The transaction id sits under an optional source. If any link in the chain is null,
        // nothing is copied and no effect is emitted.
        currentLoadedState?.data?.source?.transactionId?.let {
            copyToClipboard(it)
        }
    }

    private fun copyToClipboard(data: String) {
        clipboardManager.putClipboard(data)
        // Every successful copy also emits an info effect with the copied-text string.
        setEffect { PelbeNiaUiEffect.ShowInfoRes(R.string.Receive_copied) }
    }
}
