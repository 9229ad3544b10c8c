package com.pelbenia.common.ui.dialog

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Text of an [InfoDialog]; without the dismiss button it is closed by back or a tap outside.
 */
@Parcelize
data class InfoDialogArgs(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val showDismissButton: Boolean,
) : Parcelable
