package com.zalmefen.app

import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.registration.RegistrationService

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Uses the same PelbeNiaOkHttpClientProvider type as the Kyc, Exchange, two-factor and Paymail
 * services, so it is built on the same client setup.
 */
object RegistrationServiceBinding :
        Function1<NoArgSimpleBindingKodein<Any>, RegistrationService> {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): RegistrationService =
            NetworkModule.provideRegistrationService(
                    moshiConverter = binding.dkodein.Instance(ClassTypeToken(MoshiConverterFactory::class.java)),
                    okHttpProvider = binding.dkodein.Instance(ClassTypeToken(PelbeNiaOkHttpClientProvider::class.java))
            )
}
