package com.garsavex

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import java.io.IOException

/**
 * [Branding] contains the set of properties that customize the look of the SDK.
 *
 * Please use [Branding.Builder] to build [Branding].
 * Any properties that are **not** provided during build stay null.
 *
 * The following properties can be set for [Branding]:
 * - primary color
 * - secondary color
 * - background color
 * - onBackground color
 * - onBackgroundSecondary color
 * - onBackgroundTertiary color
 * - cameraOverlay color
 * - onCameraOverlay color
 * - outline color
 * - error color
 * - success color
 * - buttonRadius
 * - onPrimary color
 * - onSecondary color
 * - logo
 * - logoProvider (takes a [Branding.DrawableProvider])
 * - font (takes a [com.garsavex.Font])
 **/

data class Branding internal constructor(
    internal val primary: Int?,
    internal val secondary: Int?,
    internal val background: Int?,
    internal val onBackground: Int?,
    internal val onBackgroundSecondary: Int?,
    internal val onBackgroundTertiary: Int?,
    internal val cameraOverlay: Int?,
    internal val onCameraOverlay: Int?,
    internal val outline: Int?,
    internal val error: Int?,
    internal val success: Int?,
    internal val buttonRadius: Float?,
    internal val onPrimary: Int?,
    internal val onSecondary: Int?,
    internal val logo: Int?,
    internal val logoProvider: DrawableProvider?,
    internal val font: Font?
) {

    /**
     * Our [Builder] class.
     * Used for providing appearance values to [Branding] class.
     */
    class Builder {
        /**
         * All fields start null and stay null in the built Branding unless their setter is called;
         * a repeated call keeps only the last value.
         */
        private var primary: Int? = null
        private var secondary: Int? = null
        private var background: Int? = null
        private var onBackground: Int? = null
        private var onBackgroundSecondary: Int? = null
        private var onBackgroundTertiary: Int? = null
        private var cameraOverlay: Int? = null
        private var onCameraOverlay: Int? = null
        /**
         * This field order differs from the constructor's. build() passes arguments by position,
         * and since most are Int, a swapped argument would still compile and silently move a color
         * to the wrong property.
         */
        private var onPrimary: Int? = null
        private var onSecondary: Int? = null
        private var outline: Int? = null
        private var success: Int? = null
        private var error: Int? = null
        private var buttonRadius: Float? = null
        private var logo: Int? = null
        private var logoProvider: DrawableProvider? = null
        private var font: Font? = null

        /**
         * The background color.
         */
        fun background(background: Int): Builder {
            // Setters return this so calls can be chained; build() may be called more than once,
            // each time creating a new Branding from the current values.
            this.background = background
            return this
        }
        /**
         * The corner radius of the buttons.
         */
        fun buttonRadius(buttonRadius: Float): Builder {
            // No range check is made; any Float, including a negative value or NaN, is stored as
            // given.
            this.buttonRadius = buttonRadius
            return this
        }

        /**
         * The camera overlay color.
         */
        fun cameraOverlay(cameraOverlay: Int): Builder {
            this.cameraOverlay = cameraOverlay
            return this
        }

        /**
         * The color of error indicators.
         */
        fun error(error: Int): Builder {
            this.error = error
            return this
        }

        /**
         * Sets the [com.garsavex.Font].
         */
        fun font(font: Font): Builder {
            // The Font reference is stored, not copied, so every Branding built from this builder
            // shares it.
            this.font = font
            return this
        }

        /**
         * The logo.
         */
        fun logo(logo: Int): Builder {
            // This overload and logo(DrawableProvider) fill separate fields; setting one does not
            // clear the other, and build() passes both on.
            this.logo = logo
            return this
        }

        /**
         * The color used on top of the background color.
         * There are two more attributes for the onBackground color, Secondary and Tertiary.
         */
        fun onBackground(onBackground: Int): Builder {
            this.onBackground = onBackground
            return this
        }

        /**
         * The secondary color used on top of the background color.
         */
        fun onBackgroundSecondary(onBackgroundSecondary: Int): Builder {
            this.onBackgroundSecondary = onBackgroundSecondary
            return this
        }

        /**
         * The tertiary color used on top of the background color.
         */
        fun onBackgroundTertiary(onBackgroundTertiary: Int): Builder {
            this.onBackgroundTertiary = onBackgroundTertiary
            return this
        }

        /**
         * The color used on top of the camera overlay color.
         */
        fun onCameraOverlay(onCameraOverlay: Int): Builder {
            this.onCameraOverlay = onCameraOverlay
            return this
        }

        /**
         * The color used on top of the primary color.
         */
        fun onPrimary(onPrimary: Int): Builder {
            this.onPrimary = onPrimary
            return this
        }

        /**
         * The color used on top of the secondary color.
         */
        fun onSecondary(onSecondary: Int): Builder {
            this.onSecondary = onSecondary
            return this
        }

        /**
         * The color used for borders and lines.
         */
        fun outline(outline: Int): Builder {
            this.outline = outline
            return this
        }

        /**
         * The primary color.
         */
        fun primary(primary: Int): Builder {
            this.primary = primary
            return this
        }

        /**
         * The secondary color.
         */
        fun secondary(secondary: Int): Builder {
            this.secondary = secondary
            return this
        }

        /**
         * The color of success indicators.
         */
        fun success(success: Int): Builder {
            this.success = success
            return this
        }

        /**
         * Use this function to pass your logo to the Builder
         */
        fun logo(logoProvider: DrawableProvider): Builder {
            // The builder itself never calls loadImage; it only keeps the provider.
            this.logoProvider = logoProvider
            return this
        }

        /**
         * Finalizes building your Branding object with the appropriate parameters
         */
        fun build() = Branding(
            primary,
            secondary,
            background,
            onBackground,
            onBackgroundSecondary,
            onBackgroundTertiary,
            cameraOverlay,
            onCameraOverlay,
            outline,
            error,
            success,
            buttonRadius,
            onPrimary,
            onSecondary,
            logo,
            logoProvider,
            font
        )
    }

    /**
     * Supplies the logo drawable.
     */
    interface DrawableProvider : Parcelable {
        /**
         * Loading can fail with IOException, so callers must catch it; implementations must also
         * satisfy Parcelable through the interface they extend.
         */
        @Throws(IOException::class)
        fun loadImage(context: Context): Drawable
    }
}
