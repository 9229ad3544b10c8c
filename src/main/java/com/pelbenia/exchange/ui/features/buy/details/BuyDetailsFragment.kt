/*
 * Renders one buy order from BuyDetailsViewModel. The Loading, Error and Loaded states switch the
 * indicator and the content, and a loaded order fills every row. The received crypto is the sum of
 * the order's destination and instant destination. The source's single fee is split into a network
 * part and a card or ACH part. Taps on the order and transaction IDs are forwarded as events, and
 * a dismiss from the toolbar or from system back finishes the whole activity.
 */
package com.pelbenia.exchange.ui.features.buy.details

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.exchange.R
import com.pelbenia.exchange.databinding.FragmentBuyDetailsBinding
import com.pelbenia.exchange.ui.features.buy.details.BuyDetailsContract.Effect
import com.pelbenia.exchange.ui.features.buy.details.BuyDetailsContract.Event
import com.pelbenia.exchange.ui.features.buy.details.BuyDetailsContract.State
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.type.ExchangeStatus
import com.pelbenia.network.exchange.type.ExchangeType
import com.zalmefen.breadbox.formatCryptoForUi
import com.zalmefen.util.formatFiatForUi
import org.kodein.di.DKodein
import java.math.BigDecimal
import java.util.Date
import com.zalmefen.theme.R as themeR

class BuyDetailsFragment : PelbeNiaDIFragment<State, Event, Effect, BuyDetailsViewModel>() {

    private lateinit var binding: FragmentBuyDetailsBinding

    override val viewModel: BuyDetailsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_buy_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBuyDetailsBinding.bind(view).apply {
            toolbar.setTitle(getString(themeR.string.Buy_Details))
            toolbar.setDismissButtonClickListener { viewModel.setEvent(Event.DismissClicked) }
            cvOrderId.setOnClickListener { viewModel.setEvent(Event.OrderIdClicked) }
            cvBuyToId.setOnClickListener { viewModel.setEvent(Event.TransactionIdClicked) }
        }
        // System back goes through the same event as the toolbar's dismiss button.
        setOnSystemBackPressedCallback { viewModel.setEvent(Event.DismissClicked) }
    }

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) = BuyDetailsViewModelFactory(fragment, injector)

    override fun render(state: State) = with(binding) {
        // In Error, both the indicator and the content are hidden.
        initialLoadingIndicator.isVisible = state is State.Loading
        content.isVisible = state is State.Loaded
        // The rows below are filled only for a loaded order; while hidden, they keep whatever they
        // last showed.
        if (state !is State.Loaded) return@with
        val order = state.order
        val source = order.source
        // An ACH buy may arrive in two parts: the instant part at once, the rest when the bank
        // transfer settles.
        val received = listOfNotNull(order.destination, order.instantDestination)
        // The currency comes from the first part present. An order with neither part gets an empty
        // currency and a zero amount.
        val cryptoCurrency = received.firstOrNull()?.currency.orEmpty()
        // For example, a destination of 0.01 and an instant destination of 0.002 show 0.012.
        val cryptoAmount = received.fold(BigDecimal.ZERO) { sum, it -> sum + it.currencyAmount }
        val fiat = source.currency
        ivCrypto.postLoadIcon(cryptoCurrency)
        tvCryptoAmount.text = cryptoAmount.formatCryptoForUi(cryptoCurrency, 8)
        tvStatus.setText(
            when (order.status) {
                ExchangeStatus.PENDING -> themeR.string.Transaction_pending
                ExchangeStatus.COMPLETE -> themeR.string.Transaction_complete
                ExchangeStatus.FAILED -> themeR.string.Transaction_failed
                ExchangeStatus.REFUNDED -> themeR.string.Transaction_refunded
                ExchangeStatus.MANUALLY_SETTLED -> themeR.string.Transaction_ManuallySettled
            }
        )
        // Only pending, failed and refunded have their own icons; complete and manually settled
        // share the complete icon.
        icStatus.setImageResource(
            when (order.status) {
                ExchangeStatus.PENDING -> R.drawable.ic_status_pending
                ExchangeStatus.FAILED -> R.drawable.ic_status_failed
                ExchangeStatus.REFUNDED -> R.drawable.ic_status_refunded
                else -> R.drawable.ic_status_complete
            }
        )
        tvPurchasedAmountTitle.setText(themeR.string.Confirmation_amountLabel)
        // When usdAmount is absent, currencyAmount is used instead; either one is formatted in the
        // source currency.
        val usdAmount = source.usdAmount ?: source.currencyAmount
        val fee = source.usdFee ?: BigDecimal.ZERO
        // The total less the whole fee, floored at zero; for example, a total of 100 with a fee of
        // 4.5 gives 95.5.
        tvPurchasedAmount.text = (usdAmount - fee).max(BigDecimal.ZERO).formatFiatForUi(fiat)
        tvRateTitle.text = getString(themeR.string.Swap_RateValue)
        // With no rate, the row stays visible with empty text.
        tvRateValue.text = order.rate?.let { "1 ${fiat.uppercase()} = ${it.formatCryptoForUi(cryptoCurrency, 8)}" }.orEmpty()
        // Every type other than BUY_CARD is shown with the ACH fee row.
        val isCard = order.type == ExchangeType.BUY_CARD
        // The source's fee is the order's whole fee; each received part names the network fee
        // taken from it, and the card or ACH fee is the rest.
        val networkFee = received.fold(BigDecimal.ZERO) { sum, it -> sum + (it.usdFee ?: BigDecimal.ZERO) }
        // For example, a source fee of 4.5 with network fees of 1.2 and 0.3 leaves a payment fee
        // of 3.0. A negative difference shows as 0.
        val paymentFee = (fee - networkFee).max(BigDecimal.ZERO)
        groupCardFee.isVisible = isCard
        groupAchFee.isVisible = !isCard
        tvCreditFeeTitle.setText(themeR.string.Swap_CardFee)
        // Both fee rows get the same value; only the group chosen by isCard is visible.
        tvCreditFeeAmount.text = paymentFee.formatFiatForUi(fiat)
        tvAchFeeTitle.setText(themeR.string.Buy_achFee)
        tvAchFeeAmount.text = paymentFee.formatFiatForUi(fiat)
        // The order names no instant fee apart (the source's fee holds it with the ACH fee), so the
        // instant row has no amount to show.
        tvInstantAchFeeTitle.isVisible = false
        tvInstantAchFeeAmount.isVisible = false
        tvNetworkFeeTitle.setText(themeR.string.Buy_NetworkFees)
        tvNetworkFeeAmount.text = networkFee.formatFiatForUi(fiat)
        tvTotalTitle.setText(themeR.string.Confirmation_totalLabel)
        // The full amount paid, with every fee included.
        tvTotalAmount.text = usdAmount.formatFiatForUi(fiat)
        tvOrderId.text = order.orderId
        tvTimestampTitle.setText(themeR.string.Swap_Timestamp)
        // Date reads the timestamp as milliseconds since the epoch. The pattern is fixed, and the
        // time is shown in the device's time zone.
        tvTimestamp.text = DateFormat.format("d MMM yyyy, HH:mm", Date(order.timestamp))
        tvCryptoTransactionIdTitle.text = getString(themeR.string.Buy_txHashHeader, cryptoCurrency.uppercase())
        // The first part that has an ID supplies it; with none, the pending text stands in its
        // place.
        tvCryptoTransactionId.text = received.firstNotNullOfOrNull { it.transactionId } ?: getString(themeR.string.Transaction_pending)
        tvPaidWith.setText(themeR.string.Swap_PaidWith)
        // A card shows the card view and a bank account shows the ACH view; a null instrument
        // hides both.
        when (val instrument = source.paymentInstrument) {
            is PaymentInstrument.Card -> {
                viewCreditCard.isVisible = true
                viewAchDetails.isVisible = false
                viewCreditCard.setPaymentInstrument(instrument, showStatus = false)
            }
            is PaymentInstrument.BankAccount -> {
                viewCreditCard.isVisible = false
                viewAchDetails.isVisible = true
                viewAchDetails.setPaymentInstrument(instrument)
            }
            null -> {
                viewCreditCard.isVisible = false
                viewAchDetails.isVisible = false
            }
        }
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            // Finishes the host activity, not just this fragment.
            Effect.Dismiss -> requireActivity().finish()
        }
    }
}
