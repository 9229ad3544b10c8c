/*
 * Creates KycService via NetworkModule from the Moshi converter and the OkHttp client provider
 * bound in Kodein, with the same two-argument shape as the other service bindings.
 */
package com.zalmefen.app

import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.kyc.KycService

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

import retrofit2.converter.moshi.MoshiConverterFactory

object KycServiceBinding :
        Function1<NoArgSimpleBindingKodein<Any>, KycService> {
    /**
     * Both lookups happen on each invocation, so it uses whatever instances the container holds at
     * that moment.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): KycService =
            NetworkModule.provideKycService(
                    moshiConverter = binding.dkodein.Instance(ClassTypeToken(MoshiConverterFactory::class.java)),
                    okHttpProvider = binding.dkodein.Instance(ClassTypeToken(PelbeNiaOkHttpClientProvider::class.java))
            )
}
