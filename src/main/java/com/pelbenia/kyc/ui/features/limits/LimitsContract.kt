/*
 * Declares the limits screen's events, one-shot effects and immutable state. State picks which
 * stored limit to show: an express profile always reads the LIFETIME interval, and any other
 * profile reads WEEKLY or MONTHLY according to the selected screenType. getLimitTitle maps each
 * exchange type to a string resource, and the BUY_CARD label also depends on express status.
 */
package com.pelbenia.kyc.ui.features.limits

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.kyc.data.model.LimitsScreenType
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.registration.model.ExchangeLimit
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.model.getLimit
import com.pelbenia.network.registration.model.isCurrentStatusExpress
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.garsavex.Result

interface LimitsContract {

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        object IncreaseLimitsClicked : Event()
        data class SegmentedButtonClicked(val screenType: LimitsScreenType) : Event()
        data class GarsavexResultReceived(val result: Result) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        /**
         * Carries the session URL that the SDK is opened with.
         */
        data class OpenGarsavexSdk(val sessionUrl: String) : Effect()
        data class OpenVerificationPending(val sessionUrl: String) : Effect()
        object Back : Effect()
    }

    /**
     * loadingScreenVisible starts false, and garsavexSessionUrl starts null until a session URL is
     * stored.
     */
    data class State(
        val profile: Profile,
        val limits: List<ExchangeLimit>,
        val screenType: LimitsScreenType,
        val loadingScreenVisible: Boolean = false,
        val garsavexSessionUrl: String? = null,
    ) : PelbeNiaContract.State {

        /**
         * This value is recomputed from profile on every read, not cached.
         */
        val showExpressLimits: Boolean
            get() = profile.isCurrentStatusExpress()

        /**
         * For example, a non-express profile on MONTHLY asking for SWAP looks up
         * limits.getLimit(SWAP, MONTHLY). An express profile with the same request ignores
         * screenType and uses LIFETIME.
         */
        fun getLimit(exchangeType: ExchangeType) =
            if (showExpressLimits) this.limits.getLimit(exchangeType, ExchangeLimitInterval.LIFETIME)
            else when (screenType) {
                LimitsScreenType.WEEKLY -> this.limits.getLimit(exchangeType, ExchangeLimitInterval.WEEKLY)
                LimitsScreenType.MONTHLY -> this.limits.getLimit(exchangeType, ExchangeLimitInterval.MONTHLY)
            }

        fun getLimitTitle(exchangeType: ExchangeType) =
            when (exchangeType) {
                ExchangeType.SWAP -> R.string.HomeScreen_trade
                // Express profiles get a combined card-and-ACH label.
                ExchangeType.BUY_CARD -> if (showExpressLimits) {
                    R.string.Account_Limits_BuyWithCardAndACH
                } else {
                    R.string.Buy_BuyWithCardButton
                }
                ExchangeType.BUY_ACH -> R.string.Buy_buyWithAch
                // These types throw IllegalStateException through error().
                ExchangeType.INSTANT_ACH, ExchangeType.SELL_CARD, ExchangeType.UNKNOWN ->
                    error("This shouldn't be reached")
                ExchangeType.SELL_ACH -> R.string.Button_sell
            }
    }
}
