/*
 * Finishes sign-in after the user supplies a second factor. The handler keeps the email, password
 * and token from the first attempt, and when invoked with a code or backup code it repeats the
 * sign-in call with them. On success it stores the returned session key in SessionHolder as
 * VERIFIED; any error response goes to the base class's handleErrorResponse.
 */
package com.pelbenia.registration.ui.features.signin

import com.platform.tools.SessionHolder
import com.platform.tools.SessionState
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.pelbenia.registration.utils.RegistrationUtils
import kotlinx.parcelize.Parcelize
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

@Parcelize
class SignInTwoFactorHandler(
    private val email: String,
    private val password: String,
    private val token: String
) : ConfirmTwoFactorActionHandler(REQUEST_KEY) {
  override suspend fun invoke(
      injector: DKodein,
      secondFactorCode: String?,
      secondFactorBackup: String?
  ): Result {
    // Dependencies come from the injector passed in at call time, since the only fields this
    // parcelled class holds are the three strings.
    val registrationApi: RegistrationApi = injector.instance()
    val registrationUtils: RegistrationUtils = injector.instance()
    return when (
        val response =
            registrationApi.signIn(
                email,
                password,
                token,
                registrationUtils.getAssociateRequestHeaders(email, token),
                secondFactorCode,
                secondFactorBackup)) {
      is ApiResponse.Success -> {
        // A success without a body throws IllegalArgumentException instead of creating a session.
        val signInResponse = requireNotNull(response.data)

        SessionHolder.updateSession(signInResponse.sessionKey, SessionState.VERIFIED)
        Result.Success()
      }
      is ApiResponse.Error -> handleErrorResponse(response)
    }
  }

  companion object {
    const val REQUEST_KEY = 100001
  }
}
