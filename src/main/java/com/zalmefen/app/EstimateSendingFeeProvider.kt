/*
 * Kodein binding that builds EstimateSendingFee from the untagged BreadBox and CreateFeeAmountData
 * instances in the container.
 */
package com.zalmefen.app

import com.zalmefen.breadbox.BreadBox
import com.pelbenia.exchange.utils.CreateFeeAmountData
import com.pelbenia.exchange.utils.EstimateSendingFee
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object EstimateSendingFeeProvider : (NoArgSimpleBindingKodein<Any>) -> EstimateSendingFee {
    /**
     * Unlike the receiving-fee binding, this one also needs BreadBox. The arguments are passed
     * positionally with BreadBox first, so the order must match the constructor.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>) = EstimateSendingFee(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(BreadBox::class.java),
            tag = null
        ),
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(CreateFeeAmountData::class.java),
            tag = null
        )
    )
}
