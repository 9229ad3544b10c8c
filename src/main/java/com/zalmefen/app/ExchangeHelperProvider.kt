/*
 * Kodein binding that creates ExchangeHelper from BreadBox, the exchange transactions fetcher and
 * the account metadata provider, each resolved from the container without a tag.
 */
package com.zalmefen.app

import com.zalmefen.breadbox.BreadBox
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import com.pelbenia.exchange.utils.ExchangeHelper
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ExchangeHelperProvider : (NoArgSimpleBindingKodein<Any>) -> ExchangeHelper {
    /**
     * The three instances go to the constructor positionally in the order shown. As an object with
     * no fields, it builds a fresh helper on each invocation.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>) = ExchangeHelper(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(BreadBox::class.java),
            tag = null
        ),
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(ExchangeTransactionsFetcher::class.java),
            tag = null
        ),
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(AccountMetaDataProvider::class.java),
            tag = null
        )
    )
}
