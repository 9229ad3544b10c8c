/*
 * Wraps each call on a two-factor auth service so callers get an ApiResponse instead of an
 * exception. Each method builds a request object from its arguments where one is needed, awaits
 * the service, and wraps the result in ApiResponse.Success. Any Exception thrown along the way
 * goes to the response mapper together with the stored context. updateSettings alone inspects the
 * HTTP response itself, so a non-successful status becomes an error built from its error body
 * rather than from an exception. The class keeps no state beyond its three constructor
 * dependencies, so its calls need no particular order.
 */
package com.pelbenia.network.twofactorauth

import android.content.Context
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.twofactorauth.request.ConfirmAuthCodeRequest
import com.pelbenia.network.twofactorauth.request.ConfirmAuthUpdateCodeRequest
import com.pelbenia.network.twofactorauth.request.RequestEmailChallengeRequest
import com.pelbenia.network.twofactorauth.request.UpdateSettingsRequest
import com.pelbenia.network.twofactorauth.response.TwoFactorExchangeResponse
import com.pelbenia.network.twofactorauth.response.TwoFactorGetRecoveryCodesResponse
import com.pelbenia.network.twofactorauth.response.TwoFactorSettingsResponse
import com.pelbenia.network.twofactorauth.response.TwoFactorTotpResponse
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import okhttp3.ResponseBody

/**
 * The context is never used directly; it is only passed to the mapper so error results can be
 * built with it.
 */
class TwoFactorAuthApi(private val context: Context, private val service: TwoFactorAuthService,
                       private val responseMapper: PelbeNiaApiResponseMapper) {

    /**
     * Takes no arguments; the service result, possibly null, is returned unchanged inside Success.
     */
    suspend fun requestAuthMethodChange(): ApiResponse<ResponseBody?> {
        return try {
            ApiResponse.Success(service.requestAuthMethodChange())
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    /**
     * confirmTotpAuthSetup and disableTwoFactor wrap updateCode in the same
     * ConfirmAuthUpdateCodeRequest; only the service method called differs.
     */
    suspend fun confirmEmailAuthSetup(updateCode: String): ApiResponse<ResponseBody?> {
        return try {
            ApiResponse.Success(service.confirmEmailAuthSetup(ConfirmAuthUpdateCodeRequest(updateCode)))
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun requestEmailChallenge(email: String): ApiResponse<ResponseBody?> {
        return try {
            ApiResponse.Success(service.requestEmailChallenge(RequestEmailChallengeRequest(email)))
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    /**
     * This method returns a typed exchange response, where the other code-confirming calls return
     * a raw ResponseBody.
     */
    suspend fun validateAuthChangeCode(code: String): ApiResponse<TwoFactorExchangeResponse?> {
        return try {
            ApiResponse.Success(service.validateAuthChangeCode(ConfirmAuthCodeRequest(code)))
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun confirmTotpAuthSetup(updateCode: String): ApiResponse<TwoFactorTotpResponse?> {
        return try {
            ApiResponse.Success(service.confirmTotpAuthSetup(ConfirmAuthUpdateCodeRequest(updateCode)))
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    /**
     * validateAuthChangeCode uses the same ConfirmAuthCodeRequest wrapper for its code.
     */
    suspend fun validateTotpAuthCode(code: String): ApiResponse<ResponseBody?> {
        return try {
            ApiResponse.Success(service.validateTotpAuthCode(ConfirmAuthCodeRequest(code)))
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun getRecoveryCodes(): ApiResponse<TwoFactorGetRecoveryCodesResponse?> {
        return try {
            ApiResponse.Success(service.getRecoveryCodes())
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    /**
     * Yields the same response type as getRecoveryCodes, so callers can handle both results the
     * same way.
     */
    suspend fun resetRecoveryCodes(): ApiResponse<TwoFactorGetRecoveryCodesResponse?> {
        return try {
            ApiResponse.Success(service.resetRecoveryCodes())
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun getSettings(): ApiResponse<TwoFactorSettingsResponse?> {
        return try {
            ApiResponse.Success(service.getSettings())
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    /**
     * Success carries null because only the status matters here; the Nothing? type allows no other
     * value.
     */
    suspend fun updateSettings(sending: Boolean, buy: Boolean, achSell: Boolean): ApiResponse<Nothing?> {
        return try {
            val response = service.updateSettings(UpdateSettingsRequest(buy, sending, achSell))
            // A non-successful status does not throw in this path, so without this check an error
            // reply would be reported as Success.
            if (response.isSuccessful) {
                ApiResponse.Success(null)
            } else {
                // errorBody() may be null; the mapper receives it exactly as returned.
                responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
            }
        } catch (e: Exception) {
            // Handles exceptions thrown while building the request or awaiting the service, before
            // any response is available to inspect.
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

    suspend fun disableTwoFactor(updateCode: String): ApiResponse<ResponseBody?> {
        return try {
            ApiResponse.Success(service.disableTwoFactor(ConfirmAuthUpdateCodeRequest(updateCode)))
        } catch (e: Exception) {
            responseMapper.mapErrorToApiResponse(context, e)
        }
    }

}
