/*
 * Stand-in for the Garsavex identity-verification SDK's entry point (com.garsavex.Sdk), which no
 * registry serves: it builds the intent that opens the verification screen (here SdkActivity).
 */
package com.garsavex

import android.app.Activity
import android.content.Intent

object Sdk {

    /**
     * The branding travels as plain extras, since Branding is not Parcelable; the screen applies
     * the colours, radius and fonts that were set and keeps its own look for the rest.
     */
    @JvmStatic
    fun createLaunchIntent(activity: Activity, sessionUrl: String, configuration: Configuration): Intent =
        Intent(activity, SdkActivity::class.java).apply {
            putExtra(SdkActivity.EXTRA_SESSION_URL, sessionUrl)
            configuration.branding?.let { branding ->
                branding.background?.let { putExtra(SdkActivity.EXTRA_BACKGROUND, it) }
                branding.onBackground?.let { putExtra(SdkActivity.EXTRA_ON_BACKGROUND, it) }
                branding.primary?.let { putExtra(SdkActivity.EXTRA_PRIMARY, it) }
                branding.onPrimary?.let { putExtra(SdkActivity.EXTRA_ON_PRIMARY, it) }
                branding.buttonRadius?.let { putExtra(SdkActivity.EXTRA_BUTTON_RADIUS, it) }
                branding.font?.let { font ->
                    putExtra(SdkActivity.EXTRA_FONT_REGULAR, font.regular)
                    putExtra(SdkActivity.EXTRA_FONT_MEDIUM, font.medium)
                }
            }
        }
}
