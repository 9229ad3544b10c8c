package com.zalmefen.ui.navigation

import androidx.core.os.bundleOf
import com.pelbenia.common.utils.RWAnalytics
import com.zalmefen.tools.security.BrdUserManager

/**
 * Reports each screen the navigator opens to product analytics, by the target's name.
 */
class NavigationTargetAnalyticImpl(
    private val brdUserManager: BrdUserManager,
    private val rwAnalytics: RWAnalytics
) {
    fun track(target: NavigationTarget) {
        rwAnalytics.reportEvent("GT_RW_Navigate_${target.javaClass.simpleName}", bundleOf())
    }
}
