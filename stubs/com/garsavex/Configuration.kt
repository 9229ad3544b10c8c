/*
 * Stand-in for the Garsavex identity-verification SDK's Configuration (com.garsavex.Configuration),
 * which no registry serves: the branding and locale a verification session is launched with.
 */
package com.garsavex

import java.util.Locale

/** What Sdk.createLaunchIntent hands to the verification screen besides the session URL. */
class Configuration private constructor(
    internal val branding: Branding?,
    internal val locale: Locale
) {

    /** Branding is optional; the locale defaults to the device's. */
    class Builder {
        private var branding: Branding? = null
        private var locale: Locale = Locale.getDefault()

        fun branding(branding: Branding): Builder = apply { this.branding = branding }

        fun locale(locale: Locale): Builder = apply { this.locale = locale }

        fun build() = Configuration(branding, locale)
    }
}
