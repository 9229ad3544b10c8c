/*
 * Stand-in for Kodein-DI 6's kodein-di-erased module (org.kodein.di.erased), which no registry here
 * serves: the erased `instance()` retrieval the code imports, over the core API's ClassTypeToken.
 */
package org.kodein.di.erased

import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein

/** Gets an instance of [T] by its erased class, as the generic module would by its full type. */
inline fun <reified T : Any> DKodein.instance(tag: Any? = null): T = Instance(ClassTypeToken(T::class.java), tag)
