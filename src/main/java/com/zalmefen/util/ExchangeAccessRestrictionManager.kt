/*
 * Decides whether the current user may open the buy, sell, swap or profile screens. Each public
 * method reads the profile from ProfileManager and picks the matching per-feature permission from
 * it. It hands both to verifyAccess, which runs the gating checks in a fixed order and returns the
 * first failure as an AccessResult subtype. When the feature itself is denied, the reason stored
 * on that feature's access rights is turned into a Restriction.
 */
package com.zalmefen.util

import com.zalmefen.ui.featureunavailable.FeatureUnavailableController.Feature
import com.zalmefen.ui.featureunavailable.FeatureUnavailableController.Restriction
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.model.isBuyAchAllowed
import com.pelbenia.network.registration.model.isBuyCardAllowed
import com.pelbenia.network.registration.model.isNotVerified
import com.pelbenia.network.registration.model.isRegistrationNeeded
import com.pelbenia.network.registration.model.isSellAllowed
import com.pelbenia.network.registration.model.isSwapAllowed
import com.pelbenia.network.registration.type.AccessRestrictionReason
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.utils.UpdateAppManager

class ExchangeAccessRestrictionManager(
    private val profileManager: ProfileManager,
    private val updateAppManager: UpdateAppManager
) {

    /**
     * Both when expressions cover every BuyScreenType value, so adding a new screen type stops
     * compilation until both a permission check and a Feature are chosen for it.
     */
    fun verifyBuyAccess(hasInternet: Boolean, buyScreenType: BuyScreenType): AccessResult {
        val profile = profileManager.getProfile()

        val isAllowed = when (buyScreenType) {
            BuyScreenType.FUND_WITH_ACH -> profile.isBuyAchAllowed()
            BuyScreenType.BUY_WITH_CARD -> profile.isBuyCardAllowed()
        }

        val feature = when (buyScreenType) {
            BuyScreenType.FUND_WITH_ACH -> Feature.BUY_ACH
            BuyScreenType.BUY_WITH_CARD -> Feature.BUY_CARD
        }

        return verifyAccess(
            profile = profile,
            hasInternet = hasInternet,
            feature = feature,
            isFunctionalityAllowed = isAllowed
        )
    }

    fun verifySellAccess(hasInternet: Boolean): AccessResult {
        val profile = profileManager.getProfile()
        return verifyAccess(
            profile = profile,
            hasInternet = hasInternet,
            feature = Feature.SELL,
            isFunctionalityAllowed = profile.isSellAllowed()
        )

    }

    fun verifySwapAccess(hasInternet: Boolean): AccessResult {
        val profile = profileManager.getProfile()
        return verifyAccess(
            profile = profile,
            hasInternet = hasInternet,
            feature = Feature.SWAP,
            isFunctionalityAllowed = profile.isSwapAllowed()
        )
    }

    /**
     * No permission flag is passed, so isFunctionalityAllowed stays true and this never returns
     * NotAvailable. isFunctionalityProfile skips the app-update check, and BUY_CARD is never read
     * on this path.
     */
    fun verifyProfileAccess(hasInternet: Boolean): AccessResult {
        val profile = profileManager.getProfile()
        return verifyAccess(
            profile = profile,
            hasInternet = hasInternet,
            feature = Feature.BUY_CARD,
            isFunctionalityProfile = true
        )
    }


    /**
     * The checks run from most basic to most specific and the first one that fails wins. For
     * example, an unregistered user without internet gets RegistrationNeeded rather than
     * NoInternet, and a user who must update never sees that a feature is restricted.
     */
    private fun verifyAccess(
        profile: Profile?,
        hasInternet: Boolean,
        feature: Feature,
        isFunctionalityAllowed: Boolean = true,
        isFunctionalityProfile: Boolean = false
    ): AccessResult {
        // need registration
        if (profile.isRegistrationNeeded()) {
            return AccessResult.Restricted.RegistrationNeeded

            // email not verified
        } else if (profile.isNotVerified()) {
            return AccessResult.Restricted.AccountVerificationNeeded(profile!!.email)

            // no internet check
        } else if (!hasInternet) {
            return AccessResult.Restricted.NoInternet

            // app need to be updated
        } else if (!isFunctionalityProfile && updateAppManager.appUpdateRequired()) {
            // Reached only when the device is online and the call is not from the profile path, so
            // the profile screen stays reachable even when an update is required.
            return AccessResult.Restricted.AppNotUpdated

            // current functionality not allowed
        } else if (!isFunctionalityAllowed) {
            // The reason is read for the same feature whose permission flag was false; a missing
            // profile, access-rights entry or reason yields null.
            val restrictionReason = getRestrictionReason(profile, feature)
            // MANUALLY_CONFIGURED and UNKNOWN share the generic account restriction, and a null
            // reason is handled like KYC, so the user is shown as unverified.
            val restriction = when (restrictionReason) {
                AccessRestrictionReason.MANUALLY_CONFIGURED,
                AccessRestrictionReason.UNKNOWN -> Restriction.RestrictedAccount(feature)

                AccessRestrictionReason.COUNTRY -> Restriction.RestrictedCountry(feature)

                AccessRestrictionReason.STATE -> Restriction.RestrictedState(feature)

                AccessRestrictionReason.KYC -> Restriction.Unverified(feature)

                AccessRestrictionReason.GREY_LISTED_COUNTRY -> Restriction.GreyListedCountry(feature)

                null -> Restriction.Unverified(feature)
            }

            return AccessResult.Restricted.NotAvailable(restriction)

            // allowed ;)
        } else {
            return AccessResult.Allowed
        }
    }

    private fun getRestrictionReason(profile: Profile?, feature: Feature): AccessRestrictionReason? {
        return when (feature) {
            Feature.BUY_CARD -> profile?.accessRights?.buyCard?.restrictionReason
            Feature.BUY_ACH -> profile?.accessRights?.buyAch?.restrictionReason
            Feature.SWAP -> profile?.accessRights?.swap?.restrictionReason
            // SELL is read from the sellAch entry of the access rights.
            Feature.SELL -> profile?.accessRights?.sellAch?.restrictionReason
        }
    }

    /**
     * Callers branch on Allowed versus a Restricted subtype; because both levels are sealed, a
     * when over them can be exhaustive without an else branch.
     */
    sealed class AccessResult {

        object Allowed : AccessResult()

        sealed class Restricted : AccessResult() {

            /**
             * Device has not internet connection
             */
            object NoInternet : Restricted()

            /**
             * App needs to be updated
             */
            object AppNotUpdated : Restricted()

            /**
             * For trading services user it needs to be registered
             */
            object RegistrationNeeded : Restricted()

            /**
             * For trading services user needs to verify the email
             */
            data class AccountVerificationNeeded(val email: String) : Restricted()


            /**
             * Current functionality not available for this profile
             */
            data class NotAvailable(val reason: Restriction) : Restricted()

        }

    }

}
