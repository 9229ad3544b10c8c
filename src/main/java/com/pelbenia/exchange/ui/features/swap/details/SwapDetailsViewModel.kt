/*
 * Loads one exchange order by the id from the screen arguments and drives a state that starts as
 * Loading and becomes Loaded or Error. parseArguments must run before onLoadData, because
 * onLoadData reads the arguments. Failures set Error and then send an error effect. Once the order
 * is Loaded, taps on the order or transaction ids copy them to the clipboard and show a
 * confirmation; dismiss and back become navigation effects.
 */
package com.pelbenia.exchange.ui.features.swap.details

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

import com.zalmefen.theme.R
import com.zalmefen.tools.manager.BRClipboardManager
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.utils.RWAnalytics
import com.pelbenia.common.utils.toBundle
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi

class SwapDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val exchangeApi: ExchangeApi,
    private val clipboardManager: BRClipboardManager,
    private val rwAnalytics: RWAnalytics
) : PelbeNiaViewModel<SwapDetailsContract.State, SwapDetailsContract.Event, SwapDetailsContract.Effect>(savedStateHandle),
    SwapDetailsEventHandler {

    /**
     * Null whenever the state is not Loaded, so the copy handlers below do nothing while the state
     * is Loading or Error.
     */
    private val currentLoadedState: SwapDetailsContract.State.Loaded?
        get() = state.value as? SwapDetailsContract.State.Loaded

    /**
     * Reading this before parseArguments has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var arguments: SwapDetailsFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = SwapDetailsFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): SwapDetailsContract.State = SwapDetailsContract.State.Loading

    override fun onLoadData() {
        // The analytics event is reported on every load attempt, before the request and whether or
        // not it succeeds.
        rwAnalytics.reportEvent("GT_RW_Swap_Details", bundleOf("exchangeId" to arguments.exchangeId))
        // Both state lambdas hand back currentState, so any state change comes from callback.
        callApi(
            { currentState },
            { currentState },
            action = { exchangeApi.getExchangeOrder(arguments.exchangeId) },
            callback = { response ->
                when (response) {
                    is ApiResponse.Success -> setState { SwapDetailsContract.State.Loaded(requireNotNull(response.data)) }

                    is ApiResponse.Error.Api -> {
                        setState { SwapDetailsContract.State.Error }
                        // State moves to Error before the effect is sent; Api errors pass their
                        // message to ShowError.
                        setEffect { PelbeNiaUiEffect.ShowError(response.message) }
                    }

                    is ApiResponse.Error.Internal -> {
                        setState { SwapDetailsContract.State.Error }
                        // Internal errors pass their message to ShowErrorRes instead of ShowError.
                        setEffect { PelbeNiaUiEffect.ShowErrorRes(response.message) }
                    }
                }
            }
        )
    }

    override fun onDismissClicked() {
        setEffect { SwapDetailsContract.Effect.Dismiss }
    }

    override fun onBackClicked() {
        setEffect { SwapDetailsContract.Effect.GoBack }
    }

    override fun onOrderIdClicked() {
        // The return leaves the whole handler when nothing is loaded; orderId is copied without a
        // null check, unlike the transaction ids below.
        copyToClipboard(data = (currentLoadedState ?: return).data.orderId)
    }

    override fun onSourceTransactionIdClicked() {
        // The source or its transactionId may be null, and then nothing is copied and no
        // confirmation appears.
        currentLoadedState?.data?.source?.transactionId?.let { copyToClipboard(data = it) }
    }

    override fun onDestinationTransactionIdClicked() {
        currentLoadedState?.data?.destination?.transactionId?.let { copyToClipboard(data = it) }
    }

    private fun copyToClipboard(data: String) {
        clipboardManager.putClipboard(data)
        // Each successful copy is followed by this confirmation effect.
        setEffect { PelbeNiaUiEffect.ShowInfoRes(R.string.Receive_copied) }
    }
}
