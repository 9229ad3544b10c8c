/*
 * Kodein binding that builds RWAnalyticsImpl from a Context resolved out of the container.
 */
package com.zalmefen.app

import android.content.Context
import com.pelbenia.common.utils.RWAnalyticsImpl
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object RWAnalyticsImplProvider : (NoArgSimpleBindingKodein<Any>) -> RWAnalyticsImpl {
    /**
     * Unlike the providers that hold BreadApp, this one needs an untagged Context binding to
     * exist.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): RWAnalyticsImpl = RWAnalyticsImpl(
        noArgBinding.dkodein.Instance(
            type = ClassTypeToken(Context::class.java),
            tag = null
        )
    )
}
