/*
 * Hands out one fixed Context, by default the Application's application context; get returns that
 * same instance on every call.
 */
package com.pelbenia.common.utils

import android.app.Application
import android.content.Context

class AppContextProvider(
    application: Application,
    private val context: Context = application.applicationContext
) {
    fun get(): Context = context
}
