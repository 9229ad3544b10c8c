package com.pelbenia.exchange.utils

import com.pelbenia.exchange.data.model.FeeAmountData
import com.zalmefen.repository.RatesRepository
import java.math.BigDecimal

/**
 * Both fee estimators show a fee in fiat too; this puts the fiat value beside the crypto one from
 * the stored rates. A missing rate gives a fiat value of zero rather than no fee at all.
 */
class CreateFeeAmountData(private val ratesRepository: RatesRepository) {

    operator fun invoke(
        cryptoAmount: BigDecimal,
        cryptoCurrency: String,
        fiatCurrency: String,
        included: Boolean,
    ) = FeeAmountData(
        cryptoAmount = cryptoAmount,
        cryptoCurrency = cryptoCurrency,
        fiatAmount = ratesRepository.getFiatForCrypto(cryptoAmount, cryptoCurrency, fiatCurrency) ?: BigDecimal.ZERO,
        fiatCurrency = fiatCurrency,
        included = included,
    )
}
