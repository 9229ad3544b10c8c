package com.pelbenia.exchange.ui.features.swap.processing

import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaViewModel

/**
 * The deposit is already sent when this screen opens, so it only shows the pair and leads home
 * or to the order's details.
 */
class SwapProcessingViewModel(
    savedStateHandle: SavedStateHandle,
) : PelbeNiaViewModel<SwapProcessingContract.State, SwapProcessingContract.Event, SwapProcessingContract.Effect>(savedStateHandle),
    SwapProcessingEventHandler {

    private lateinit var arguments: SwapProcessingFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = SwapProcessingFragmentArgs.fromSavedStateHandle(savedStateHandle)
    }

    override fun createInitialState() = SwapProcessingContract.State(
        originCurrency = arguments.coinFrom,
        destinationCurrency = arguments.coinTo,
    )

    override fun onGoHomeClicked() = setEffect { SwapProcessingContract.Effect.GoHome }

    override fun onOpenSwapDetails() = setEffect { SwapProcessingContract.Effect.OpenDetails(arguments.exchangeId) }
}
