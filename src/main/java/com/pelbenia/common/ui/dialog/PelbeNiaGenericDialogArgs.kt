package com.pelbenia.common.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * What [PelbeNiaGenericDialog] shows and where it reports: the pressed button's [ButtonData.resEventId]
 * goes to [requestKey] under "result", together with [extras], so the caller gets back the data
 * it needs to act on the choice.
 */
@Parcelize
data class PelbeNiaGenericDialogArgs(
    val requestKey: String,
    @StringRes val resTitleId: Int,
    @StringRes val resMessageId: Int,
    val firstButton: ButtonData,
    val secondButton: ButtonData? = null,
    val extras: Bundle? = null,
) : Parcelable {

    @Parcelize
    data class ButtonData(
        @StringRes val resTextId: Int,
        val resEventId: String,
    ) : Parcelable
}
