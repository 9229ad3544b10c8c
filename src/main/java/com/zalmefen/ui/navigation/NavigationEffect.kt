package com.zalmefen.ui.navigation

/**
 * An effect that only moves the user somewhere: the controller hands its target to the navigator.
 */
interface NavigationEffect {
    val navigationTarget: NavigationTarget
}
