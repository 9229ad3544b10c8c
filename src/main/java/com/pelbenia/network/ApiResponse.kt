/*
 * Models the outcome of an API call as a sealed hierarchy, so a `when` over it can be exhaustive.
 * Success carries the payload. Api errors keep the server code, the message and the parsed error
 * body, and they have subclasses for access denied, two-factor required and the liveness-check
 * limit. Internal errors carry only a string resource.
 */
package com.pelbenia.network

import androidx.annotation.StringRes
import com.zalmefen.theme.R
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType

sealed class ApiResponse<out T> {
    class Success<T>(val data: T) : ApiResponse<T>()

    sealed class Error : ApiResponse<Nothing>() {
        open class Api(
            val code: String?,
            val message: String,
            val originalResponse: PelbeNiaApiResponseError?,
        ) : Error() {

            class AccessDenied(
                code: String?,
                message: String,
                originalResponse: PelbeNiaApiResponseError?,
            ) : Api(code, message, originalResponse)

            class TwoFactorRequired(
                val authType: TwoFactorAuthType,
                code: String?,
                message: String,
                originalResponse: PelbeNiaApiResponseError?,
            ) : Api(code, message, originalResponse)

            class LivenessCheckLimitExceeded(
                code: String?,
                message: String,
                originalResponse: PelbeNiaApiResponseError?,
            ) : Api(code, message, originalResponse)
        }

        /**
         * Holds a string resource id rather than text, so the caller resolves it with a Context;
         * leaving it out gives the default error message.
         */
        class Internal(@StringRes val message: Int = R.string.ErrorMessages_default) : Error()
    }
}
