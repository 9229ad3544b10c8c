package com.pelbenia.common.utils

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Product analytics: screens and actions by name with their parameters.
 */
interface RWAnalytics {
    fun reportEvent(name: String, params: Bundle)
}

/**
 * No analytics SDK is part of this build, so events go to the log. The context is what an SDK
 * client would be created from.
 */
class RWAnalyticsImpl(private val context: Context) : RWAnalytics {
    override fun reportEvent(name: String, params: Bundle) {
        val values = params.keySet().associateWith { params.get(it) }
        Log.i(TAG, "${context.packageName}: $name $values")
    }
}
