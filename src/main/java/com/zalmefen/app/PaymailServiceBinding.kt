/*
 * Constructs PaymailService through NetworkModule.providePaymailService with a
 * MoshiConverterFactory and a PelbeNiaOkHttpClientProvider taken from the Kodein container.
 */
package com.zalmefen.app

import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.paymail.PaymailService

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

import retrofit2.converter.moshi.MoshiConverterFactory

object PaymailServiceBinding :
        Function1<NoArgSimpleBindingKodein<Any>, PaymailService> {
    /**
     * No BreadApp is captured, so this is a stateless object, and it looks up the converter and
     * the client provider anew on every call to invoke.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any>): PaymailService =
            NetworkModule.providePaymailService(
                    moshiConverter = binding.dkodein.Instance(ClassTypeToken(MoshiConverterFactory::class.java)),
                    okHttpProvider = binding.dkodein.Instance(ClassTypeToken(PelbeNiaOkHttpClientProvider::class.java))
            )
}
