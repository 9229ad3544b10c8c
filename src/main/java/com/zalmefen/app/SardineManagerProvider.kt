/*
 * Kodein binding that builds SardineManager from the container's KycApi plus the app and its
 * shared application scope.
 */
package com.zalmefen.app

import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.utils.SardineManager
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SardineManagerProvider(private val app: BreadApp) : (NoArgSimpleBindingKodein<Any>) -> SardineManager {
    /**
     * KycApi is resolved first; the app and BreadApp.applicationScope are passed directly, in that
     * order.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): SardineManager = SardineManager(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(KycApi::class.java),
            tag = null
        ),
        app,
        BreadApp.applicationScope
    )
}
