/*
 * Kodein binding that assembles ProfileManagerImpl from app-level objects and three container
 * lookups: the user manager, the registration API and the two-factor API.
 */
package com.zalmefen.app

import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.tools.security.ProfileManagerImpl
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Produces the concrete ProfileManagerImpl type. Lookups for ProfileManager receive it only if the
 * container maps that token to this result.
 */
class ProfileManagerProvider(private val app: BreadApp) : (NoArgSimpleBindingKodein<Any>) -> ProfileManagerImpl {
    /**
     * Context, the shared applicationScope and the SingularHandler object come straight from the
     * app, not from the container. All six arguments are positional, so their order must match the
     * constructor.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): ProfileManagerImpl = ProfileManagerImpl(
            app.applicationContext,
            BreadApp.applicationScope,
            noArgBinding.dkodein.Instance(
                    type = ClassTypeToken(BrdUserManager::class.java),
                    tag = null
            ),
            SingularHandler,
            noArgBinding.dkodein.Instance(
                    type = ClassTypeToken(RegistrationApi::class.java),
                    tag = null
            ),
            noArgBinding.dkodein.Instance(
                    type = ClassTypeToken(TwoFactorAuthApi::class.java),
                    tag = null
            )
    )
}
