package com.pelbenia.exchange.ui.features.common.assetselection

import com.pelbenia.exchange.ui.features.common.assetselection.AssetSelectionContract.AssetItem
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.toBigDecimal
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import com.zalmefen.repository.RatesRepository
import com.zalmefen.tools.util.TokenUtil
import kotlinx.coroutines.flow.first
import java.math.BigDecimal

/**
 * Builds the picker's rows from the wallet: which of the offered currencies the user has enabled
 * and how much of each they hold, in crypto and in the fiat currency they chose.
 */
class AssetSelectionHandler(
    private val breadBox: BreadBox,
    private val ratesRepository: RatesRepository,
    private val accountMetaDataProvider: AccountMetaDataProvider,
) {

    /**
     * Keeps the caller's order. [sourceCurrency] is left out: a swap cannot go from a currency to
     * itself. A currency without an enabled wallet is still offered (buying into it is allowed)
     * with a zero balance.
     */
    suspend fun loadAssets(
        currencies: List<String>,
        sourceCurrency: String?,
        fiatCurrency: String,
    ): List<AssetItem> {
        val enabledWallets = accountMetaDataProvider.enabledWallets().first()
        val wallets = breadBox.wallets().first()
        return currencies
            .filterNot { sourceCurrency != null && it.equals(sourceCurrency, ignoreCase = true) }
            .map { code ->
                val token = TokenUtil.tokenForCode(code)
                val enabled = token != null && enabledWallets.contains(token.currencyId)
                val balance = if (enabled) {
                    wallets.firstOrNull { it.currency.code.equals(code, ignoreCase = true) }?.balance?.toBigDecimal()
                } else {
                    null
                } ?: BigDecimal.ZERO
                AssetItem(
                    currencyCode = code,
                    name = token?.name ?: code.uppercase(),
                    cryptoBalance = balance,
                    fiatBalance = ratesRepository.getFiatForCrypto(balance, code, fiatCurrency) ?: BigDecimal.ZERO,
                    fiatCurrency = fiatCurrency,
                )
            }
    }
}
