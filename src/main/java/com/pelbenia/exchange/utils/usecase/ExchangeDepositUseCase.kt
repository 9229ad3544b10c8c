/*
 * Sends the deposit for a sell swap order from the user's wallet to the order's address and
 * reports the outcome as a Result. invoke checks the destination and transfer attributes, reads
 * the paper key, estimates the fee, then creates and submits the transfer. It then waits on the
 * wallet's transfer flow through mapToResult until the state settles. Most failures return a
 * distinct Result instead of throwing.
 */
package com.pelbenia.exchange.utils.usecase

import android.content.Context
import android.security.keystore.UserNotAuthenticatedException

import com.blockset.walletkit.Amount
import com.blockset.walletkit.Transfer
import com.blockset.walletkit.TransferFeeBasis
import com.blockset.walletkit.TransferState
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.addressFor
import com.zalmefen.theme.R
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.exchange.utils.ExchangeHelper
import com.pelbenia.network.exchange.response.CreateSwapSellOrderResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class ExchangeDepositUseCase(
    private val context: Context,
    private val breadBox: BreadBox,
    private val userManager: BrdUserManager,
    private val exchangeHelper: ExchangeHelper,
) {

    sealed class Result {
        object AddressNotValid : Result()
        object TransferNotCreated : Result()
        object UserNotAuthenticated : Result()
        object TransferAttributesNotValid : Result()
        object DepositFailed : Result()
        data class FeeError(val error: String) : Result()
        data class DepositProcessing(val exchangeId: String) : Result()
    }

    private enum class TransferResult {
        COMPLETE, FAILED
    }

    suspend operator fun invoke(order: CreateSwapSellOrderResponse): Result {
        val wallet = breadBox.wallet(order.currency).first()
        // The parsed address is rejected if it belongs to this same wallet, so a deposit cannot be
        // sent back to the user's own address.
        val targetAddress = wallet.addressFor(order.address)?.takeIf { !wallet.containsAddress(it) }
            ?: return Result.AddressNotValid

        val amount = Amount.create(order.amount.toDouble(), wallet.unit)

        val attributes = wallet.getTransferAttributesFor(targetAddress)
        // validateTransferAttribute yields a present Optional for an invalid attribute, so a
        // single bad attribute stops the deposit before any key is read.
        if (attributes.any { wallet.validateTransferAttribute(it).isPresent }) {
            return Result.TransferAttributesNotValid
        }
        // Reading the phrase fails when the user isn't authenticated.
        val paperKey = try {
            userManager.getPhrase()
        } catch (ex: UserNotAuthenticatedException) {
            return Result.UserNotAuthenticated
        } ?: throw IllegalStateException("Required value was null.")

        // An ErrorMessage is turned into localized text, and any other non-fee result falls back
        // to the default error string.
        val feeBasis = when (val result = exchangeHelper.estimateFeeBasis(order.address, order.currency, order.amount)) {
            is ErrorMessage -> return Result.FeeError(result.toString(context))
            is TransferFeeBasis -> result
            else -> return Result.FeeError(context.getString(R.string.ErrorMessages_default))
        }

        val transfer = wallet.createTransfer(targetAddress, amount, feeBasis, attributes, order.exchangeId).orNull()
            ?: return Result.TransferNotCreated

        // The paper key is needed here to sign the transfer, which is why it is read before the
        // fee estimate and transfer creation.
        wallet.walletManager.submit(transfer, paperKey)

        // first() suspends until the transfer reaches a state that mapToResult does not map to
        // null.
        return when (mapToResult(breadBox.walletTransfer(order.currency, transfer)).first()) {
            TransferResult.COMPLETE -> {
                exchangeHelper.updateExchangeTransactions()
                return Result.DepositProcessing(order.exchangeId)
            }
            TransferResult.FAILED -> Result.DepositFailed
        }
    }

    private fun mapToResult(transfer: Flow<Transfer?>): Flow<TransferResult> {
        return transfer.mapNotNull {
            when (it!!.state.type ?: throw IllegalStateException("Required value was null.")) {
                TransferState.Type.INCLUDED,
                TransferState.Type.PENDING,
                TransferState.Type.SUBMITTED -> TransferResult.COMPLETE

                TransferState.Type.DELETED,
                TransferState.Type.FAILED -> TransferResult.FAILED

                // These intermediate states map to null and are dropped by mapNotNull, so waiting
                // continues past them.
                TransferState.Type.SIGNED,
                TransferState.Type.EMAIL,
                TransferState.Type.AUTHENTICATOR,
                TransferState.Type.CREATED -> null
            }
        }
    }
}
