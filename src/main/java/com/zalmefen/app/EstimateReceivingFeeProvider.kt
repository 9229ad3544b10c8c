/*
 * Kodein binding that builds EstimateReceivingFee on top of CreateFeeAmountData, so
 * CreateFeeAmountData must be bound as well.
 */
package com.zalmefen.app

import com.pelbenia.exchange.utils.CreateFeeAmountData
import com.pelbenia.exchange.utils.EstimateReceivingFee
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object EstimateReceivingFeeProvider : (NoArgSimpleBindingKodein<Any>) -> EstimateReceivingFee {
    /**
     * Resolves the untagged CreateFeeAmountData at call time.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>) = EstimateReceivingFee(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(CreateFeeAmountData::class.java),
            tag = null
        )
    )
}
