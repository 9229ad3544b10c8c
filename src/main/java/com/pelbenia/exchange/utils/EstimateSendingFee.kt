package com.pelbenia.exchange.utils

import com.blockset.walletkit.FeeEstimationError
import com.pelbenia.exchange.data.model.FeeAmountData
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.TransferSpeed
import com.zalmefen.breadbox.estimateFee
import com.zalmefen.breadbox.feeForSpeed
import com.zalmefen.breadbox.toBigDecimal
import com.blockset.walletkit.Amount
import kotlinx.coroutines.flow.first
import java.math.BigDecimal

/**
 * Estimates what the network charges to send [amount] of a currency out of its wallet, as a swap
 * deposit does. The estimate is made against the wallet's own address, since the deposit address
 * is only known once the order exists; the fee does not depend on it.
 */
class EstimateSendingFee(
    private val breadBox: BreadBox,
    private val createFeeAmountData: CreateFeeAmountData,
) {

    sealed class Result {
        data class Estimated(val data: FeeAmountData) : Result()

        /** The wallet cannot cover the amount plus the fee. */
        data class InsufficientFunds(val currencyCode: String) : Result()

        /** The fee is paid from another wallet (gas), which holds less than [requiredAmount]. */
        data class InsufficientGas(val requiredAmount: BigDecimal) : Result()

        object Unknown : Result()
    }

    suspend operator fun invoke(amount: BigDecimal, currency: String, fiat: String): Result {
        val wallet = breadBox.wallet(currency).first()
        val feeBasis = try {
            wallet.estimateFee(
                wallet.target,
                Amount.create(amount.toDouble(), wallet.unit),
                wallet.feeForSpeed(TransferSpeed.REGULAR)
            )
        } catch (error: FeeEstimationError) {
            return if (error.type == FeeEstimationError.Type.INSUFFICIENT_FUNDS) {
                Result.InsufficientFunds(currency)
            } else {
                Result.Unknown
            }
        } catch (error: Exception) {
            return Result.Unknown
        }

        val fee = feeBasis.fee
        val feeCurrency = fee.unit.currency.code
        val feeAmount = fee.toBigDecimal()
        val included = feeCurrency.equals(currency, ignoreCase = true)
        if (!included) {
            // Gas comes out of the network's own wallet, which must hold the whole fee.
            val feeWalletBalance = breadBox.wallets().first()
                .firstOrNull { it.currency.code.equals(feeCurrency, ignoreCase = true) }
                ?.balance?.toBigDecimal() ?: BigDecimal.ZERO
            if (feeWalletBalance < feeAmount) return Result.InsufficientGas(feeAmount)
        }
        return Result.Estimated(createFeeAmountData(feeAmount, feeCurrency, fiat, included))
    }
}

/**
 * What the fee adds to the amount the source wallet must hold: nothing when it is not estimated or
 * is paid from another wallet.
 */
fun EstimateSendingFee.Result.cryptoAmountIfIncludedOrZero(): BigDecimal =
    (this as? EstimateSendingFee.Result.Estimated)?.data?.takeIf { it.included }?.cryptoAmount ?: BigDecimal.ZERO
