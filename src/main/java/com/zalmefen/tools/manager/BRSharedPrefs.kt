package com.zalmefen.tools.manager

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

/**
 * The app's own preferences. The app calls initialize() once at start; every prompt flag written
 * here bumps promptChanges(), so the home screen picks its prompt again.
 */
object BRSharedPrefs {
    private const val PREFS_NAME = "MyPrefsFile"
    private const val KEY_DEVICE_ID = "deviceId"
    private const val KEY_CURRENT_CURRENCY = "currentCurrency"
    private const val KEY_APP_RATE_DEBUG = "appRatePromptShouldPromptDebug"
    private const val PROMPT_PREFIX = "promptDismissed_"

    private lateinit var prefs: SharedPreferences
    private val promptVersion = MutableStateFlow(0)

    fun initialize(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun promptChanges(): Flow<Int> = promptVersion

    fun putPromptDismissed(promptName: String, dismissed: Boolean) {
        prefs.edit().putBoolean(PROMPT_PREFIX + promptName, dismissed).apply()
        promptVersion.value++
    }

    fun getPromptDismissed(promptName: String, default: Boolean = false): Boolean =
        prefs.getBoolean(PROMPT_PREFIX + promptName, default)

    fun getAppRatePromptShouldPromptDebug(): Boolean = prefs.getBoolean(KEY_APP_RATE_DEBUG, false)

    fun getPreferredFiatIso(): String = prefs.getString(KEY_CURRENT_CURRENCY, null) ?: "USD"

    /**
     * Made once and kept, so the backend sees the same device on every call.
     */
    fun getDeviceId(): String = prefs.getString(KEY_DEVICE_ID, null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }
}
