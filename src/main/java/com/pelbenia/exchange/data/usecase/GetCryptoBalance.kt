/*
 * Takes the first emission of the wallets flow and returns the balance of the first wallet whose
 * currency code matches, ignoring case. Returns zero when no wallet matches.
 */
package com.pelbenia.exchange.data.usecase

import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.toBigDecimal
import kotlinx.coroutines.flow.first
import java.math.BigDecimal

class GetCryptoBalance(
    val breadBox: BreadBox
) {
    suspend operator fun invoke(currencyCode: String): BigDecimal =
        breadBox.wallets().first().firstOrNull { it.currency.code.equals(currencyCode, true) }?.balance?.toBigDecimal() ?: BigDecimal.ZERO
}
