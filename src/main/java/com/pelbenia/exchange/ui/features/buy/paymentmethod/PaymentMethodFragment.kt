/*
 * Lists the saved cards in a RecyclerView and forwards taps and toolbar actions as
 * PaymentMethodViewModel events. render draws the loading, error and card list from state, and
 * handleEffect navigates to add a card, opens the options sheet or finishes. Removal takes two
 * steps: a card's more button sends CardOptionsClicked, the ShowCardOptions effect opens the sheet
 * in childFragmentManager, and a RESULT_REMOVE answer from that sheet sends RemoveCardConfirmed.
 * Finishing posts a Result under REQUEST_KEY before the screen pops itself or, with nothing to
 * pop, ends its activity.
 */
package com.pelbenia.exchange.ui.features.buy.paymentmethod

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.ui.dialog.PelbeNiaBottomSheet
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentPaymentMethodBinding
import com.pelbenia.exchange.databinding.ListItemPaymentMethodBinding
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodContract.Effect
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodContract.Event
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodContract.State
import com.pelbenia.exchange.utils.cardTypeIcon
import com.pelbenia.exchange.utils.expiryDate
import com.pelbenia.exchange.utils.hiddenCardNumber
import com.pelbenia.network.exchange.model.PaymentInstrument
import kotlinx.parcelize.Parcelize
import org.kodein.di.DKodein
import com.zalmefen.theme.R as themeR

/**
 * The saved cards. The caller (buy or sell input) hears the outcome as [Result] under
 * [REQUEST_KEY]/[RESULT_KEY]; started from the profile, leaving it closes the exchange screens.
 */
class PaymentMethodFragment : PelbeNiaDIFragment<State, Event, Effect, PaymentMethodViewModel>() {

    /**
     * Parcelable so it can travel in the fragment result bundle. The caller tells a chosen
     * instrument apart from leaving without one by its subtype.
     */
    sealed class Result : Parcelable {
        @Parcelize
        data class Selected(val paymentInstrument: PaymentInstrument) : Result()

        @Parcelize
        data class Cancelled(val dataUpdated: Boolean) : Result()
    }

    /**
     * Bound in onViewCreated from the already inflated view.
     */
    private lateinit var binding: FragmentPaymentMethodBinding

    override val viewModel: PaymentMethodViewModel by viewModels()

    /**
     * Created with the fragment. The lambdas only reach viewModel when a click happens.
     */
    private val adapter = CardAdapter(
        onClick = { viewModel.setEvent(Event.CardClicked(it)) },
        onMore = { viewModel.setEvent(Event.CardOptionsClicked(it)) },
    )

    /**
     * Plain inflation; the binding is attached later in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_method, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentMethodBinding.bind(view)
        binding.toolbar.setTitle(getString(themeR.string.Buy_PaymentMethods))
        binding.toolbar.setBackButtonClickListener { viewModel.setEvent(Event.BackClicked) }
        binding.rvListCards.layoutManager = LinearLayoutManager(requireContext())
        binding.rvListCards.adapter = adapter
        binding.cvAddCard.setOnClickListener { viewModel.setEvent(Event.AddCardClicked) }
        setOnSystemBackPressedCallback { viewModel.setEvent(Event.BackClicked) }
        // Registered on childFragmentManager because that is where the sheet is shown, and tied to
        // viewLifecycleOwner. Any answer other than RESULT_REMOVE is ignored.
        childFragmentManager.setFragmentResultListener(PaymentMethodOptionsBottomSheet.REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            if (bundle.getString(PelbeNiaBottomSheet.EXTRA_RESULT) == PaymentMethodOptionsBottomSheet.RESULT_REMOVE) {
                viewModel.setEvent(Event.RemoveCardConfirmed)
            }
        }
        // Sent on every view creation, so the list reloads when the user comes back from adding a
        // card.
        viewModel.setEvent(Event.ScreenShown)
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        PaymentMethodViewModelFactory(fragment, injector)

    override fun render(state: State) {
        binding.loadingIndicator.isVisible = state.loading
        // Shown when at least one card is inactive; an empty list hides it.
        binding.tvPersistentError.isVisible = state.cards.any { !it.isActive }
        adapter.submit(state.cards)
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.AddCard -> findNavController().navigate(PaymentMethodFragmentDirections.actionAddCard(effect.flow))
            Effect.ShowCardOptions -> PaymentMethodOptionsBottomSheet().show(childFragmentManager)
            is Effect.Finish -> {
                // The result is set before popping, so the caller's listener receives it once it
                // is back on screen.
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to effect.result))
                // Opened on its own (from the profile) there is nothing to go back to.
                if (!findNavController().popBackStack()) requireActivity().finish()
            }
        }
    }

    private class CardAdapter(
        private val onClick: (PaymentInstrument.Card) -> Unit,
        private val onMore: (PaymentInstrument.Card) -> Unit,
    ) : RecyclerView.Adapter<CardAdapter.Holder>() {

        private var items: List<PaymentInstrument.Card> = emptyList()

        fun submit(newItems: List<PaymentInstrument.Card>) {
            // List equality compares the cards by value, so an unchanged state does not redraw.
            // Any change redraws the whole list.
            if (newItems == items) return
            items = newItems
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        class Holder(val binding: ListItemPaymentMethodBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ListItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val card = items[position]
            with(holder.binding) {
                tvCardNumber.text = card.hiddenCardNumber()
                tvDate.text = card.expiryDate()
                ivCardLogo.setImageResource(card.cardTypeIcon())
                ivCardLogoAlert.isVisible = !card.isActive
                tvError.isVisible = !card.isActive
                // The position is read when the click happens, not when the row is bound.
                // getOrNull drops clicks on a holder that is no longer bound, whose position is
                // -1.
                root.setOnClickListener { items.getOrNull(holder.bindingAdapterPosition)?.let(onClick) }
                btnMore.setOnClickListener { items.getOrNull(holder.bindingAdapterPosition)?.let(onMore) }
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        /**
         * The caller registers its listener under this key and reads the Result from RESULT_KEY.
         */
        const val REQUEST_KEY = "request_payment_method"
        const val RESULT_KEY = "result_payment_method"
    }
}
