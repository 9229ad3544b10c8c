/*
 * Maps one exchange transaction to the title and icon a wallet transaction row shows. A caller
 * wraps an ExchangeTransactionData in one subclass, and that choice fixes which string family and
 * drawable are used. Each subclass reads a status and returns a localized title from the context.
 * Each subclass has a when that gives COMPLETE and MANUALLY_SETTLED the same title and gives
 * REFUNDED the same shared string, whatever the subclass.
 */
package com.zalmefen.ui.wallet

import android.content.Context
import androidx.annotation.DrawableRes
import com.pelbenia.exchange.R
import com.pelbenia.network.exchange.model.ExchangeTransactionData
import com.pelbenia.network.exchange.type.ExchangeStatus

/**
 * The class is sealed, so the subclasses below are the only kinds, and a when over ExchangeData
 * can be exhaustive without an else branch.
 */
sealed class ExchangeData(val transactionData: ExchangeTransactionData) {
    /**
     * The result is nullable, and every subclass returns null for any status its when does not
     * list, so callers must handle a missing title.
     */
    abstract fun getTransactionTitle(context: Context): String?

    @get:DrawableRes
    abstract val icon: Int

    /**
     * This is a purchase whose title uses the plain purchase strings.
     */
    class BuyWithdrawal(transactionData: ExchangeTransactionData) : ExchangeData(transactionData) {
        override fun getTransactionTitle(context: Context): String? {
            // The else branch covers every status apart from PENDING, COMPLETE, MANUALLY_SETTLED,
            // FAILED and REFUNDED, and it yields null instead of a fallback title.
            return when (transactionData.exchangeStatus) {
                ExchangeStatus.PENDING -> context.getString(com.zalmefen.theme.R.string.Transaction_PendingPurchase)
                ExchangeStatus.COMPLETE, ExchangeStatus.MANUALLY_SETTLED -> context.getString(com.zalmefen.theme.R.string.Transaction_Purchased)
                ExchangeStatus.FAILED -> context.getString(com.zalmefen.theme.R.string.Transaction_PurchaseFailed)
                // REFUNDED uses one shared string, so the title does not say which kind of
                // purchase was refunded.
                ExchangeStatus.REFUNDED -> context.getString(com.zalmefen.theme.R.string.Transaction_refunded)
                else -> null
            }
        }

        /**
         * All three buy variants return this drawable, so only the title tells them apart in a
         * list.
         */
        @get:DrawableRes
        override val icon: Int
            get() = R.drawable.ic_transaction_buy

    }

    /**
     * It follows the same status mapping as BuyWithdrawal but uses the ACH wording for pending,
     * complete and failed.
     */
    class BuyAchWithdrawal(transactionData: ExchangeTransactionData) : ExchangeData(transactionData) {
        override fun getTransactionTitle(context: Context): String? {
            return when (transactionData.exchangeStatus) {
                ExchangeStatus.PENDING -> context.getString(com.zalmefen.theme.R.string.Transaction_PendingPurchaseWithAch)
                ExchangeStatus.COMPLETE, ExchangeStatus.MANUALLY_SETTLED -> context.getString(com.zalmefen.theme.R.string.Transaction_PurchasedWithAch)
                ExchangeStatus.FAILED -> context.getString(com.zalmefen.theme.R.string.Transaction_PurchaseFailedWithAch)
                ExchangeStatus.REFUNDED -> context.getString(com.zalmefen.theme.R.string.Transaction_refunded)
                else -> null
            }
        }

        @get:DrawableRes
        override val icon: Int
            get() = R.drawable.ic_transaction_buy

    }

    /**
     * Unlike the other subclasses, it reads its status from getExchangeTransactionStatus(true) and
     * not from the exchangeStatus property, so its title can differ from what exchangeStatus alone
     * would give.
     */
    class InstantAchWithdrawal(transactionData: ExchangeTransactionData) : ExchangeData(transactionData) {
        override fun getTransactionTitle(context: Context): String? {
            return when (transactionData.getExchangeTransactionStatus(true)) {
                ExchangeStatus.PENDING -> context.getString(com.zalmefen.theme.R.string.Transaction_PendingPurchaseWithInstantBuy)
                ExchangeStatus.COMPLETE, ExchangeStatus.MANUALLY_SETTLED -> context.getString(com.zalmefen.theme.R.string.Transaction_purchasedWithInstantBuy)
                ExchangeStatus.FAILED -> context.getString(com.zalmefen.theme.R.string.Transaction_PurchaseFailedWithInstantAch)
                ExchangeStatus.REFUNDED -> context.getString(com.zalmefen.theme.R.string.Transaction_refunded)
                else -> null
            }
        }

        @get:DrawableRes
        override val icon: Int
            get() = R.drawable.ic_transaction_buy

    }

    /**
     * The titles use the card withdrawal wording.
     */
    class SellDeposit(transactionData: ExchangeTransactionData) : ExchangeData(transactionData) {
        override fun getTransactionTitle(context: Context): String? {
            return when (transactionData.exchangeStatus) {
                ExchangeStatus.PENDING -> context.getString(com.zalmefen.theme.R.string.Transaction_pendingWithdrawalWithCard)
                ExchangeStatus.COMPLETE, ExchangeStatus.MANUALLY_SETTLED -> context.getString(com.zalmefen.theme.R.string.Transaction_withdarwalWithCardComplete)
                ExchangeStatus.FAILED -> context.getString(com.zalmefen.theme.R.string.Transaction_withdrawalWithCardFailed)
                ExchangeStatus.REFUNDED -> context.getString(com.zalmefen.theme.R.string.Transaction_refunded)
                else -> null
            }
        }

        /**
         * The drawable comes from the com.pelbenia.common resources, not the exchange module's R,
         * and SellAchDeposit shares it.
         */
        @get:DrawableRes
        override val icon: Int
            get() = com.pelbenia.common.R.drawable.ic_transfer_withdrawal

    }

    /**
     * It follows the same mapping as SellDeposit but uses the ACH withdraw strings.
     */
    class SellAchDeposit(transactionData: ExchangeTransactionData) : ExchangeData(transactionData) {
        override fun getTransactionTitle(context: Context): String? {
            return when (transactionData.exchangeStatus) {
                ExchangeStatus.PENDING -> context.getString(com.zalmefen.theme.R.string.Transaction_PendingWithdrawWithAch)
                ExchangeStatus.COMPLETE, ExchangeStatus.MANUALLY_SETTLED -> context.getString(com.zalmefen.theme.R.string.Transaction_WithdrawWithAch)
                ExchangeStatus.FAILED -> context.getString(com.zalmefen.theme.R.string.Transaction_WithdrawFailedWithAch)
                ExchangeStatus.REFUNDED -> context.getString(com.zalmefen.theme.R.string.Transaction_refunded)
                else -> null
            }
        }

        @get:DrawableRes
        override val icon: Int
            get() = com.pelbenia.common.R.drawable.ic_transfer_withdrawal

    }

    /**
     * The title names the currency being swapped into. For example, if
     * getWithdrawalCurrencyUpperCase returns "BTC", that value is the format argument of the
     * swappingTo string while the swap is pending.
     */
    class SwapDeposit(transactionData: ExchangeTransactionData) : ExchangeData(transactionData) {
        override fun getTransactionTitle(context: Context): String? {
            return when (transactionData.exchangeStatus) {
                ExchangeStatus.PENDING -> context.getString(com.zalmefen.theme.R.string.Transaction_swappingTo, transactionData.getWithdrawalCurrencyUpperCase())
                ExchangeStatus.COMPLETE, ExchangeStatus.MANUALLY_SETTLED -> context.getString(com.zalmefen.theme.R.string.Transaction_swappedTo, transactionData.getWithdrawalCurrencyUpperCase())
                ExchangeStatus.FAILED -> context.getString(com.zalmefen.theme.R.string.Transaction_swapToFailed, transactionData.getWithdrawalCurrencyUpperCase())
                // The refunded string takes no currency argument, so a refunded swap title does
                // not name a currency.
                ExchangeStatus.REFUNDED -> context.getString(com.zalmefen.theme.R.string.Transaction_refunded)
                else -> null
            }
        }

        /**
         * SwapWithdrawal shares this icon, so the direction of a swap shows only in the title.
         */
        @get:DrawableRes
        override val icon: Int
            get() = R.drawable.ic_transaction_swap


    }

    /**
     * It mirrors SwapDeposit but formats its titles with the deposit currency, naming the currency
     * swapped from.
     */
    class SwapWithdrawal(transactionData: ExchangeTransactionData) : ExchangeData(transactionData) {
        override fun getTransactionTitle(context: Context): String? {
            return when (transactionData.exchangeStatus) {
                ExchangeStatus.PENDING -> context.getString(com.zalmefen.theme.R.string.Transaction_swappingFrom, transactionData.getDepositCurrencyUpperCase())
                ExchangeStatus.COMPLETE, ExchangeStatus.MANUALLY_SETTLED -> context.getString(com.zalmefen.theme.R.string.Transaction_swappedFrom, transactionData.getDepositCurrencyUpperCase())
                ExchangeStatus.FAILED -> context.getString(com.zalmefen.theme.R.string.Transaction_swapFromFailed, transactionData.getDepositCurrencyUpperCase())
                ExchangeStatus.REFUNDED -> context.getString(com.zalmefen.theme.R.string.Transaction_refunded)
                else -> null
            }
        }

        @get:DrawableRes
        override val icon: Int
            get() = R.drawable.ic_transaction_swap


    }


}
