package com.zalmefen.breadbox

import com.blockset.walletkit.Address
import com.blockset.walletkit.Amount
import com.blockset.walletkit.CompletionHandler
import com.blockset.walletkit.FeeEstimationError
import com.blockset.walletkit.LimitEstimationError
import com.blockset.walletkit.NetworkFee
import com.blockset.walletkit.TransferFeeBasis
import com.blockset.walletkit.Wallet
import kotlinx.coroutines.suspendCancellableCoroutine
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs

/** The address [target] names on this wallet's network, or null when it is not one. */
fun Wallet.addressFor(target: String): Address? = Address.create(target, currency).orNull()

/**
 * The network's fee rate whose time is nearest the speed's target; a network offers a few rates
 * rather than one per speed.
 */
fun Wallet.feeForSpeed(speed: TransferSpeed): NetworkFee =
    networkFees.minByOrNull { abs(it.timeIntervalInMilliseconds - speed.targetTime) }
        ?: error("No network fees for ${currency.code}")

/** The most that can be sent to [address] at [fee]: the estimate throws its error when it fails. */
suspend fun Wallet.estimateMaximum(address: Address, fee: NetworkFee): Amount =
    suspendCancellableCoroutine { continuation ->
        estimateLimitMaximum(address, fee, object : CompletionHandler<Amount, LimitEstimationError> {
            override fun handleData(data: Amount) = continuation.resume(data)

            override fun handleError(error: LimitEstimationError) = continuation.resumeWithException(error)
        })
    }

/** What sending [amount] to [address] at [fee] costs: the estimate throws its error when it fails. */
suspend fun Wallet.estimateFee(address: Address, amount: Amount, fee: NetworkFee): TransferFeeBasis =
    suspendCancellableCoroutine { continuation ->
        estimateFee(address, amount, fee, object : CompletionHandler<TransferFeeBasis, FeeEstimationError> {
            override fun handleData(data: TransferFeeBasis) = continuation.resume(data)

            override fun handleError(error: FeeEstimationError) = continuation.resumeWithException(error)
        })
    }

/**
 * The amount as a number of [unit] (its own unit when null), at that unit's decimals;
 * [roundingMode] decides any digits beyond them.
 */
fun Amount.toBigDecimal(
    unit: com.blockset.walletkit.Unit? = null,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN
): BigDecimal {
    val inUnit = unit ?: this.unit
    return valueIn(inUnit).setScale(inUnit.decimals, roundingMode)
}
