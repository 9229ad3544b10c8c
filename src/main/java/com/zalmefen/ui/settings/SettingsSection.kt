package com.zalmefen.ui.settings

/**
 * The sections of the settings menu that other screens open directly.
 */
enum class SettingsSection {
    HOME,
    SECURITY,
    PREFERENCES
}
