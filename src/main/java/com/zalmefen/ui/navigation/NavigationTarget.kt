package com.zalmefen.ui.navigation

import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.network.registration.model.Profile
import com.zalmefen.ui.featureunavailable.FeatureUnavailableController
import com.zalmefen.ui.settings.SettingsSection

/**
 * Every place a shell screen can send the user. Screens only name the target; the navigator
 * decides whether it is a controller, an activity, a dialog or a gated exchange flow.
 */
sealed class NavigationTarget {
    object Back : NavigationTarget()
    object SupportPage : NavigationTarget()
    object PaymentMethod : NavigationTarget()
    object ReceiveAssetSelection : NavigationTarget()
    object GoToRegistration : NavigationTarget()
    object SignIn : NavigationTarget()
    object SetupTwoFactorAuth : NavigationTarget()
    object Sell : NavigationTarget()
    object Trade : NavigationTarget()
    object UserProfile : NavigationTarget()
    object Paymail : NavigationTarget()

    /** Shows where to send [currencyCode] to this wallet. */
    data class ReceiveAddress(val currencyCode: String) : NavigationTarget()

    data class Menu(val settingsSection: SettingsSection) : NavigationTarget()

    /** Confirming [email], as the access gate asks of a user whose e-mail awaits confirmation. */
    data class VerifyEmail(val email: String) : NavigationTarget()

    /**
     * Passes the access gate first, so the user may land on registration or the
     * feature-unavailable screen instead.
     */
    data class Buy(val type: BuyScreenType = BuyScreenType.BUY_WITH_CARD) : NavigationTarget()

    data class Home(val showLogoutMessage: Boolean = false) : NavigationTarget()

    data class GoToKyc(val kycFlow: KycFlow) : NavigationTarget()

    data class KycPendingVerification(val garsavexSessionUrl: String) : NavigationTarget()

    /**
     * The request code tells the two Garsavex flows apart when the result comes back.
     */
    data class GarsavexSdk(val sessionUrl: String, val requestCode: Int) : NavigationTarget()

    data class Limits(val profile: Profile) : NavigationTarget()

    data class ShowLimitsInfoDialog(
        val profile: Profile,
        val fiatCurrency: String
    ) : NavigationTarget()

    data class Signal(
        val headlineId: Int,
        val descriptionId: Int,
        val animationId: Int
    ) : NavigationTarget()

    /**
     * Either a literal message or a string resource id; the literal wins when both are given.
     */
    data class PelbeNiaToast(
        val type: Type,
        val message: String? = null,
        val messageId: Int? = null
    ) : NavigationTarget() {
        enum class Type { INFO, ERROR }
    }

    data class ShowInfoDialog(
        val iconId: Int? = null,
        val headlineRes: Int? = null,
        val descriptionRes: Int? = null,
        val showCancelButton: Boolean = true,
        val textColorId: Int? = null,
        val textStyle: Int? = null
    ) : NavigationTarget()

    data class BioAuthCompleted(val type: Type) : NavigationTarget() {
        enum class Type { SUCCESS, DECLINED }
    }

    data class FeatureUnavailable(
        val restriction: FeatureUnavailableController.Restriction,
        val feature: FeatureUnavailableController.Feature
    ) : NavigationTarget()
}
