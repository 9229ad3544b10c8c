/*
 * Shows one loaded swap order and turns taps into events for SwapDetailsViewModel. onViewCreated
 * wires the toolbar, the three id fields and system back, then sends LoadData. The view model
 * answers with states, which render draws, and with effects, which handleEffect turns into
 * finishing the activity or popping the back stack. Whether the previous screen was the processing
 * screen is read once, at view creation, and fixes both the toolbar button and what system back
 * does.
 */
package com.pelbenia.exchange.ui.features.swap.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentSwapDetailsBinding
import com.pelbenia.network.exchange.response.ExchangeSource
import com.pelbenia.network.exchange.type.ExchangeStatus
import com.zalmefen.breadbox.formatCryptoForUi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kodein.di.DKodein
import com.zalmefen.theme.R as themeR

/**
 * One swap order: status, both sides with their transaction ids (tap to copy) and the time.
 * Opened after a swap it closes the flow; opened from elsewhere it goes back.
 */
class SwapDetailsFragment :
    PelbeNiaDIFragment<SwapDetailsContract.State, SwapDetailsContract.Event, SwapDetailsContract.Effect, SwapDetailsViewModel>() {

    /**
     * Bound in onViewCreated; render, showOrder and showSide all read it, so they rely on the view
     * having been created first.
     */
    private lateinit var binding: FragmentSwapDetailsBinding
    override val viewModel: SwapDetailsViewModel by viewModels()

    /**
     * Uses the device's default locale, so month names and the AM/PM marker follow the phone's
     * language while the layout of the pattern stays fixed.
     */
    private val dateFormatter = SimpleDateFormat("dd MMM yyyy, h:mm a", Locale.getDefault())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_swap_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSwapDetailsBinding.bind(view)

        // Read once here; the toolbar buttons and the back callback below all use this single
        // value. From processing only dismiss shows, and from any other screen only back shows.
        val cameFromProcessing = previousScreen() == R.id.fragmentSwapProcessing
        with(binding) {
            toolbar.setDismissButtonClickListener { viewModel.setEvent(SwapDetailsContract.Event.DismissClicked) }
            toolbar.setBackButtonClickListener { viewModel.setEvent(SwapDetailsContract.Event.BackClicked) }
            toolbar.setShowDismissButton(cameFromProcessing)
            toolbar.setShowBackButton(!cameFromProcessing)
            tvOrderId.setOnClickListener { viewModel.setEvent(SwapDetailsContract.Event.OrderIdClicked) }
            tvSwapFromId.setOnClickListener { viewModel.setEvent(SwapDetailsContract.Event.SourceTransactionIdClicked) }
            tvSwapToId.setOnClickListener { viewModel.setEvent(SwapDetailsContract.Event.DestinationTransactionIdClicked) }
        }
        // When the user came from processing, this callback sends no event; from any other screen
        // it acts like the toolbar back button.
        setOnSystemBackPressedCallback {
            if (!cameFromProcessing) viewModel.setEvent(SwapDetailsContract.Event.BackClicked)
        }

        // Sent last, after every listener is set, so whatever the load produces lands on a fully
        // wired screen.
        viewModel.setEvent(SwapDetailsContract.Event.LoadData)
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        SwapDetailsViewModelFactory(fragment, injector)

    /**
     * Loading shows only the spinner and Loaded only the content; a state that is neither hides
     * both.
     */
    override fun render(state: SwapDetailsContract.State) {
        with(binding) {
            content.isVisible = state is SwapDetailsContract.State.Loaded
            initialLoadingIndicator.isVisible = state is SwapDetailsContract.State.Loading
        }
        if (state is SwapDetailsContract.State.Loaded) showOrder(state)
    }

    /**
     * A null destination hides its amount card and its id card, and its text fields are not
     * written. The status picks both an icon and a title from the two maps below, and the
     * timestamp goes to Date as epoch milliseconds.
     */
    private fun showOrder(state: SwapDetailsContract.State.Loaded) = with(binding) {
        val order = state.data
        icStatus.setImageResource(statusIcon(order.status))
        tvStatus.text = getString(statusTitle(order.status))

        showSide(order.source, tvSwapFrom, tvFromCurrencyValue, tvSwapFromIdTitle, tvSwapFromId)
        icSwapFrom.postLoadIcon(order.source.currency)
        val destination = order.destination
        cvSwapTo.isVisible = destination != null
        cvSwapToId.isVisible = destination != null
        if (destination != null) {
            showSide(destination, tvSwapTo, tvToCurrencyValue, tvSwapToIdTitle, tvSwapToId)
            icSwapTo.postLoadIcon(destination.currency)
        }

        tvOrderId.text = order.orderId
        tvTimestampTitle.text = getString(themeR.string.Swap_Timestamp)
        tvTimestamp.text = dateFormatter.format(Date(order.timestamp))
    }

    /**
     * Fills one side of the swap. The code is uppercased with Locale.ROOT, so the text does not
     * change with the device language. A null transaction id shows the pending text instead of an
     * id.
     */
    private fun showSide(
        side: ExchangeSource,
        currency: TextView,
        amount: TextView,
        idTitle: TextView,
        id: TextView
    ) {
        currency.text = side.currency.uppercase(Locale.ROOT)
        amount.text = side.currencyAmount.formatCryptoForUi(side.currency, 8)
        idTitle.text = getString(themeR.string.Buy_txHashHeader, side.currency.uppercase(Locale.ROOT))
        id.text = side.transactionId ?: getString(themeR.string.Transaction_pending)
    }

    /**
     * Dismiss closes the whole activity; GoBack first tries the navigation back stack.
     */
    override fun handleEffect(effect: SwapDetailsContract.Effect) {
        when (effect) {
            SwapDetailsContract.Effect.Dismiss -> requireActivity().finish()
            SwapDetailsContract.Effect.GoBack -> {
                // The details may be the flow's start destination, so back leaves the activity.
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Each status has its own title, including MANUALLY_SETTLED.
     */
    private fun statusTitle(status: ExchangeStatus) = when (status) {
        ExchangeStatus.PENDING -> themeR.string.Transaction_pending
        ExchangeStatus.COMPLETE -> themeR.string.Transaction_complete
        ExchangeStatus.FAILED -> themeR.string.Transaction_failed
        ExchangeStatus.REFUNDED -> themeR.string.Transaction_refunded
        ExchangeStatus.MANUALLY_SETTLED -> themeR.string.Transaction_ManuallySettled
    }

    /**
     * MANUALLY_SETTLED shares the complete icon, while statusTitle still gives it its own text.
     */
    private fun statusIcon(status: ExchangeStatus) = when (status) {
        ExchangeStatus.PENDING -> R.drawable.ic_status_pending
        ExchangeStatus.COMPLETE, ExchangeStatus.MANUALLY_SETTLED -> R.drawable.ic_status_complete
        ExchangeStatus.FAILED -> R.drawable.ic_status_failed
        ExchangeStatus.REFUNDED -> R.drawable.ic_status_refunded
    }
}
