/*
 * Fills a bottom sheet with a swap's two amounts, its rate, both network fees and the total that
 * leaves the source wallet, all read from the navigation arguments, and then reports the user's
 * choice. Every view is set once in setupBottomSheet. Nothing is kept or refreshed after that.
 * Confirm and cancel each dismiss the sheet with a result string under the caller's request key,
 * so the caller must listen on that key to get the answer.
 */
package com.pelbenia.exchange.ui.dialog.swap

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelbenia.common.ui.dialog.PelbeNiaBottomSheet
import com.pelbenia.exchange.data.model.FeeAmountData
import com.pelbenia.exchange.databinding.FragmentSwapConfirmationDialogBinding
import com.zalmefen.breadbox.formatCryptoForUi
import com.zalmefen.util.formatFiatForUi
import java.math.BigDecimal
import java.util.Locale
import com.zalmefen.theme.R as themeR

/**
 * Last look at a swap before it is sent: both amounts, the rate, both network fees and what
 * leaves the source wallet in total. The answer goes back under the request key of the arguments.
 */
class SwapConfirmationDialog : PelbeNiaBottomSheet<FragmentSwapConfirmationDialogBinding>() {

    /**
     * Parsed on first use, which happens in setupBottomSheet; requireArguments throws if the sheet
     * was shown without arguments.
     */
    private val args by lazy { SwapConfirmationDialogArgs.fromBundle(requireArguments()) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
        FragmentSwapConfirmationDialogBinding.inflate(inflater, container, attach)

    override fun setupBottomSheet() = with(binding) {
        val from = args.fromAmount
        val to = args.toAmount
        val sendingFee = args.sendingFeeAmount
        val receivingFee = args.receivingFeeAmount

        tvTitle.text = getString(themeR.string.Swap_Details)
        tvSendTitle.text = getString(themeR.string.Swap_youSend)
        tvFromValue.text = from.cryptoAmount.formatCryptoForUi(from.cryptoCurrency, 8)
        tvToTitle.text = getString(themeR.string.Swap_youReceive)
        tvToValue.text = to.cryptoAmount.formatCryptoForUi(to.cryptoCurrency, 8)

        tvRateTitle.text = getString(themeR.string.Swap_RateValue)
        // The label upper-cases the source currency with Locale.ROOT, so it does not change with
        // the device language. The value is formatted in the target currency, so the line reads "1
        // SOURCE = rate TARGET".
        tvRateCurrency.text = "1 ${from.cryptoCurrency.uppercase(Locale.ROOT)} ="
        // rateAmount is shown as passed in; it is not recomputed from the two amounts above.
        tvRateValue.text = args.rateAmount.formatCryptoForUi(to.cryptoCurrency, 8)

        tvSendingFeeTitle.text = getString(themeR.string.Swap_SendNetworkFee)
        tvSendingFeeCryptoValue.text = sendingFee.cryptoAmount.formatCryptoForUi(sendingFee.cryptoCurrency, 8)
        tvSendingFeeFiatValue.text = sendingFee.fiatAmount.formatFiatForUi(sendingFee.fiatCurrency)
        tvReceivingFeeTitle.text = getString(themeR.string.Swap_ReceiveNetworkFee)
        tvReceivingFeeCryptoValue.text = receivingFee.cryptoAmount.formatCryptoForUi(receivingFee.cryptoCurrency, 8)
        tvReceivingFeeFiatValue.text = receivingFee.fiatAmount.formatFiatForUi(receivingFee.fiatCurrency)

        // What leaves the source wallet: the amount, plus the sending fee when that wallet pays it.
        tvTotalTitle.text = getString(themeR.string.Swap_Total)
        // Both halves add the sending fee only when its included flag is set. For example, an
        // amount of 0.5 with an included fee of 0.0004 shows 0.5004, and the same fee not included
        // leaves 0.5. The receiving fee never enters the total.
        tvTotalValue.text = "${(from.cryptoAmount + sendingFee.includedOrZero()).formatCryptoForUi(from.cryptoCurrency, 8)} " +
            "(${(from.fiatAmount + (if (sendingFee.included) sendingFee.fiatAmount else BigDecimal.ZERO)).formatFiatForUi(from.fiatCurrency)})"

        // Replies under args.requestKey rather than REQUEST_KEY. The value is RESULT_CONFIRMED or
        // RESULT_CANCELLED.
        btnConfirm.setOnClickListener { dismissWithResult(args.requestKey, RESULT_CONFIRMED) }
        btnCancel.setOnClickListener { dismissWithResult(args.requestKey, RESULT_CANCELLED) }
    }

    /**
     * The crypto part of a fee that counts toward the total: its amount when included, otherwise
     * zero.
     */
    private fun FeeAmountData.includedOrZero(): BigDecimal = if (included) cryptoAmount else BigDecimal.ZERO

    companion object {
        /**
         * setupBottomSheet replies under args.requestKey, so a caller hears on this key only if it
         * passed this key in.
         */
        const val REQUEST_KEY = "req_key_swap_confirmation"
        /**
         * Re-exported so callers can read the result from the bundle through this class.
         */
        const val EXTRA_RESULT = PelbeNiaBottomSheet.EXTRA_RESULT
        const val RESULT_CONFIRMED = "res_key_swap_confirmed"
        const val RESULT_CANCELLED = "res_key_swap_cancelled"
    }
}
