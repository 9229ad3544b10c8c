/*
 * Runs an action with a second-factor code and turns failed API responses into a Parcelable
 * Result. Subclasses implement invoke, which gets the injector, the entered code and the backup
 * code, and returns one Result. handleErrorResponse gives them a shared mapping from
 * ApiResponse.Error to result cases. Each private extension below tests one error shape on
 * ApiResponse.Error.Api and returns false for any other error type.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmation

import android.os.Bundle
import android.os.Parcelable

import com.pelbenia.network.ApiResponse

import kotlinx.parcelize.Parcelize

import org.kodein.di.DKodein

/**
 * requestKey and isSendHandler are public properties, and nothing in this class reads them.
 */
abstract class ConfirmTwoFactorActionHandler(
    val requestKey: Int,
    val isSendHandler: Boolean = false,
) : Parcelable {

    sealed class Result : Parcelable {

        @Parcelize
        data class Success(val bundle: Bundle = Bundle.EMPTY) : Result()

        sealed class Failed(val response: ApiResponse.Error) : Result() {

            sealed class LivenessCheck {
                @Parcelize
                object Requested : Result()

                @Parcelize
                object Failed : Result()

                @Parcelize
                object LimitExceeded : Result()
            }

            @Parcelize
            data class InvalidCode(val attemptsLeft: Int) : Result()

            @Parcelize
            object Blocked : Result()

            @Parcelize
            object Default : Result()

            @Parcelize
            object TransactionRejected : Result()
        }

        @Parcelize
        object Canceled : Result()
    }

    fun handleErrorResponse(response: ApiResponse.Error): Result {
        // Branches are tried in order and the first match wins. Liveness codes 1001 to 1003 come
        // first, then the 401 and 500 message checks, and anything unmatched falls to Default.
        return when {
            response.isLivenessCheckRequested() -> Result.Failed.LivenessCheck.Requested
            response.isLivenessCheckLimitExceeded() -> Result.Failed.LivenessCheck.LimitExceeded
            response.livenessCheckFailed() -> Result.Failed.LivenessCheck.Failed
            // Blocked must come before the invalid-code test. The message "Invalid 2FA code,
            // account blocked" also contains "Invalid 2FA code", so an error with attemptsLeft set
            // would otherwise become InvalidCode.
            response.isAccountBlockedError() -> Result.Failed.Blocked
            response.isInvalidCodeError() -> {
                // isInvalidCodeError is true only for an Api error with a non-null
                // originalResponse.attemptsLeft, so the cast and both !! hold here. For example,
                // attemptsLeft 2 yields InvalidCode(2).
                Result.Failed.InvalidCode((response as ApiResponse.Error.Api).originalResponse!!.attemptsLeft!!)
            }
            response.isTransactionRejected() -> {
                Result.Failed.TransactionRejected
            }
            else -> Result.Failed.Default
        }
    }

    abstract suspend operator fun invoke(injector: DKodein, secondFactorCode: String?, secondFactorBackup: String?): Result
}

/**
 * Requires an exact message match, unlike the other checks, which use a case-insensitive contains.
 */
private fun ApiResponse.Error.isAccountBlockedError(): Boolean {
    return (this as? ApiResponse.Error.Api)?.run {
        code == "401" && message == "Invalid 2FA code, account blocked"
    } ?: false
}

private fun ApiResponse.Error.isInvalidCodeError(): Boolean {
    return (this as? ApiResponse.Error.Api)?.run {
        code == "401" && message.contains("Invalid 2FA code", ignoreCase = true) && originalResponse?.attemptsLeft != null
    } ?: false
}

private fun ApiResponse.Error.isTransactionRejected(): Boolean {
    return (this as? ApiResponse.Error.Api)?.run {
        code == "500" && message.contains("Your transaction has been declined", ignoreCase = true)
    } ?: false
}

/**
 * This check and livenessCheckFailed match on the code alone, whatever the message.
 */
private fun ApiResponse.Error.isLivenessCheckRequested(): Boolean {
    return (this as? ApiResponse.Error.Api)?.run {
        code == "1001"
    } ?: false
}

private fun ApiResponse.Error.livenessCheckFailed(): Boolean {
    return (this as? ApiResponse.Error.Api)?.run {
        code == "1002"
    } ?: false
}

/**
 * A 1003 error without this text returns false here and ends as Default.
 */
private fun ApiResponse.Error.isLivenessCheckLimitExceeded(): Boolean {
    return (this as? ApiResponse.Error.Api)?.run {
        code == "1003" && message.contains("Biometric authentication attempts reached", ignoreCase = true)
    } ?: false
}
