/*
 * Stand-in for the Garsavex identity-verification SDK's Result (com.garsavex.Result), which no
 * registry serves: the outcome of a verification session, read back from the result intent.
 */
package com.garsavex

import android.content.Intent

/** How a verification session ended. */
class Result(val status: Status) {

    enum class Status {
        DONE,
        CANCELED,
        ERROR
    }

    override fun toString() = "Result(status=$status)"

    companion object {
        internal const val EXTRA_STATUS = "com.garsavex.EXTRA_STATUS"

        /**
         * A missing intent or status (the user left with Back, or the screen was killed) counts as
         * CANCELED, as nothing was finished.
         */
        @JvmStatic
        fun fromResultIntent(intent: Intent?): Result {
            val status = intent?.getStringExtra(EXTRA_STATUS)
                ?.let { name -> Status.values().firstOrNull { it.name == name } }
            return Result(status ?: Status.CANCELED)
        }
    }
}
