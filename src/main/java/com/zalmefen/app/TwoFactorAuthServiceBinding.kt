/*
 * Creates TwoFactorAuthService via NetworkModule.provideTwoFactorAuthService, drawing the
 * MoshiConverterFactory and the PelbeNiaOkHttpClientProvider from the Kodein container.
 */
package com.zalmefen.app

import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.twofactorauth.TwoFactorAuthService

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

import retrofit2.converter.moshi.MoshiConverterFactory

object TwoFactorAuthServiceBinding :
    Function1<NoArgSimpleBindingKodein<Any>, TwoFactorAuthService> {
    /**
     * The client provider resolved here is the same type the other service bindings request, so
     * all of them share whatever instance or factory the container binds for it.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): TwoFactorAuthService =
        NetworkModule.provideTwoFactorAuthService(
            moshiConverter = binding.dkodein.Instance(ClassTypeToken(MoshiConverterFactory::class.java)),
            okHttpProvider = binding.dkodein.Instance(ClassTypeToken(PelbeNiaOkHttpClientProvider::class.java))
        )
}
