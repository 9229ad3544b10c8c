/*
 * Carries a Result value from KycActivity back to its caller. getResultIntent packs it into an
 * Intent, and handleResult reads it out again.
 */
package com.pelbenia.kyc.ui

import android.app.Activity
import android.content.Intent
import android.os.Build

class KycActivityResultHandler {
    companion object {
        const val REQUEST_CODE = 1231
        const val EXTRA_RESULT = "extra_result"
    }

    /**
     * Returns null when the result code is not RESULT_OK, when data is null, or when the extra is
     * missing.
     */
    fun handleResult(resultCode: Int, data: Intent?): Result? {
        if (resultCode != Activity.RESULT_OK)
            return null

        return data?.run {
            // API 33 and later use the typed lookup; older versions cast the untyped extra and
            // yield null on mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializableExtra(EXTRA_RESULT, Result::class.java)
            else
                (getSerializableExtra(EXTRA_RESULT) as? Result)
        }
    }

    fun getResultIntent(result: Result): Intent = Intent().putExtra(EXTRA_RESULT, result)

    enum class Result { OPEN_BUY, OPEN_BUY_ACH, OPEN_HOME, OPEN_RECEIVE, OPEN_SUPPORT }
}
