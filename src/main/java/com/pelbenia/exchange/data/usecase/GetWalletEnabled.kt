/*
 * Reports whether a currency code maps to a known token that is supported and whose currency id is
 * among the account's enabled wallets.
 */
package com.pelbenia.exchange.data.usecase

import com.zalmefen.model.TokenItem
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import com.zalmefen.tools.util.TokenUtil
import kotlinx.coroutines.flow.first

class GetWalletEnabled(private val acctMetaDataProvider: AccountMetaDataProvider) {
	suspend operator fun invoke(currencyCode: String?): Boolean {
		val enabledWallets = acctMetaDataProvider.enabledWallets().first()
		// An unknown code returns false.
		val tokenItem: TokenItem = TokenUtil.tokenForCode(currencyCode)
			?: return false

		return tokenItem.isSupported && enabledWallets.contains(tokenItem.currencyId)
	}
}
