/*
 * Decides whether the withdrawal screen shows success or failure, and turns its button clicks into
 * one-off effects. parseArguments reads the navigation arguments from the saved state into the
 * arguments field. createInitialState then picks the state from exchangeId. The click handlers
 * emit effects through setEffect, and only the sell details click depends on the current state.
 */
package com.pelbenia.exchange.ui.features.sell.processing

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.exchange.ui.features.sell.processing.WithdrawalProcessingContract.Effect
import com.pelbenia.exchange.ui.features.sell.processing.WithdrawalProcessingContract.State
import com.pelbenia.network.exchange.ExchangeApi

class WithdrawalProcessingViewModel(
    savedStateHandle: SavedStateHandle,
    private val exchangeApi: ExchangeApi,
) : PelbeNiaViewModel<
    WithdrawalProcessingContract.State,
    WithdrawalProcessingContract.Event,
    WithdrawalProcessingContract.Effect,
    >(savedStateHandle),
    WithdrawalProcessingEventHandler {

    /**
     * Reading this lateinit field before parseArguments assigns it throws
     * UninitializedPropertyAccessException, so createInitialState depends on parseArguments having
     * run first.
     */
    private lateinit var arguments: WithdrawalProcessingFragmentArgs

    /**
     * This is null whenever the current state is not WithdrawalCompleted, for example
     * WithdrawalFailed.
     */
    private val currentCompletedState: WithdrawalProcessingContract.State.WithdrawalCompleted?
        get() = state.value as? WithdrawalProcessingContract.State.WithdrawalCompleted

    override fun onBackToHomeClicked() {
        setEffect { Effect.Dismiss }
    }

    override fun onSellDetailsClicked() {
        val paymentReference = currentCompletedState?.paymentReference

        // createInitialState uses isNullOrEmpty, so an exchangeId of " " still gives
        // WithdrawalCompleted; this blank check then lets the click emit no effect.
        if (!paymentReference.isNullOrBlank()) {
            setEffect { Effect.GoToSellDetails(paymentReference) }
        }
    }

    override fun onContactSupportClicked() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://help.support.example/")
        )
        // The parsed link is handed on as a ResolveIntent effect, so this method performs no
        // navigation itself.
        setEffect { PelbeNiaUiEffect.ResolveIntent(intent) }
    }

    override fun onTryDifferentMethodClicked() {
        setEffect { Effect.BackToSell }
    }

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = WithdrawalProcessingFragmentArgs
            .fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): State {
        val exchangeId = arguments.exchangeId

        // For example, an exchangeId of null or "" gives WithdrawalFailed with the liveness
        // status, while "abc" gives WithdrawalCompleted with paymentReference "abc".
        return if (exchangeId.isNullOrEmpty()) {
            State.WithdrawalFailed(
                paymentInstrument = arguments.paymentInstrument,
                livenessCheckStatus = arguments.livenessCheckStatus,
            )
        } else {
            State.WithdrawalCompleted(
                paymentInstrument = arguments.paymentInstrument,
                paymentReference = exchangeId,
            )
        }
    }
}
