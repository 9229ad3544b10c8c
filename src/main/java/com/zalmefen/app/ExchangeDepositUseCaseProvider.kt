/*
 * Kodein binding that builds ExchangeDepositUseCase from the application context plus three
 * untagged instances: BreadBox, BrdUserManager and ExchangeHelper.
 */
package com.zalmefen.app

import com.zalmefen.breadbox.BreadBox
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.exchange.utils.ExchangeHelper
import com.pelbenia.exchange.utils.usecase.ExchangeDepositUseCase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Holds the app so the context can be taken from it directly rather than resolved from the
 * container.
 */
class ExchangeDepositUseCaseProvider(private val app: BreadApp) : (NoArgSimpleBindingKodein<Any>) -> ExchangeDepositUseCase {
    /**
     * applicationContext comes first, then the container lookups in constructor order.
     * ExchangeHelper must be bound, and ExchangeHelperProvider in turn needs BreadBox, the
     * transactions fetcher and account metadata.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): ExchangeDepositUseCase = ExchangeDepositUseCase(
        app.applicationContext,
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(BreadBox::class.java),
            tag = null
        ),
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(BrdUserManager::class.java),
            tag = null
        ),
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(ExchangeHelper::class.java),
            tag = null
        )
    )
}
