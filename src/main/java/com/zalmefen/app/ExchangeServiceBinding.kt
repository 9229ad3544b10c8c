/*
 * Builds ExchangeService through NetworkModule.provideExchangeService, using a
 * MoshiConverterFactory and a PelbeNiaOkHttpClientProvider resolved from the Kodein container.
 */
package com.zalmefen.app

import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.exchange.ExchangeService

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Declared as an object because it holds no app reference, and all of its inputs come from the
 * container.
 */
object ExchangeServiceBinding :
        Function1<NoArgSimpleBindingKodein<Any>, ExchangeService> {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): ExchangeService =
            NetworkModule.provideExchangeService(
                    moshiConverter = binding.dkodein.Instance(ClassTypeToken(MoshiConverterFactory::class.java)),
                    okHttpProvider = binding.dkodein.Instance(ClassTypeToken(PelbeNiaOkHttpClientProvider::class.java))
            )
}
