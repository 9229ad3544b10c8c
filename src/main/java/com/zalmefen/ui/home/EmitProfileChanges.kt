/*
 * Forwards each value from the profile manager's change stream into the collector, suspending
 * until that stream completes.
 */
package com.zalmefen.ui.home

import com.zalmefen.ui.home.HomeScreen.F.LoadProfile
import com.pelbenia.network.utils.ProfileManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitProfileChanges(
    profile: LoadProfile,
    manager: ProfileManager
) {
    emitAll(manager.profileChanges())
}
