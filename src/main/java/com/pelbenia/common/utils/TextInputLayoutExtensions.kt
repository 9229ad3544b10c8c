package com.pelbenia.common.utils

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.pelbenia.common.R

/**
 * Adds the show/hide password toggle.
 */
fun TextInputLayout.setupPasswordField() {
    endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
    endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_password_visibility_toggle)
}

/**
 * Marks the field as wrong (error frame and [errorIcon] at its end) or back to normal.
 */
fun TextInputLayout.showErrorState(
    showError: Boolean,
    @DrawableRes errorIcon: Int = R.drawable.ic_input_field_error,
) {
    showErrorFrame(showError)
    endIconMode = if (showError) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE
    if (showError) endIconDrawable = ContextCompat.getDrawable(context, errorIcon)
}

/**
 * Like [showErrorState], but the end icon stays the password toggle.
 */
fun TextInputLayout.showErrorStateForPasswordField(showError: Boolean) = showErrorFrame(showError)

private fun TextInputLayout.showErrorFrame(showError: Boolean) {
    editText?.setBackgroundResource(if (showError) R.drawable.bg_input_view_error else R.drawable.bg_input_view)
}
