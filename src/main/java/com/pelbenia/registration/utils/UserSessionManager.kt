package com.pelbenia.registration.utils

import android.content.Context
import android.content.Intent
import com.platform.tools.SessionHolder
import com.pelbenia.registration.ui.RegistrationActivity
import okhttp3.Response

/**
 * Watches backend answers for an expired session, so the user is asked to sign in again instead
 * of every later call failing.
 */
object UserSessionManager {

    private const val HTTP_UNAUTHORIZED = 401

    /**
     * A 401 on a call that carried a session means the backend no longer accepts it: the session
     * is dropped and the sign-in screen opens. A 401 without a session (a wrong password at
     * sign-in) is left to the caller.
     */
    fun checkIfSessionExpired(context: Context, response: Response) {
        if (response.code != HTTP_UNAUTHORIZED || SessionHolder.getSession().isDefaultSession) return
        SessionHolder.clear()
        context.startActivity(
            RegistrationActivity.getStartIntentForSignIn(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
