/*
 * Sets a new password once the user has supplied a second factor. When invoked, it gets
 * RegistrationApi from the injector and calls setPassword with the stored code and password plus
 * the given second-factor values. Errors go to the inherited handleErrorResponse. The code and
 * password survive parcelling.
 */
package com.pelbenia.registration.ui.features.resetpassword

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class ResetPasswordTwoFactorHandler(
  private val code: String,
  private val password: String,
) : ConfirmTwoFactorActionHandler(REQUEST_KEY) {
  override suspend fun invoke(
    injector: DKodein,
    secondFactorCode: String?,
    secondFactorBackup: String?,
  ): Result {
    val api: RegistrationApi = injector.instance()
    return when (val result = api.setPassword(code, password, secondFactorCode, secondFactorBackup)) {
      is ApiResponse.Error -> handleErrorResponse(result)
      is ApiResponse.Success -> Result.Success()
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The write order must match createFromParcel, which reads code first and then password;
    // swapping one side would swap the two values.
    out.writeString(code)
    out.writeString(password)
  }

  companion object {
    /**
     * A constant key stays the same after the handler is rebuilt from a parcel.
     */
    const val REQUEST_KEY = 100002

    @JvmField
    val CREATOR = object : Parcelable.Creator<ResetPasswordTwoFactorHandler> {
      override fun createFromParcel(parcel: Parcel) = ResetPasswordTwoFactorHandler(
        code = parcel.readString()!!,
        password = parcel.readString()!!,
      )

      override fun newArray(size: Int) = arrayOfNulls<ResetPasswordTwoFactorHandler>(size)
    }
  }
}
