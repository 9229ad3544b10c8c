/*
 * Answers the LoadItems effect with an OnItemsLoaded event, building the rows for the requested
 * section from the context's strings; the update then stores them in the model.
 */
package com.zalmefen.ui.settings

import android.content.Context
import com.zalmefen.theme.R
import com.zalmefen.ui.navigation.NavigationTarget
import drewcarlson.mobius.flow.subtypeEffectHandler

fun createSettingsScreenHandler(context: Context) = subtypeEffectHandler<SettingsScreen.F, SettingsScreen.E> {
    addFunction<SettingsScreen.F.LoadItems> { SettingsScreen.E.OnItemsLoaded(context.loadItems(it.section)) }
}

/** Only rows whose screens this app holds; preferences has none yet. */
private fun Context.loadItems(section: SettingsSection): List<SettingsItem> = when (section) {
    // Home links to the paymail screen and to the security menu, and the security menu reopens
    // this same list for SECURITY.
    SettingsSection.HOME -> listOf(
        SettingsItem(getString(R.string.PaymailAddress_title), NavigationTarget.Paymail),
        SettingsItem(getString(R.string.MenuButton_security), NavigationTarget.Menu(SettingsSection.SECURITY))
    )
    SettingsSection.SECURITY -> listOf(
        SettingsItem(getString(R.string.TwoStep_Menu_Title), NavigationTarget.SetupTwoFactorAuth)
    )
    SettingsSection.PREFERENCES -> emptyList()
}
