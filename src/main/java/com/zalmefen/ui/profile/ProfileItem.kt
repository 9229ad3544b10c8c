package com.zalmefen.ui.profile

import androidx.annotation.DrawableRes

/**
 * One row of the profile menu; a highlighted row carries an alert mark (a blocked card).
 */
data class ProfileItem(
    val title: String,
    val optionId: ProfileOption,
    @DrawableRes val icon: Int,
    val isHighlighted: Boolean = false
)

enum class ProfileOption {
    SECURITY_SETTINGS,
    PREFERENCES,
    LOGOUT,
    PAYMENT_METHOD,
    LIMITS
}
