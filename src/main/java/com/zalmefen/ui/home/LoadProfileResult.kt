/*
 * Turns a possibly missing profile into an event: null yields a failure with no message, and any
 * profile yields a loaded event that carries it.
 */
package com.zalmefen.ui.home

import com.zalmefen.ui.home.HomeScreen.E
import com.zalmefen.ui.home.HomeScreen.E.OnProfileDataLoadFailed
import com.zalmefen.ui.home.HomeScreen.E.OnProfileDataLoaded
import com.pelbenia.network.registration.model.Profile

internal suspend fun loadProfileResult(
    profile: Profile?
): E {
    return if (profile == null) {
        OnProfileDataLoadFailed(null)
    } else {
        OnProfileDataLoaded(profile)
    }
}
