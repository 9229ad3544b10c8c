/*
 * Re-fetches the user profile with a second-factor code or backup code and stores it in the shared
 * profile manager. The class is a ConfirmTwoFactorActionHandler created under its own request key.
 * It is Parcelable but holds no state, so its parcel payload is a single marker int that the
 * creator reads and throws away. Each invoke call resolves the profile manager and registration
 * API from the injector and maps the API response to a Result.
 */
package com.pelbenia.registration.ui.features

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class GetProfileTwoFactorHandler: ConfirmTwoFactorActionHandler(REQUEST_KEY) {

    companion object {
        /**
         * Passed to the base class constructor as this handler's key.
         */
        const val REQUEST_KEY = 100003

        @JvmField
        val CREATOR: Parcelable.Creator<GetProfileTwoFactorHandler> =
            object : Parcelable.Creator<GetProfileTwoFactorHandler> {
                override fun createFromParcel(parcel: Parcel): GetProfileTwoFactorHandler {
                    // Consumes the marker int from writeToParcel so the parcel's read position
                    // stays in step with what was written; its value is not checked.
                    parcel.readInt()
                    return GetProfileTwoFactorHandler()
                }

                override fun newArray(size: Int): Array<GetProfileTwoFactorHandler?> = arrayOfNulls(size)
            }
    }

    override suspend fun invoke(
        injector: DKodein,
        secondFactorCode: String?,
        secondFactorBackup: String?
    ): Result {
        val profileManager: ProfileManager = injector.instance()
        val repository: RegistrationApi = injector.instance()

        return when (val response = repository.getProfile(secondFactorCode, secondFactorBackup)) {
            is ApiResponse.Success -> {
                // A success with null data counts as a default failure, and the profile manager is
                // left unchanged.
                val profile = response.data ?: return Result.Failed.Default
                profileManager.setProfile(profile)

                Result.Success()
            }
            is ApiResponse.Error -> {
                // Error responses are mapped to a Result by the base class's handleErrorResponse.
                handleErrorResponse(response)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Must stay paired with the single readInt in createFromParcel.
        out.writeInt(1)
    }
}
