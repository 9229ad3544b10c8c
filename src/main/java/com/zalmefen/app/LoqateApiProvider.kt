/*
 * Kodein binding that wraps the bound LoqateService into a LoqateApi through
 * NetworkModule.provideLoqateApi.
 */
package com.zalmefen.app

import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.loqate.LoqateApi
import com.pelbenia.network.loqate.LoqateService
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object LoqateApiProvider : (NoArgSimpleBindingKodein<Any>) -> LoqateApi {
    /**
     * Needs an untagged LoqateService binding, such as the one LoqateServiceProvider supplies, to
     * exist when this runs.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): LoqateApi = NetworkModule.provideLoqateApi(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(LoqateService::class.java),
            tag = null
        )
    )
}
