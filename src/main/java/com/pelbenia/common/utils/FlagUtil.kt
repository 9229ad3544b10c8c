package com.pelbenia.common.utils

import com.pelbenia.common.R

/**
 * Utility class for retrieving country flag drawable resources based on ISO country codes.
 * Provides a centralized way to manage country flag images with fallback handling
 * for flags that don't exist.
 *
 * Flag drawables must follow the naming convention: "ic_flag_xx" where xx is the
 * lowercase ISO 3166-1 alpha-2 country code.
 *
 * @property appContextProvider Context provider for accessing application resources
 */
class FlagUtil(private val appContextProvider: AppContextProvider) {

    /**
     * Gets the drawable resource ID for a country's flag based on its ISO country code.
     *
     * @param countryCode ISO 3166-1 alpha-2 country code (e.g., "US", "GB", "FR")
     * @return Resource ID for the country's flag drawable, or the default flag if not found
     *
     * Example:
     * ```
     * val usFlagId = getDrawableId("US")  // Returns R.drawable.ic_flag_us
     * val unknownId = getDrawableId("XX") // Returns R.drawable.ic_flag_default
     * ```
     */
    fun getDrawableId(countryCode: String): Int {
        val context = appContextProvider.get()

        // Android resource names are lowercase, so "US" must become ic_flag_us to match.
        val drawableName = "ic_flag_${countryCode.lowercase()}"
        // Resolved by name at runtime; getIdentifier returns 0 when no drawable has that name.
        var drawableId = context.resources.getIdentifier(
            drawableName,
            "drawable",
            context.packageName
        )

        // Any code without a matching drawable falls back to the default flag instead of returning
        // an invalid id.
        if (drawableId == 0) {
            drawableId = R.drawable.ic_flag_default
        }

        return drawableId
    }
}
