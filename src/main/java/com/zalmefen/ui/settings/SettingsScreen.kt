package com.zalmefen.ui.settings

import com.zalmefen.ui.navigation.NavigationEffect
import com.zalmefen.ui.navigation.NavigationTarget

/**
 * A list of settings rows for one [SettingsSection]; each row opens one screen.
 */
object SettingsScreen {
    data class M(val items: List<SettingsItem> = emptyList())

    sealed class E {
        object OnBackClicked : E()
        data class OnItemClicked(val item: SettingsItem) : E()
        data class OnItemsLoaded(val items: List<SettingsItem>) : E()
    }

    sealed class F {
        /** The rows need the context's strings, so the handler builds them. */
        data class LoadItems(val section: SettingsSection) : F()
        data class GoTo(override val navigationTarget: NavigationTarget) : F(), NavigationEffect
    }
}

/** One settings row: its text and the screen it opens. */
data class SettingsItem(val title: String, val target: NavigationTarget)
