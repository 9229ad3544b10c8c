package com.zalmefen.tools.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object Utils {
    /**
     * Closes the soft keyboard of the activity that the context belongs to, if one is open.
     */
    fun hideKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        val token = (activity.currentFocus ?: activity.window.decorView).windowToken
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }
}
