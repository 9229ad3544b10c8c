/*
 * Validates a loaded swap input state and holds no state of its own. validateStateOnChange gives a
 * quick yes/no on every edit. validateStateOnButtonClick runs an ordered chain of checks and
 * returns the first matching error, or null. The chain checks the fee-estimation outcome first,
 * then the balance with and without the fee, then the min and max amounts, then an XRP balance
 * margin. When the max is exceeded, getExceededLimitType decides which fiat interval limit, or the
 * crypto fallback, appears in the message.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.zalmefen.ext.isZero
import com.zalmefen.util.isErc20
import com.zalmefen.util.isXrp
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.exchange.utils.EstimateSendingFee
import com.pelbenia.exchange.utils.cryptoAmountIfIncludedOrZero
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import java.math.BigDecimal

class SwapInputFragmentValidator {

    /**
     * The first branch that matches wins, so order sets priority: an amount above the balance and
     * also below the minimum reports the balance error.
     */
    fun validateStateOnButtonClick(state: SwapInputContract.State.Loaded): ErrorMessage? {
        return when {
            (state.sendingNetworkFee is EstimateSendingFee.Result.InsufficientFunds) -> {
                mapToInsufficientFundsError(state.requiredSourceFee, state.sendingNetworkFee)
            }

            (state.sendingNetworkFee is EstimateSendingFee.Result.InsufficientGas) -> {
                ErrorMessage.Swap.InsufficientGas(
                    cryptoCurrency = state.sourceCryptoCurrency,
                    requiredAmount = state.sendingNetworkFee.requiredAmount
                )
            }

            (state.sendingNetworkFee !is EstimateSendingFee.Result.Estimated) || (state.receivingNetworkFee == null) -> {
                ErrorMessage.Generic.NetworkIssues
            }

            (state.sourceCryptoBalance < state.sourceCryptoAmount) -> {
                ErrorMessage.Swap.InsufficientFundsBalance(state.sourceCryptoCurrency)
            }

            (state.sourceCryptoBalance < state.sourceCryptoAmount.plus(state.sendingNetworkFee.cryptoAmountIfIncludedOrZero())) -> {
                ErrorMessage.Swap.InsufficientFunds(
                    requiredFee = state.requiredSourceFee ?: BigDecimal.ZERO,
                    currencyCode = state.sourceCryptoCurrency
                )
            }

            (state.sourceCryptoAmount < state.minCryptoAmount) -> {
                ErrorMessage.Generic.UnderMinAmount(
                    exchangeType = ExchangeType.SWAP,
                    minAmount = state.minCryptoAmount,
                    currency = state.sourceCryptoCurrency
                )
            }

            (state.sourceCryptoAmount > state.maxCryptoAmount) -> {
                val (amount, limitType) = getExceededLimitType(state)

                // The interval limits are fiat amounts, the fallback a crypto one.
                ErrorMessage.Generic.OverMaxAmount(
                    exchangeType = ExchangeType.SWAP,
                    maxAmount = amount,
                    currency = if (limitType == null) state.sourceCryptoCurrency else state.fiatCurrency,
                    interval = limitType
                )
            }

            (state.sourceCryptoCurrency.isXrp()) && (state.sourceCryptoBalance < (state.sourceCryptoAmount + BigDecimal(10))) -> {
                ErrorMessage.Swap.InsufficientFundsXRP(
                    requiredAmount = state.requiredSourceFee ?: BigDecimal.ZERO
                )
            }

            else -> null
        }
    }

    /**
     * True only when both the source and destination amounts are non-zero.
     */
    fun validateStateOnChange(state: SwapInputContract.State.Loaded): Boolean =
        state.sourceCryptoAmount.isZero().not() && state.destinationCryptoAmount.isZero().not()

    /**
     * ERC-20 codes get the plain balance error with no fee figure. Other codes carry the required
     * fee, with a null fee shown as zero.
     */
    fun mapToInsufficientFundsError(requiredSourceFee: BigDecimal?, error: EstimateSendingFee.Result.InsufficientFunds): ErrorMessage = when {
        error.currencyCode.isErc20() -> ErrorMessage.Swap.InsufficientFundsBalance(error.currencyCode)
        else -> ErrorMessage.Swap.InsufficientFunds((requiredSourceFee ?: BigDecimal.ZERO), error.currencyCode)
    }

    /**
     * Compares the fiat amount against each limit from lifetime down to per exchange and returns
     * the first one exceeded. Example: fiat 600 with monthly 1000 and daily 500 gives (500,
     * DAILY). If no interval limit is exceeded, it returns maxCryptoAmount with a null interval.
     */
    fun getExceededLimitType(state: SwapInputContract.State.Loaded) = when {
        (state.maxLifetimeAmount != null) && (state.sourceFiatAmount > state.maxLifetimeAmount) -> {
            Pair(state.maxLifetimeAmount!!, ExchangeLimitInterval.LIFETIME)
        }

        (state.maxMonthlyAmount != null) && (state.sourceFiatAmount > state.maxMonthlyAmount) -> {
            Pair(state.maxMonthlyAmount!!, ExchangeLimitInterval.MONTHLY)
        }

        (state.maxWeeklyAmount != null) && (state.sourceFiatAmount > state.maxWeeklyAmount) -> {
            Pair(state.maxWeeklyAmount!!, ExchangeLimitInterval.WEEKLY)
        }

        (state.maxDailyAmount != null) && (state.sourceFiatAmount > state.maxDailyAmount) -> {
            Pair(state.maxDailyAmount!!, ExchangeLimitInterval.DAILY)
        }

        (state.maxPerTransactionAmount != null) && (state.sourceFiatAmount > state.maxPerTransactionAmount) -> {
            Pair(state.maxPerTransactionAmount!!, ExchangeLimitInterval.PER_EXCHANGE)
        }

        else -> {
            Pair(state.maxCryptoAmount, null)
        }
    }
}
