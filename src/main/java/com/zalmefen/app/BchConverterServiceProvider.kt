/*
 * Kodein binding that builds the BCH converter service. It pulls two already-bound instances from
 * the container and hands them to NetworkModule's factory.
 */
package com.zalmefen.app

import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.bchconverter.BchConverterService
import com.pelbenia.network.di.NetworkModule
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Uses the same MoshiConverterFactory lookup as the Loqate service but also needs
 * PelbeNiaOkHttpClientProvider. Both go positionally to
 * NetworkModule.provideBchConverterService.
 */
object BchConverterServiceProvider : (NoArgSimpleBindingKodein<Any>) -> BchConverterService {
    /**
     * Both lookups use an untagged ClassTypeToken, so they match only bindings registered without
     * a tag. If either type is unbound, resolution fails before the factory runs.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): BchConverterService = NetworkModule.provideBchConverterService(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(MoshiConverterFactory::class.java),
            tag = null
        ),
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(PelbeNiaOkHttpClientProvider::class.java),
            tag = null
        )
    )
}
