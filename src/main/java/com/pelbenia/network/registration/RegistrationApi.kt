/*
 * Wraps the registration and account calls of the service in suspend functions that return an
 * ApiResponse instead of throwing. Each method builds a request from nullable arguments, turning
 * null strings into empty ones, calls the service and wraps the result in Success. Any Exception
 * goes to the response mapper together with the context. Calls that return a raw response check
 * isSuccessful and hand a failed call's error body to the mapper. Sign-in and email verification
 * turn the sardine manager on after they succeed, and sign-out turns it off, so these calls drive
 * that manager's state.
 */
package com.pelbenia.network.registration

import android.content.Context
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.request.AssociateConfirmRequest
import com.pelbenia.network.registration.request.AssociateEmailRequest
import com.pelbenia.network.registration.request.ResetPasswordRequest
import com.pelbenia.network.registration.request.SetPasswordRequest
import com.pelbenia.network.registration.request.SignInRequest
import com.pelbenia.network.registration.request.UpdatePhoneNumberRequest
import com.pelbenia.network.registration.response.AssociateEmailResponse
import com.pelbenia.network.registration.response.SignInResponse
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.SardineManager
import okhttp3.ResponseBody
import java.util.Locale

/**
 * The context is used only when an error is mapped, and the mapper turns both thrown exceptions
 * and error bodies into the failure side of ApiResponse.
 */
class RegistrationApi(
    private val context: Context,
    private val service: RegistrationService,
    private val sardineManager: SardineManager,
    private val responseMapper: PelbeNiaApiResponseMapper
) {

    suspend fun getCountries(): ApiResponse<List<Country>?> {
        return try {
            // The two-letter language of the device's default locale is sent, for example "fr" on
            // a French locale, so the country list follows the device language.
            val language = Locale.getDefault().language
            // An absolute address is passed to the service together with the language, instead of
            // one set inside the service.
            val response =
                service.getCountries("https://api.wallet-service.example/blocksatoshi/one/kyc/countries", language)
            // The countries field may be null, which is why the result type allows a null list.
            ApiResponse.Success(response.countries)
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun register(
        email: String?, password: String?, captcha: String?, optInToPromos: Boolean, headers: Map<String, String>?
    ): ApiResponse<AssociateEmailResponse> {
        return try {
            // Null arguments become empty strings, so the request always holds non-null values and
            // the server decides how to treat empty ones.
            val request = AssociateEmailRequest(email.orEmpty(), password.orEmpty(), captcha.orEmpty(), optInToPromos)
            val response = service.register(headers.orEmpty(), request)
            // If data is null, the assertion throws inside the try, and the caller gets the
            // mapper's error result instead of a crash.
            ApiResponse.Success(response.data!!)
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun resetPassword(email: String?): ApiResponse<ResponseBody?> {
        return try {
            val request = ResetPasswordRequest(email.orEmpty())
            val response = service.resetPassword(request)
            // A completed call with a non-success status code does not throw, so it is checked
            // here and its error body is mapped.
            if (response.isSuccessful) {
                ApiResponse.Success(null)
            } else {
                responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
            }
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun setPassword(
        ts: String?,
        password: String?,
        code: String? = null,
        backupCode: String? = null,
    ): ApiResponse<ResponseBody?> {
        return try {
            // The ts argument fills the request's code field, while the method's own code argument
            // becomes secondFactorCode. The two second-factor values stay null unless the caller
            // passes them.
            val request = SetPasswordRequest(
                code = ts.orEmpty(),
                password = password.orEmpty(),
                secondFactorCode = code,
                secondFactorBackup = backupCode
            )
            val response = service.setPassword(request)
            if (response.isSuccessful) {
                ApiResponse.Success(null)
            } else {
                responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
            }
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun updatePhoneNumber(phone: String?): ApiResponse<ResponseBody?> {
        return try {
            val request = UpdatePhoneNumberRequest(phone.orEmpty())
            val response = service.updatePhoneNumber(request)
            if (response.isSuccessful) {
                ApiResponse.Success(null)
            } else {
                responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
            }
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun signIn(
        email: String?, password: String?, captcha: String?, headers: Map<String, String>?,
        code: String? = null,
        backupCode: String? = null,
    ): ApiResponse<SignInResponse> {
        return try {
            // The captcha value is sent in the token field, and the second-factor fields stay null
            // for a plain sign-in.
            val request = SignInRequest(
                email = email.orEmpty(),
                password = password.orEmpty(),
                token = captcha.orEmpty(),
                secondFactorCode = code,
                secondFactorBackup = backupCode
            )
            val response = service.signIn(headers.orEmpty(), request)
            // Runs only once service.signIn has returned without throwing, so a failed sign-in
            // leaves the manager untouched.
            sardineManager.turnOn()
            ApiResponse.Success(response.data!!)
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun signOut(): ApiResponse<ResponseBody?> {
        return try {
            val response = service.signOut()
            if (response.isSuccessful) {
                // The manager is turned off only after a successful sign-out, so a failed sign-out
                // leaves it in its current state.
                sardineManager.turnOff()
                ApiResponse.Success(null)
            } else {
                responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
            }
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun verifyEmail(token: String?): ApiResponse<ResponseBody?> {
        return try {
            val request = AssociateConfirmRequest(token.orEmpty())
            val response = service.verifyEmail(request)
            if (response.isSuccessful) {
                // As with sign-in, turnOn runs only when verification succeeds.
                sardineManager.turnOn()
                ApiResponse.Success(null)
            } else {
                responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
            }
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun resendEmailChallenge(): ApiResponse<ResponseBody?> {
        return try {
            val response = service.resendEmailChallenge()
            if (response.isSuccessful) {
                ApiResponse.Success(null)
            } else {
                responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
            }
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun getProfile(
        code: String?,
        backupCode: String?
    ): ApiResponse<Profile> {
        return try {
            // Unlike the other calls, code and backupCode are passed through as given, possibly
            // null, with no empty-string fallback.
            val profile = service.getProfile(code, backupCode)
            ApiResponse.Success(profile!!)
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun deleteProfile(): ApiResponse<Unit> {
        return try {
            // Any value the call returns is ignored, and success here only means that the call did
            // not throw.
            service.deleteProfile()
            ApiResponse.Success(Unit)
        }catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }
}
