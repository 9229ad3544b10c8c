/*
 * Defines the state, one-shot effects and incoming events for a preview step that sells a crypto
 * amount for fiat before the user confirms. State holds the quote and payment instrument and
 * recomputes the rate, subtotal, fee and total on every read, so they follow whatever quote is
 * set. Events carry taps, terms toggling, SDK results, two-factor results and authentication
 * success in. Effects carry navigation, the external SDK session, two-factor verification, payment
 * processing, timeout and authentication requests out.
 */
package com.pelbenia.exchange.ui.features.sell.preview

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.garsavex.Result
import java.math.BigDecimal
import java.util.Locale

class WithdrawalPreviewContract : PelbeNiaContract {

    data class State(
        val fiatCurrency: String,
        val cryptoCurrency: String,
        val cryptoAmount: BigDecimal,
        val quoteResponse: QuoteResponse?,
        val paymentInstrument: PaymentInstrument,
        val termsAccepted: Boolean = false,
        val confirmButtonEnabled: Boolean = false,
        val fullScreenLoadingIndicator: Boolean = false
    ) : PelbeNiaContract.State {
        /**
         * With no quote loaded the rate falls back to zero, so the subtotal is zero too.
         */
        val oneCryptoUnitToFiatRate: BigDecimal get() = quoteResponse?.exchangeRate ?: BigDecimal.ZERO

        /**
         * The percent goes through a string, so the BigDecimal holds the float's short decimal
         * form rather than its binary expansion. For example, 1.5 percent becomes 0.015, and a
         * subtotal of 100 gives a fee of 1.5.
         */
        val extraFeeValue: BigDecimal
            get() = subtotalFiatAmount.multiply(BigDecimal((extraFeePercent / 100).toString()))

        /**
         * Throws unless a quote of type SELL_ACH or SELL_CARD is present.
         */
        val extraFeeTitle: Int
            get() = when (quoteResponse?.type) {
                ExchangeType.SELL_ACH -> R.string.Sell_achFee
                ExchangeType.SELL_CARD -> R.string.Swap_CardFee
                else -> throw IllegalStateException("Invalid ExchangeType ${quoteResponse?.type}, it should be SELL_ACH or SELL_CARD")
            }

        /**
         * Also throws for a null quote or any other type, so extraFeeValue and totalFiatAmount
         * fail before a sell quote exists. A missing percentage counts as zero.
         */
        val extraFeePercent: Float
            get() = when (quoteResponse?.type) {
                ExchangeType.SELL_ACH -> quoteResponse?.buyAchFees?.sellFeePercentage ?: 0f
                ExchangeType.SELL_CARD -> quoteResponse?.buyCardFeesPercent ?: 0f
                else -> throw IllegalStateException("Invalid ExchangeType ${quoteResponse?.type}, it should be SELL_ACH or SELL_CARD")
            }

        val subtotalFiatAmount: BigDecimal get() = cryptoAmount.multiply(oneCryptoUnitToFiatRate)

        /**
         * The fee is deducted from the subtotal: 2 units at a rate of 50 give 100, and a 1.5
         * percent fee leaves 98.5.
         */
        val totalFiatAmount: BigDecimal get() = subtotalFiatAmount.subtract(extraFeeValue)

        val showAchWarning: Boolean get() = quoteResponse?.type == ExchangeType.SELL_ACH

        /**
         * Fixed to US regardless of the device locale.
         */
        val fiatFormatLocale: Locale
            get() = Locale.US
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()

        object Dismiss : Effect()

        data class OpenGarsavexSdk(val sessionUrl: String) : Effect()

        data class TwoFactorVerification(val handler: ConfirmTwoFactorActionHandler, val authType: TwoFactorAuthType) : Effect()

        /**
         * exchangeId may be null, and the liveness status is NONE unless given.
         */
        data class PaymentProcessing(
            val exchangeId: String?,
            val paymentInstrument: PaymentInstrument,
            val livenessCheckStatus: LivenessCheckStatus = LivenessCheckStatus.NONE,
        ) : Effect()

        object TimeoutScreen : Effect()

        object RequestUserAuthentication : Effect()
    }

    sealed class Event : PelbeNiaContract.Event {
        object OnBackPressed : Event()

        object OnDismissClicked : Event()

        object OnConfirmClicked : Event()

        object OnTermsAndConditionsClicked : Event()

        data class OnTermsChanged(val accepted: Boolean) : Event()

        data class OnGarsavexResultReceived(val result: Result) : Event()

        /**
         * The result is nullable, so handling must cover a missing outcome.
         */
        data class TwoFactorConfirmationResultReceived(val result: ConfirmTwoFactorActionHandler.Result?) : Event()

        object OnUserAuthenticationSucceed : Event()
    }
}
