/*
 * Adapts the captured BreadApp into an AppContextProvider for a Kodein no-argument binding.
 */
package com.zalmefen.app

import com.pelbenia.common.utils.AppContextProvider

import kotlin.jvm.functions.Function1

import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AppContextProviderBinding(private val app: BreadApp) :
    Function1<NoArgSimpleBindingKodein<Any>, AppContextProvider> {
    /**
     * The binding receiver is unused, and every call constructs a fresh provider.
     */
    override operator fun invoke(binding: NoArgSimpleBindingKodein<Any>):
        AppContextProvider =
        AppContextProvider(
            application = app
        )
}
