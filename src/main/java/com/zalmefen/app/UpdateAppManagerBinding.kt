/*
 * Builds UpdateAppManager from the AppVersionApi resolved in the Kodein container.
 */
package com.zalmefen.app

import com.pelbenia.network.appversion.AppVersionApi
import com.pelbenia.registration.utils.UpdateAppManager

import kotlin.jvm.functions.Function1

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object UpdateAppManagerBinding :
    Function1<NoArgSimpleBindingKodein<Any>, UpdateAppManager> {
    /**
     * AppVersionApi must be bound before this runs, and the lookup happens on every invoke.
     */
    override operator fun invoke(binding: NoArgSimpleBindingKodein<Any>):
        UpdateAppManager =
        UpdateAppManager(
            appVersionApi = binding.dkodein.Instance(ClassTypeToken(AppVersionApi::class.java))
        )
}
