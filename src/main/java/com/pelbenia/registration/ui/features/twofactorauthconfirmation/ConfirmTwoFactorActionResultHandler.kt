/*
 * Reads a ConfirmTwoFactorActionHandler.Result from an Intent's extras or a Bundle under the
 * extra_two_factor_confirmation_result key. It can also register a fragment result listener that
 * passes the parsed result on. The Intent overload forwards to the Bundle one, and a null Intent
 * or Bundle yields null.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

internal class ConfirmTwoFactorActionResultHandler(
    private val requestKey: Int,
) {
    fun parseResult(intent: Intent?): ConfirmTwoFactorActionHandler.Result? {
        return parseResult(intent?.extras)
    }

    fun parseResult(bundle: Bundle?): ConfirmTwoFactorActionHandler.Result? {
        return bundle?.let {
            // From API 33 the typed getParcelable is used. Older versions use the untyped call
            // with an as? cast, so a value of another type gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("extra_two_factor_confirmation_result", ConfirmTwoFactorActionHandler.Result::class.java)
            } else {
                it.getParcelable<Parcelable>("extra_two_factor_confirmation_result") as? ConfirmTwoFactorActionHandler.Result
            }
        }
    }

    fun registerListener(fragment: Fragment, callback: (ConfirmTwoFactorActionHandler.Result?) -> Unit) {
        // The listener key is requestKey as a string, so the sender must set its fragment result
        // under the same number.
        fragment.setFragmentResultListener(requestKey.toString()) { _, bundle ->
            callback(parseResult(bundle))
        }
    }
}
