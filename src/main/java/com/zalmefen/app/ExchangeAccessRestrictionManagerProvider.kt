/*
 * Kodein binding that assembles ExchangeAccessRestrictionManager from the profile manager and the
 * app-update manager already registered in the container.
 */
package com.zalmefen.app

import com.zalmefen.util.ExchangeAccessRestrictionManager
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.utils.UpdateAppManager
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ExchangeAccessRestrictionManagerProvider : (NoArgSimpleBindingKodein<Any>) -> ExchangeAccessRestrictionManager {
    /**
     * ProfileManager is looked up by its interface type, so whatever is bound to that token is
     * used. Both lookups are untagged and are passed in constructor order.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): ExchangeAccessRestrictionManager = ExchangeAccessRestrictionManager(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(ProfileManager::class.java),
            tag = null
        ),
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(UpdateAppManager::class.java),
            tag = null
        )
    )
}
