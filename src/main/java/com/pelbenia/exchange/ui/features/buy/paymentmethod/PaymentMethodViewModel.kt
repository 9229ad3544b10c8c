/*
 * Drives the list of saved cards for the buy, sell and profile flows. ScreenShown loads the cards
 * from the exchange API on the IO dispatcher. Outside the profile flow, tapping an active card
 * finishes the screen with that card. The options button stores the card as cardPendingRemoval
 * before the options sheet opens, so RemoveCardConfirmed later knows which card to delete.
 * dataUpdated stays true once the list has changed, so even a back press tells the caller to
 * refresh.
 */
package com.pelbenia.exchange.ui.features.buy.paymentmethod

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.common.utils.toPelbeNiaUiEffect
import com.pelbenia.exchange.data.enums.AddCardFlow
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodContract.Effect
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodContract.Event
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodContract.State
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.zalmefen.theme.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentMethodViewModel(
    savedStateHandle: SavedStateHandle,
    private val exchangeApi: ExchangeApi,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle) {

    /**
     * createInitialState reads flow from these arguments, so they have to be parsed before the
     * initial state is built.
     */
    private lateinit var arguments: PaymentMethodFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = PaymentMethodFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState() = State(flow = arguments.flow)

    override fun handleEvent(event: Event) {
        when (event) {
            Event.ScreenShown -> loadCards()
            // Back still reports whether cards were added or removed, so the caller can refresh
            // even though nothing was selected.
            Event.BackClicked -> setEffect { Effect.Finish(PaymentMethodFragment.Result.Cancelled(currentState.dataUpdated)) }
            Event.AddCardClicked -> setEffect { Effect.AddCard(currentState.flow) }
            // Only an active card can pay or receive; in the profile the list is for managing.
            is Event.CardClicked -> if (currentState.flow != AddCardFlow.PROFILE && event.card.isActive) {
                setEffect { Effect.Finish(PaymentMethodFragment.Result.Selected(event.card)) }
            }
            is Event.CardOptionsClicked -> {
                // The card is kept in state rather than handed to the sheet, because the sheet
                // only returns a fixed result and removeCard reads the card from here.
                setState { copy(cardPendingRemoval = event.card) }
                setEffect { Effect.ShowCardOptions }
            }
            Event.RemoveCardConfirmed -> removeCard()
        }
    }

    /** A sell pays out only to the cards the exchange accepts for sells. */
    private suspend fun fetchCards() = when (currentState.flow) {
        AddCardFlow.SELL -> exchangeApi.getSellPaymentInstruments()
        else -> exchangeApi.getPaymentInstruments()
    }

    private fun loadCards() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = fetchCards()) {
                is ApiResponse.Success -> {
                    // Only cards are listed, and any other kind of payment instrument in the
                    // response is dropped.
                    val cards = response.data.filterIsInstance<PaymentInstrument.Card>()
                    // The first load runs while loading is still true, so it never counts as a
                    // change. After that, the ids are compared in order, so going from [a, b] to
                    // [a, b, c] sets dataUpdated. dataUpdated never goes back to false.
                    setState {
                        // A card that came back from the add-card screens counts as a change.
                        val changed = !loading && cards.map { it.id } != this.cards.map { it.id }
                        copy(loading = false, cards = cards, dataUpdated = dataUpdated || changed)
                    }
                }
                is ApiResponse.Error -> {
                    setState { copy(loading = false) }
                    // On error the current list stays as it was, and only the loading flag is
                    // cleared.
                    setEffect { response.toPelbeNiaUiEffect() }
                }
            }
        }
    }

    private fun removeCard() {
        // Without a pending card nothing happens, for example on a second confirm after the first
        // one cleared it.
        val card = currentState.cardPendingRemoval ?: return
        // Clearing the pending card before the request starts stops a repeated confirm from
        // deleting the same card twice.
        setState { copy(loading = true, cardPendingRemoval = null) }
        viewModelScope.launch(Dispatchers.IO) {
            when (exchangeApi.deletePaymentInstrument(card)) {
                is ApiResponse.Success -> {
                    // The card is dropped locally at once and then loadCards fetches the list
                    // again. Loading is still true at this point, so that reload skips its own id
                    // comparison, and dataUpdated is already set here.
                    setState { copy(cards = cards - card, dataUpdated = true) }
                    setEffect { PelbeNiaUiEffect.ShowInfoRes(R.string.Buy_CardRemoved) }
                    loadCards()
                }
                is ApiResponse.Error -> {
                    setState { copy(loading = false) }
                    setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.Buy_CardRemovalFailed) }
                }
            }
        }
    }
}
