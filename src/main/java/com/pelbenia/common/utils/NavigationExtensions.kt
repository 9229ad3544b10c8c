package com.pelbenia.common.utils

import android.app.Activity
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Goes back one screen, or closes [activity] when this is its first screen.
 */
fun NavController.popBackStackOrFinish(activity: Activity) {
    if (!popBackStack()) activity.finish()
}

fun NavController.isFragmentOnBackStack(@IdRes destinationId: Int): Boolean =
    try {
        getBackStackEntry(destinationId)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
