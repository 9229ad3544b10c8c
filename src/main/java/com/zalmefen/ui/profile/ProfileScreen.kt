/*
 * Defines the profile screen's state, the events it can receive and the effects it can emit, all
 * nested in one object. M is the immutable state snapshot, E holds the inputs from the user and
 * from load or logout results, and F holds the outputs that ask for loading, logout or navigation.
 * Each F that implements NavigationEffect builds its navigationTarget once, when the effect is
 * created, from its own constructor values. M and OnOptionsLoaded both override toString so that
 * their item lists print as *** rather than their contents.
 */
package com.zalmefen.ui.profile

import android.content.Intent

import com.zalmefen.theme.R
import com.zalmefen.ui.ViewEffect
import com.zalmefen.ui.navigation.NavigationEffect
import com.zalmefen.ui.navigation.NavigationTarget
import com.zalmefen.ui.settings.SettingsSection
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.KycStatus

object ProfileScreen {
    /**
     * Immutable screen state that is replaced as a whole rather than changed in place. The default
     * instance is not loading, not logging out, has no profile and no blocked card, and holds an
     * empty item list.
     */
    data class M(
        val isLoading: Boolean = false,
        val isLoggingOut: Boolean = false,
        val profile: Profile? = null,
        val hasBlockedPaymentCard: Boolean = false,
        val items: List<ProfileItem> = listOf()
    ) {
        // items are masked in the string form
        override fun toString() =
            "M(isLoading=$isLoading, isLoggingOut=$isLoggingOut, profile=$profile, " +
                "hasBlockedPaymentCard=$hasBlockedPaymentCard, items=***)"

        companion object {
            /**
             * Returns M() with every field at its declared default, so it is equal to any other
             * default instance.
             */
            fun createDefault() = M()
        }
    }

    sealed class E {
        object OnCloseClicked : E()
        object OnChangeEmailClicked : E()
        object OnGarsavexKycRequested : E()
        data class OnVerifyProfileClicked(val kycFlow: KycFlow) : E()
        object OnUpgradeLimitsClicked : E()
        object OnVerificationMoreInfoClicked : E()
        object OnVerificationDeclinedInfoClicked : E()
        object OnContactSupportClicked : E()
        object OnLogoutClicked : E()
        object OnLogoutSuccess : E()
        data class OnLogoutError(val message: String) : E()
        /**
         * Carries the raw activity result code together with the Intent, which may be null when no
         * data came back.
         */
        data class OnKycActivityResultReceived(val result: Int, val intent: Intent?) : E()
        data class OnOptionClicked(val option: ProfileOption) : E()
        /**
         * As a data class it still compares options by content; only the string form is masked.
         */
        data class OnOptionsLoaded(val options: List<ProfileItem>) : E() {
            // options are masked in the string form
            override fun toString() = "OnOptionsLoaded(options=***)"
        }
        data class OnProfileDataLoaded(val profile: Profile) : E()
        /**
         * The message is nullable, so a failure can arrive without any text.
         */
        data class OnProfileDataLoadFailed(val message: String?) : E()
        data class OnPaymentMethodsLoaded(val paymentMethods: List<PaymentInstrument>) : E()
    }

    /**
     * Effects that implement NavigationEffect are routed by their navigationTarget; OpenGarsavexSdk
     * is a ViewEffect, and the rest carry no navigation target of their own.
     */
    sealed class F {
        /**
         * navigationTarget is declared in the class body, not the constructor, so the data class
         * equals, hashCode and toString use only section.
         */
        data class GoToSettings(val section: SettingsSection) : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.Menu = NavigationTarget.Menu(section)
        }

        /**
         * Carries a full snapshot of M taken when the effect is emitted, so later state changes do
         * not reach this effect.
         */
        data class LoadOptions(val model: M) : F()
        object LoadProfileData : F()
        object LoadPaymentMethods : F()
        object Logout : F()
        object OnLogoutRequested : F()
        /**
         * Implements ViewEffect instead of NavigationEffect, so it has no navigationTarget.
         */
        object OpenGarsavexSdk : F(), ViewEffect
        object GoBack : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.Back = NavigationTarget.Back
        }
        /**
         * With no argument the type is BUY_WITH_CARD, so GoToBuy() and
         * GoToBuy(BuyScreenType.BUY_WITH_CARD) are equal.
         */
        data class GoToBuy(val type: BuyScreenType = BuyScreenType.BUY_WITH_CARD) : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.Buy = NavigationTarget.Buy(type)
        }
        data class GoToHome(val showLogoutMessage: Boolean) : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.Home = NavigationTarget.Home(showLogoutMessage)
        }
        object GoToPaymentMethod : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.PaymentMethod = NavigationTarget.PaymentMethod
        }
        object GoToReceiveAssetSelection : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.ReceiveAssetSelection =
                NavigationTarget.ReceiveAssetSelection
        }
        object GoToContactSupport : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.SupportPage = NavigationTarget.SupportPage
        }
        data class GoToKyc(val kycFlow: KycFlow) : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.GoToKyc = NavigationTarget.GoToKyc(kycFlow)
        }
        data class GoToLimitsScreen(val profile: Profile) : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.Limits = NavigationTarget.Limits(profile)
        }
        /**
         * Only KYC_APPROVED selects the verified title and text. A null status or any other status
         * gets the why-verify texts, so ShowInfoDialog(null) opens the same dialog as an
         * unapproved status.
         */
        data class ShowInfoDialog(val status: KycStatus?) : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.ShowInfoDialog =
                if (status == KycStatus.KYC_APPROVED)
                    NavigationTarget.ShowInfoDialog(
                        null,
                        R.string.Account_VerifiedAccountTitle,
                        R.string.Account_VerifiedAccountText,
                        false
                    )
                else
                    NavigationTarget.ShowInfoDialog(
                        null,
                        R.string.Account_WhyVerify,
                        R.string.Account_VerifyAccountText,
                        false
                    )
        }
        /**
         * Uses named arguments to set an icon, description, text color and text style, and leaves
         * the remaining parameters at their defaults.
         */
        object ShowDeclinedInfoDialog : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.ShowInfoDialog = NavigationTarget.ShowInfoDialog(
                iconId = com.pelbenia.kyc.R.drawable.ic_kyc_rejected,
                descriptionRes = R.string.Account_idVerificationRejected_description,
                textColorId = R.color.light_text_03,
                textStyle = com.pelbenia.common.R.style.TextStyle_Body1
            )
        }
        data class ShowLimitsInfoDialog(
            val profile: Profile,
            val fiatCurrency: String
        ) : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.ShowLimitsInfoDialog =
                NavigationTarget.ShowLimitsInfoDialog(profile, fiatCurrency)
        }
        /**
         * The type defaults to INFO. The constructor takes message first, but
         * NavigationTarget.PelbeNiaToast takes type first, so the arguments are passed in reverse
         * order.
         */
        data class ShowRokWalletToast(
            val message: String,
            val type: NavigationTarget.PelbeNiaToast.Type = NavigationTarget.PelbeNiaToast.Type.INFO
        ) : F(), NavigationEffect {
            override val navigationTarget: NavigationTarget.PelbeNiaToast =
                NavigationTarget.PelbeNiaToast(type, message)
        }
    }
}
