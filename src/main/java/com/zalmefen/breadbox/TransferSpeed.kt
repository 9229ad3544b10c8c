package com.zalmefen.breadbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How soon the user wants a send included; the wallet's fee rate closest to [targetTime] is paid.
 * Parcelable because a pending send (SendTwoFactorHandler) is parcelled across the 2FA screen.
 */
@Parcelize
enum class TransferSpeed(val targetTime: Long) : Parcelable {
    ECONOMY(targetTime = 6 * 60 * 60_000L),
    REGULAR(targetTime = 60 * 60_000L),
    PRIORITY(targetTime = 10 * 60_000L)
}
