package com.pelbenia.network.utils

import com.pelbenia.network.registration.model.Profile
import kotlinx.coroutines.flow.Flow

/**
 * Holds the signed-in user's profile for every screen. The app binds its own implementation,
 * which loads the profile from the server and publishes each change through profileChanges().
 */
interface ProfileManager {

    fun getProfile(): Profile?

    /**
     * Stores a profile that a call already returned, for example after a 2FA-confirmed request.
     */
    fun setProfile(profile: Profile?)

    fun profileChanges(): Flow<Profile?>

    /**
     * Reloads the profile in the background; the result arrives through profileChanges().
     */
    fun updateProfile()

    fun updateProfileWithCallback(onSuccess: () -> Unit, onError: () -> Unit)

    fun removeProfile()
}
