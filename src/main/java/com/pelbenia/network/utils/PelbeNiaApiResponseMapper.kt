package com.pelbenia.network.utils

import android.content.Context
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.PelbeNiaApiResponse
import com.pelbenia.network.PelbeNiaApiResponseError
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Turns whatever a call failed with into an ApiResponse.Error. The server's error envelope
 * {"error":{"code","server_message","attempts_left"}} becomes an Api error with that code; codes
 * that the screens treat specially get their own Api subclass.
 */
class PelbeNiaApiResponseMapper(moshi: Moshi) {

    private val envelopeAdapter = moshi.adapter<PelbeNiaApiResponse<Any>>(
        Types.newParameterizedType(PelbeNiaApiResponse::class.java, Any::class.java)
    )

    /**
     * An HttpException still carries the server's error body: a call that returns its body
     * directly fails this way, and the codes in the body must reach the screens all the same.
     */
    fun mapErrorToApiResponse(context: Context, exception: Exception): ApiResponse.Error {
        // A cancelled caller is not a failed call: the cancellation goes on up.
        if (exception is CancellationException) throw exception
        if (exception is HttpException) {
            val response = exception.response()
            return mapErrorBody(response?.errorBody(), response?.code()?.toString(), exception.message())
        }
        return ApiResponse.Error.Internal()
    }

    fun mapErrorBodyToApiResponse(context: Context, errorBody: ResponseBody?): ApiResponse.Error =
        mapErrorBody(errorBody, null, null)

    private fun mapErrorBody(errorBody: ResponseBody?, httpCode: String?, httpMessage: String?): ApiResponse.Error {
        val error = try {
            errorBody?.string()?.let { envelopeAdapter.fromJson(it) }?.error
        } catch (e: Exception) {
            null
        }
        if (error == null) {
            // No envelope: the HTTP status stands in for the code, as the 404 check of the 2FA
            // settings expects.
            return if (httpCode != null) ApiResponse.Error.Api(httpCode, httpMessage.orEmpty(), null) else ApiResponse.Error.Internal()
        }
        return toApiError(error)
    }

    private fun toApiError(error: PelbeNiaApiResponseError): ApiResponse.Error.Api {
        val message = error.message.orEmpty()
        val twoFactorType = TwoFactorAuthType.values().firstOrNull { error.code == TWO_FACTOR_REQUIRED_PREFIX + it.name }
        return when {
            twoFactorType != null -> ApiResponse.Error.Api.TwoFactorRequired(twoFactorType, error.code, message, error)
            error.code == CODE_ACCESS_DENIED -> ApiResponse.Error.Api.AccessDenied(error.code, message, error)
            error.code == CODE_LIVENESS_LIMIT_EXCEEDED -> ApiResponse.Error.Api.LivenessCheckLimitExceeded(error.code, message, error)
            else -> ApiResponse.Error.Api(error.code, message, error)
        }
    }

    companion object {
        /**
         * A request that needs a second factor fails with "2FA_REQUIRED_EMAIL" or
         * "2FA_REQUIRED_AUTHENTICATOR": the suffix names the factor to ask for.
         */
        const val TWO_FACTOR_REQUIRED_PREFIX = "2FA_REQUIRED_"
        const val CODE_ACCESS_DENIED = "101"
        const val CODE_LIVENESS_LIMIT_EXCEEDED = "1003"
    }
}
