/*
 * Shows the details of one sell exchange order. A view model takes events and sends back states
 * and one-off effects: `render` draws each state and `handleEffect` acts on each effect.
 * `onViewCreated` binds the layout and turns clicks into events. It uses the previous screen to
 * choose between a dismiss button and a back button, then sends `LoadData`. The loaded state fills
 * in the status, amounts, rate, fees, payment instrument, order and transaction ids and the time.
 * Both effects close the hosting activity.
 */
package com.pelbenia.exchange.ui.features.sell.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalmefen.breadbox.formatCryptoForUi
import com.zalmefen.util.formatFiatForUi
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentSellDetailsBinding
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.type.ExchangeStatus
import com.pelbenia.network.exchange.type.ExchangeStatus.*
import org.kodein.di.DKodein
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SellDetailsFragment : PelbeNiaDIFragment<SellDetailsContract.State, SellDetailsContract.Event, SellDetailsContract.Effect, SellDetailsViewModel>() {

    companion object {
        /**
         * Filled first with the source currency code and then with the formatted fiat exchange
         * rate.
         */
        const val RATE_FORMAT = "1 %s = %s"
    }

    private lateinit var binding: FragmentSellDetailsBinding
    override val viewModel: SellDetailsViewModel by viewModels()

    /**
     * Uses the device locale read when the fragment is created. It is only used from
     * `showLoadedState` on the UI thread, so its lack of thread safety does not matter here.
     */
    private val dateFormatter = SimpleDateFormat("dd MMM yyyy, h:mm a", Locale.getDefault())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_sell_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSellDetailsBinding.bind(view)

        // When true, only the dismiss button shows, and the system back button does nothing.
        val userCameFromWithdrawProcessing = previousScreen() == R.id.fragmentWithdrawalProcessing

        binding.toolbar.setDismissButtonClickListener { viewModel.setEvent(SellDetailsContract.Event.DismissClicked) }
        binding.toolbar.setBackButtonClickListener { viewModel.setEvent(SellDetailsContract.Event.BackClicked) }

        binding.tvOrderId.setOnClickListener { viewModel.setEvent(SellDetailsContract.Event.OrderIdClicked) }
        binding.tvCryptoTransactionId.setOnClickListener { viewModel.setEvent(SellDetailsContract.Event.TransactionIdClicked) }

        binding.toolbar.setShowDismissButton(userCameFromWithdrawProcessing)
        binding.toolbar.setShowBackButton(!userCameFromWithdrawProcessing)

        // Coming from withdrawal processing, system back is swallowed so the user can only leave
        // through dismiss. Otherwise it acts like the toolbar back button.
        setOnSystemBackPressedCallback {
            if (!userCameFromWithdrawProcessing) viewModel.setEvent(SellDetailsContract.Event.BackClicked)
        }

        // Sent after the listeners are set, so each new view asks the view model to load again.
        viewModel.setEvent(SellDetailsContract.Event.LoadData)
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein): SellDetailsViewModelFactory =
        SellDetailsViewModelFactory(fragment, injector)

    override fun render(state: SellDetailsContract.State) {
        // The `when` is exhaustive over the three states, so a new state type must get a branch
        // here.
        when (state) {
            is SellDetailsContract.State.Error -> showErrorState()
            is SellDetailsContract.State.Loading -> showLoadingState()
            is SellDetailsContract.State.Loaded -> showLoadedState(state)
        }
    }

    override fun handleEffect(effect: SellDetailsContract.Effect) {
        when (effect) {
            SellDetailsContract.Effect.Dismiss -> requireActivity().finish()
            SellDetailsContract.Effect.GoBack -> {
                val activity = requireActivity()
                activity.finish()
                // Called right after `finish` so that closing plays a slide-to-the-right exit
                // instead of the default animation.
                activity.overridePendingTransition(com.pelbenia.common.R.anim.nav_slide_in_left,
                        com.pelbenia.common.R.anim.nav_slide_out_right)
            }
        }
    }

    private fun showLoadingState() {
        with(binding) {
            content.visibility = View.GONE
            initialLoadingIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both the content and the spinner; this fragment shows no error view of its own.
     */
    private fun showErrorState() {
        with(binding) {
            content.visibility = View.GONE
            initialLoadingIndicator.visibility = View.GONE
        }
    }

    private fun showLoadedState(state: SellDetailsContract.State.Loaded) {
        val data = state.data
        // A loaded state must have a source; a null one throws `IllegalArgumentException` here.
        val source = requireNotNull(data.source)

        binding.icStatus.setImageResource(setStatusIcon(data.status))
        binding.tvStatus.text = getString(setStatusTitle(data.status))

        binding.ivCrypto.postLoadIcon(source.currency)
        binding.tvCryptoAmount.text = source.currencyAmount.formatCryptoForUi(source.currency, 8)
        binding.tvRateValue.text = String.format(RATE_FORMAT, source.currency,
            state.exchangeRate.formatFiatForUi(state.fiatCurrency, locale = state.fiatFormatLocale)
        )

        binding.tvExtraFeeTitle.setText(state.extraFeeTitle)
        // The fee is negated before formatting, so a fee of 2.50 is passed in as -2.50 and shows
        // as a deduction.
        binding.tvExtraFeeValue.text = state.extraFee.negate().formatFiatForUi(
            state.fiatCurrency,
            locale = state.fiatFormatLocale
        )
        binding.tvSubtotalValue.text = state.subtotalAmount.formatFiatForUi(
            state.fiatCurrency,
            locale = state.fiatFormatLocale
        )
        binding.tvTotalValue.text = state.totalAmount.formatFiatForUi(
            state.fiatCurrency,
            locale = state.fiatFormatLocale
        )

        // If the destination or its instrument is null, or the instrument is another type, neither
        // detail view's visibility is changed.
        when (val pi = state.data.destination?.paymentInstrument) {
            is PaymentInstrument.Card -> {
                binding.viewAchDetails.visibility = View.GONE
                binding.viewCardDetails.visibility = View.VISIBLE
                binding.viewCardDetails.setPaymentInstrument(pi, false)
            }
            is PaymentInstrument.BankAccount -> {
                binding.viewCardDetails.visibility = View.GONE
                binding.viewAchDetails.visibility = View.VISIBLE
                binding.viewAchDetails.setPaymentInstrument(pi)
            }
            else -> {}
        }

        binding.tvOrderId.text = data.orderId
        binding.tvCryptoTransactionIdTitle.text = getString(com.zalmefen.theme.R.string.Buy_txHashHeader, source.currency.uppercase())
        // Both a null and an empty id show the pending text and remove the drawables around it.
        if (source.transactionId.isNullOrEmpty()) {
            binding.tvCryptoTransactionId.text = getString(com.zalmefen.theme.R.string.Transaction_pending)
            binding.tvCryptoTransactionId.setCompoundDrawablesRelative(null, null, null, null)
        } else {
            binding.tvCryptoTransactionId.text = source.transactionId
        }
        // `Date(long)` reads the timestamp as milliseconds since the epoch.
        val date = Date(data.timestamp)
        binding.tvTimestamp.text = dateFormatter.format(date)

        // The content is shown only after every field is filled, so a half-filled screen never
        // appears.
        binding.content.visibility = View.VISIBLE
        binding.initialLoadingIndicator.visibility = View.GONE
    }

    /**
     * Returns a string resource id. The `when` is exhaustive, so a new `ExchangeStatus` value
     * needs a branch here and in `setStatusIcon`.
     */
    private fun setStatusTitle(status: ExchangeStatus) =
            when (status) {
                PENDING -> com.zalmefen.theme.R.string.Transaction_pending
                COMPLETE -> com.zalmefen.theme.R.string.Transaction_complete
                FAILED -> com.zalmefen.theme.R.string.Transaction_failed
                REFUNDED -> com.zalmefen.theme.R.string.Transaction_refunded
                MANUALLY_SETTLED -> com.zalmefen.theme.R.string.Transaction_ManuallySettled
            }

    private fun setStatusIcon(status: ExchangeStatus) =
            when (status) {
                PENDING -> R.drawable.ic_status_pending
                COMPLETE -> R.drawable.ic_status_complete
                FAILED -> R.drawable.ic_status_failed
                REFUNDED -> R.drawable.ic_status_refunded
                // A manually settled order gets its own title but uses the complete icon.
                MANUALLY_SETTLED -> R.drawable.ic_status_complete
            }
}
