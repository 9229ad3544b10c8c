package com.zalmefen.logger

import android.util.Log

/**
 * The app's log, under one tag so its lines can be picked out of the system log.
 */
object Logger {
    private const val TAG = "Zalmefen"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String, error: Throwable? = null) {
        Log.e(TAG, message, error)
    }
}
