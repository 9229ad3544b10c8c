/*
 * Kodein binding that creates NavigationTargetAnalyticImpl from the user manager and the analytics
 * component registered in the container.
 */
package com.zalmefen.app

import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.navigation.NavigationTargetAnalyticImpl
import com.pelbenia.common.utils.RWAnalytics
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object NavigationTargetAnalyticImplProvider : (NoArgSimpleBindingKodein<Any>) -> NavigationTargetAnalyticImpl {
    /**
     * RWAnalytics is resolved by its interface token, so whatever implementation is bound there
     * gets passed. BrdUserManager comes first to match the constructor.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): NavigationTargetAnalyticImpl = NavigationTargetAnalyticImpl(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(BrdUserManager::class.java),
            tag = null
        ),
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(RWAnalytics::class.java),
            tag = null
        )
    )
}
