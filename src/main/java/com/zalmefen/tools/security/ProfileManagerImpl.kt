package com.zalmefen.tools.security

import android.content.Context
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.utils.ProfileManager
import com.zalmefen.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the user's profile (GET wallet/auth/v5/profile through [RegistrationApi]) and publishes
 * each change. The profile is held in memory only; the server is asked again at each start. A
 * failed refresh keeps the profile known so far, so a network blip does not sign the user out.
 * The context, user manager, attribution and 2FA arguments are what the provider passes; 2FA
 * settings are loaded by home (F.LoadTwoFactorSettings), so only the profile call is made here.
 */
@Suppress("LongParameterList")
class ProfileManagerImpl(
    context: Context,
    private val scope: CoroutineScope,
    brdUserManager: BrdUserManager,
    singularHandler: SingularHandler,
    private val registrationApi: RegistrationApi,
    twoFactorAuthApi: TwoFactorAuthApi
) : ProfileManager {

    private val profile = MutableStateFlow<Profile?>(null)

    override fun getProfile(): Profile? = profile.value

    override fun setProfile(profile: Profile?) {
        this.profile.value = profile
    }

    /** Emits the profile known now, then each change. */
    override fun profileChanges(): Flow<Profile?> = profile

    override fun updateProfile() = updateProfileWithCallback(onSuccess = {}, onError = {})

    override fun updateProfileWithCallback(onSuccess: () -> Unit, onError: () -> Unit) {
        scope.launch {
            when (val response = registrationApi.getProfile(code = null, backupCode = null)) {
                is ApiResponse.Success -> {
                    setProfile(response.data)
                    onSuccess()
                }
                is ApiResponse.Error -> {
                    Logger.error("Profile refresh failed: $response")
                    onError()
                }
            }
        }
    }

    override fun removeProfile() = setProfile(null)
}
