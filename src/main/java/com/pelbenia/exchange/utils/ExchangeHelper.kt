package com.pelbenia.exchange.utils

import com.blockset.walletkit.FeeEstimationError
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.TransferSpeed
import com.zalmefen.breadbox.addressFor
import com.zalmefen.breadbox.estimateFee
import com.zalmefen.breadbox.feeForSpeed
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import com.blockset.walletkit.Amount
import kotlinx.coroutines.flow.first
import java.math.BigDecimal

/**
 * Wallet-side work of a swap or sell deposit: the fee basis for sending to the exchange's deposit
 * address, and telling the exchange history to refresh once the deposit is out.
 */
class ExchangeHelper(
    private val breadBox: BreadBox,
    private val exchangeTransactionsFetcher: ExchangeTransactionsFetcher,
    private val accountMetaDataProvider: AccountMetaDataProvider,
) {

    /**
     * Returns the TransferFeeBasis to pay, or an ErrorMessage telling why there is none. The
     * result is typed Any because the caller (ExchangeDepositUseCase) branches on both.
     */
    suspend fun estimateFeeBasis(address: String, currency: String, amount: BigDecimal): Any {
        val wallet = breadBox.wallet(currency).first()
        val target = wallet.addressFor(address) ?: return ErrorMessage.Generic.NetworkIssues
        return try {
            wallet.estimateFee(target, Amount.create(amount.toDouble(), wallet.unit), wallet.feeForSpeed(TransferSpeed.REGULAR))
        } catch (error: FeeEstimationError) {
            if (error.type == FeeEstimationError.Type.INSUFFICIENT_FUNDS) {
                ErrorMessage.Swap.InsufficientFundsForFee
            } else {
                ErrorMessage.Generic.NetworkIssues
            }
        } catch (error: Exception) {
            ErrorMessage.Generic.NetworkIssues
        }
    }

    /** Where bought crypto is sent: the wallet's own receiving address for [currency]. */
    suspend fun receiveAddress(currency: String): String = breadBox.wallet(currency).first().target.toString()

    fun updateExchangeTransactions() {
        exchangeTransactionsFetcher.refreshData()
    }
}
