/*
 * Kodein binding that creates CreateFeeAmountData from the container's untagged RatesRepository.
 */
package com.zalmefen.app

import com.zalmefen.repository.RatesRepository
import com.pelbenia.exchange.utils.CreateFeeAmountData
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object CreateFeeAmountDataProvider : (NoArgSimpleBindingKodein<Any>) -> CreateFeeAmountData {
    /**
     * The return type is inferred from the constructor call. Each invoke builds a new instance, so
     * whether it is shared depends on how the binding is registered.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>) = CreateFeeAmountData(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(RatesRepository::class.java),
            tag = null
        )
    )
}
