/*
 * Declares the stateless model, the events and the effects for this screen. Both effects also
 * implement NavigationEffect: one targets back navigation, and the other holds a Buy target
 * created once, when the object initializes.
 */
package com.zalmefen.ui.bioauthlimitscompleted

import com.zalmefen.ui.navigation.NavigationEffect
import com.zalmefen.ui.navigation.NavigationTarget

object BioAuthLimitsCompletedScreen {
    object M
    sealed class E {
        object OnBackToHomeClicked : E()
        object OnTryAgainClicked : E()
        object OnBuyDigitalAssetsClicked : E()
    }

    sealed class F {
        object Dismiss : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.Back
        }

        object GoToBuy : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.Buy()
        }
    }
}
