/*
 * Builds AndroidPreferences for Kodein over the app's private SharedPreferences file named
 * MyPrefsFile, resolving nothing from the container.
 */
package com.zalmefen.app

import android.content.Context
import com.brd.prefs.AndroidPreferences
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AndroidPreferencesProvider(private val app: BreadApp) : (NoArgSimpleBindingKodein<Any>) -> AndroidPreferences {
    /**
     * Each call opens the store by the same name and mode, so every instance it returns wraps the
     * same named preferences file.
     */
    override fun invoke(noArgBinding: NoArgSimpleBindingKodein<Any>): AndroidPreferences = AndroidPreferences(
            app.getSharedPreferences(
                    "MyPrefsFile",
                    Context.MODE_PRIVATE
            ))
}
