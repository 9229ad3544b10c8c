/*
 * Sets the home loop's starting point: the given model stays unchanged, and ten load and check
 * effects go out together. The logout-message check carries the model's showLogoutMessage flag.
 */
package com.zalmefen.ui.home

import com.zalmefen.ui.home.HomeScreen.F
import com.zalmefen.ui.home.HomeScreen.M
import com.spotify.mobius.Effects.effects
import com.spotify.mobius.First
import com.spotify.mobius.Init

val HomeScreenInit = Init<M, F> { model ->
    First.first(
        model, effects(
            F.LoadProfile,
            F.LoadTwoFactorSettings,
            F.RefreshProfile,
            F.LoadEnabledWallets,
            F.LoadIsBuyBellNeeded,
            F.LoadPrompt,
            F.CheckIfShowBuyAndSell,
            F.LoadConnectivityState,
            F.CheckIfShowLogoutMessage(model.showLogoutMessage),
            F.CheckNotificationsPermission
        )
    )
}
