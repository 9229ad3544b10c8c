/*
 * Chooses the two wallets to preselect for buying or selling. The first comes from the response's
 * currencies list and the second from its ACH currencies list. The target currency wins on each
 * side that lists it, as long as getWalletEnabled reports it enabled.
 */
package com.pelbenia.exchange.data.usecase

import com.pelbenia.network.exchange.response.SupportedCurrenciesResponse

class GetSellBuyPreselectedWallets(
    private val getWalletEnabled: GetWalletEnabled
) {
    /**
     * @return the preselected wallets.
     */
    suspend operator fun invoke(
        targetCurrency: String?,
        supportedCurrenciesResponse: SupportedCurrenciesResponse
    ): Pair<String, String> {
        val currenciesAch = supportedCurrenciesResponse.currenciesAch
        val currencies =  supportedCurrenciesResponse.currencies
        var isFiat = false
        var isCrypto = false
        // With a null target both flags stay false, so both sides use their fallbacks.
        targetCurrency?.let {
             val enabled = getWalletEnabled(it)
             isFiat = enabled && currenciesAch.contains(targetCurrency)
             isCrypto = enabled && currencies.contains(targetCurrency)
        }

        val firstPreselectedWallet = if (isCrypto) {
            requireNotNull(targetCurrency)
        } else {
            // Takes the first enabled currency, or else the first listed one even if it is
            // disabled.
            currencies.firstOrNull { getWalletEnabled(it) } ?: currencies.first()
        }

        val usdtEnabled = getWalletEnabled("usdt")
        val isUsdtSupportedFiat = usdtEnabled && currenciesAch.contains("usdt")
        // The order of choices is target, then usdt, then the first enabled ACH currency. For
        // example, "btc" listed only in currencies gives ("btc", "usdt") when usdt is enabled and
        // ACH-listed.
        val secondPreselectedWallet = if (isFiat) {
            requireNotNull(targetCurrency)
        } else if (isUsdtSupportedFiat) {
            "usdt"
        } else {
            currenciesAch.firstOrNull { getWalletEnabled(it) } ?: "usdt"
        }
        return Pair(firstPreselectedWallet, secondPreselectedWallet)
    }
}
