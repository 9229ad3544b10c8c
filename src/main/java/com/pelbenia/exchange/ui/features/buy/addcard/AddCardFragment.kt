/*
 * Collects the card number, expiry and CVV and forwards them unchecked to AddCardViewModel as one
 * ConfirmClicked event; the fragment itself keeps none of the values. render mirrors the whole
 * State on each call: the loading flag shows the indicator and disables confirm, and each error
 * flag marks its own field. handleEffect carries out navigation: Back pops this screen, and a
 * token moves on to the billing address screen together with the flow it came with.
 */
package com.pelbenia.exchange.ui.features.buy.addcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.showErrorState
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentAddCardBinding
import com.pelbenia.exchange.ui.features.buy.addcard.AddCardContract.Effect
import com.pelbenia.exchange.ui.features.buy.addcard.AddCardContract.Event
import com.pelbenia.exchange.ui.features.buy.addcard.AddCardContract.State
import org.kodein.di.DKodein
import com.zalmefen.theme.R as themeR

class AddCardFragment : PelbeNiaDIFragment<State, Event, Effect, AddCardViewModel>() {

    /**
     * Assigned in onViewCreated; render and the click listeners read it.
     */
    private lateinit var binding: FragmentAddCardBinding

    override val viewModel: AddCardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses bind rather than inflate, because onCreateView has already inflated the layout.
        binding = FragmentAddCardBinding.bind(view).apply {
            toolbar.setTitle(getString(themeR.string.Buy_AddCard))
            toolbar.setBackButtonClickListener { viewModel.setEvent(Event.BackClicked) }
            tilCardNumber.hint = getString(themeR.string.Buy_CardNumber)
            tilDate.hint = getString(themeR.string.Buy_MonthYear)
            tilCvv.hint = getString(themeR.string.Buy_CardCVV)
            tvCardNumberError.setText(themeR.string.Sell_InvalidCardNumber)
            btnConfirm.setText(themeR.string.Button_confirm)
            btnConfirm.setOnClickListener {
                // The keyboard closes on every tap, even when the view model then marks fields as
                // invalid.
                it.hideKeyboard()
                // Fields are read exactly as typed at tap time; the expiry is split into month and
                // year in the view model, not here.
                viewModel.setEvent(
                    Event.ConfirmClicked(
                        cardNumber = etCardNumber.text.textOrEmpty(),
                        date = etDate.text.textOrEmpty(),
                        cvv = etCvv.text.textOrEmpty(),
                    )
                )
            }
        }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) = AddCardViewModelFactory(fragment, injector)

    /**
     * State is a full snapshot, so each call rewrites every flag, and an error the view model
     * clears disappears here too.
     */
    override fun render(state: State) = with(binding) {
        loadingIndicator.isVisible = state.loading
        // While loading, the disabled button blocks a second tap from starting a second
        // tokenisation.
        btnConfirm.isEnabled = !state.loading
        tilCardNumber.showErrorState(state.cardNumberError)
        // Only the card number has a message under its field; date and CVV errors show only the
        // field's error state.
        tvCardNumberError.isVisible = state.cardNumberError
        tilDate.showErrorState(state.dateError)
        tilCvv.showErrorState(state.cvvError)
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            // Pops this screen only; no result is sent back.
            Effect.Back -> findNavController().popBackStack()
            is Effect.OpenBillingAddress -> findNavController().navigate(
                AddCardFragmentDirections.actionBillingAddress(cardToken = effect.cardToken, flow = effect.flow)
            )
        }
    }
}
