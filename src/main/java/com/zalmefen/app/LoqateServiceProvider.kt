/*
 * Kodein binding that builds LoqateService through NetworkModule, using the container's Moshi
 * converter factory.
 */
package com.zalmefen.app

import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.loqate.LoqateService
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.converter.moshi.MoshiConverterFactory

object LoqateServiceProvider : (NoArgSimpleBindingKodein<Any>) -> LoqateService {
    /**
     * Only the converter factory is resolved here. LoqateApiProvider consumes a LoqateService, so
     * a missing MoshiConverterFactory binding also blocks the API built from this.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): LoqateService = NetworkModule.provideLoqateService(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(MoshiConverterFactory::class.java),
            tag = null
        )
    )
}
