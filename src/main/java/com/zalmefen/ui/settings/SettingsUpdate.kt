/*
 * Update for the settings list: back and row clicks only emit GoTo effects and keep the model,
 * while a loaded list replaces the model's items.
 */
package com.zalmefen.ui.settings

import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Update
import com.zalmefen.ui.navigation.NavigationTarget
import com.zalmefen.ui.settings.SettingsScreen.E
import com.zalmefen.ui.settings.SettingsScreen.F
import com.zalmefen.ui.settings.SettingsScreen.M

/** A row's tap opens the screen the row names; back leaves the list. */
object SettingsUpdate : Update<M, E, F> {
    override fun update(model: M, event: E): Next<M, F> = when (event) {
        // Back is a navigation effect too, so the model stays as it is.
        E.OnBackClicked -> dispatch(setOf(F.GoTo(NavigationTarget.Back)))
        is E.OnItemClicked -> dispatch(setOf(F.GoTo(event.item.target)))
        is E.OnItemsLoaded -> next(model.copy(items = event.items))
    }
}
