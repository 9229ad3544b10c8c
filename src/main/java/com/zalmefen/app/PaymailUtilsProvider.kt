/*
 * Kodein binding that builds PaymailUtils from the container's untagged BrdUserManager.
 */
package com.zalmefen.app

import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.settings.paymail.PaymailUtils
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object PaymailUtilsProvider : (NoArgSimpleBindingKodein<Any>) -> PaymailUtils {
    /**
     * A new PaymailUtils is made on each call. The user manager it receives depends on the
     * BrdUserManager binding.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): PaymailUtils = PaymailUtils(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(BrdUserManager::class.java),
            tag = null
        )
    )
}
