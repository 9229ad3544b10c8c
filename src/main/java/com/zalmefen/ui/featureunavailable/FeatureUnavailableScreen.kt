/*
 * Holds the model, effects and events for a screen shown when a feature is unavailable. The model
 * carries no state. Each effect except OpenGarsavexSdk is a NavigationEffect with a fixed target.
 * The events are user actions, and FeatureUnavailableUpdate turns each one into one of these
 * effects.
 */
package com.zalmefen.ui.featureunavailable

import com.zalmefen.ui.ViewEffect
import com.zalmefen.ui.navigation.NavigationEffect
import com.zalmefen.ui.navigation.NavigationTarget
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.kyc.data.model.KycFlow

object FeatureUnavailableScreen {

    /**
     * Object with no fields, so the model can't change between events.
     */
    object M

    sealed class F {
        /**
         * Navigates back; Consume, back-to-home and maybe-later all end here.
         */
        object Dismiss : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.Back
        }

        object ContactSupport : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.SupportPage
        }

        object BuyWithCard : F(), NavigationEffect {
            /**
             * The target always carries BUY_WITH_CARD, so this path can't pick another buy mode.
             */
            override val navigationTarget = NavigationTarget.Buy(BuyScreenType.BUY_WITH_CARD)
        }

        object Verify : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.GoToKyc(KycFlow.EXPRESS)
        }

        /**
         * Only effect that is a ViewEffect and not a NavigationEffect, so it carries no navigation
         * target.
         */
        object OpenGarsavexSdk : F(), ViewEffect
    }

    sealed class E {
        object OnBackToHomeClicked : E()

        object OnContactSupportClicked : E()

        object OnBuyWithCardClicked : E()

        object OnVerifyClicked : E()

        object OnGarsavexKycRequested : E()

        object OnMaybeLater : E()

        /**
         * Needs no model in the update step, unlike every other event.
         */
        object Consume : E()
    }
}
