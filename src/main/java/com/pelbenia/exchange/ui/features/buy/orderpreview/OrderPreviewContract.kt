package com.pelbenia.exchange.ui.features.buy.orderpreview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AchType
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.exchange.data.model.AvailablePaymentMethods
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.garsavex.Result
import java.math.BigDecimal

/**
 * The order before it is placed: amounts, fees and total, the card's CVV or the bank transfer
 * speed, and the terms. Confirming asks for the PIN, then creates the order; the server may ask
 * for a second factor or a liveness check first.
 */
interface OrderPreviewContract {

    data class State(
        val paymentInstrument: PaymentInstrument,
        val cryptoCurrency: String,
        val purchasedFiatAmount: BigDecimal,
        /** Normal ACH, or instant ACH for a fee; ignored for cards. */
        val screenType: AchType = AchType.NORMAL,
        /** Something blocks the screen (order, liveness status). */
        val isLoading: Boolean = false,
        /** The confirm button waits for an answer. */
        val loading: Boolean = false,
        /** A liveness check is running in the identity SDK. */
        val livenessCheck: Boolean = false,
        val termsAccepted: Boolean = false,
        val cvv: String = "",
    ) : PelbeNiaContract.State {
        val isCard get() = paymentInstrument is PaymentInstrument.Card

        /** A card needs its 3 or 4 digit CVV; every order needs the terms accepted. */
        val confirmEnabled: Boolean
            get() = termsAccepted && !isLoading && !loading && (!isCard || cvv.length in 3..4)
    }

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        object DismissClicked : Event()
        object ConfirmClicked : Event()
        object InstantAchConfirmed : Event()
        object CreditInfoClicked : Event()
        object NetworkInfoClicked : Event()
        object SecurityCodeInfoClicked : Event()
        object TermsAndConditionsClicked : Event()
        data class TermsChanged(val accepted: Boolean) : Event()
        data class CvvChanged(val cvv: String) : Event()
        data class SegmentedButtonClicked(val achType: AchType) : Event()
        data class UserAuthenticationResult(val succeeded: Boolean) : Event()
        data class TwoFactorConfirmationResultReceived(val result: ConfirmTwoFactorActionHandler.Result?) : Event()
        data class GarsavexResultReceived(val result: Result) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()
        object Dismiss : Effect()
        object RequestUserAuthentication : Effect()
        object TimeoutScreen : Effect()
        data class ShowInstantAchConfirmation(val description: String) : Effect()
        data class ShowInfoDialog(
            @DrawableRes val icon: Int? = null,
            @StringRes val title: Int,
            @StringRes val description: Int,
        ) : Effect()
        data class PaymentProcessing(
            val paymentInstrument: PaymentInstrument,
            val paymentReference: String? = null,
            val redirectUrl: String? = null,
            val availablePaymentMethods: AvailablePaymentMethods,
            val isInstantAch: Boolean,
            val status: LivenessCheckStatus = LivenessCheckStatus.NONE,
        ) : Effect()
        data class TwoFactorVerification(
            val handler: ConfirmTwoFactorActionHandler,
            val authType: TwoFactorAuthType,
        ) : Effect()
        data class OpenGarsavexSdk(val url: String) : Effect()
    }
}
