/*
 * Shows a screen explaining why a feature (buy by card, buy by ACH, swap or sell) can't be used,
 * based on a Restriction and the current user profile, and turns its two button clicks into screen
 * events. bindView turns clicks into events for FeatureUnavailableUpdate, and effects come back
 * through the flow effect handler or through handleViewEffect. render picks the icon, title,
 * subtitle and button labels from the restriction, the feature and the profile. The primaryEffect
 * and secondaryEffect getters repeat the same branches, so each button label matches the event
 * that button sends. The profile is read from ProfileManager again on each render and each click,
 * not kept in the model.
 */
package com.zalmefen.ui.featureunavailable

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.zalmefen.databinding.ControllerKycComingSoonBinding
import com.zalmefen.ui.BaseMobiusController
import com.zalmefen.ui.ViewEffect
import com.zalmefen.ui.flowbind.clicks
import com.pelbenia.common.utils.underline
import com.pelbenia.network.kyc.type.KycExpressStatus
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.model.isBuyCardAllowed
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.utils.UpdateAppManager
import java.io.Serializable
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FeatureUnavailableController(
        args: Bundle? = null
) : BaseMobiusController<FeatureUnavailableScreen.M, FeatureUnavailableScreen.E, FeatureUnavailableScreen.F>(args) {

    /**
     * The model carries no data, so the screen can't be drawn from the model alone; render reads
     * restriction, feature and profile instead.
     */
    override val defaultModel = FeatureUnavailableScreen.M

    /**
     * A getter, so each read builds a new FeatureUnavailableUpdate with an UpdateAppManager
     * resolved from the Kodein container at that moment.
     */
    override val update
        get() = FeatureUnavailableUpdate(direct.instance<UpdateAppManager>())

    /**
     * Also a getter, so each read creates a new handler.
     */
    override val flowEffectHandler
        get() = createFeatureUnavailableScreenHandler()

    /**
     * Packs both values into the args Bundle under the companion keys, and the fields below read
     * them back through arg.
     */
    constructor(
            restriction: Restriction,
            feature: Feature
    ) : this(bundleOf(EXTRA_RESTRICTION to restriction, EXTRA_FEATURE to feature))

    /**
     * Restriction and feature are stored separately. The subtitle branches on restriction.feature,
     * while the button labels and both effect getters branch on this feature field.
     */
    private val restriction: Restriction = arg(EXTRA_RESTRICTION)
    private val feature: Feature = arg(EXTRA_FEATURE)

    private val profileManager: ProfileManager by instance()
    private val binding by viewBinding(ControllerKycComingSoonBinding::inflate)

    override fun FeatureUnavailableScreen.M.render() {
        // The profile may be null. Both `isKycDeclined` and `isGarsavexNeeded` then return false, so
        // a null profile renders the non-declined variants.
        val profile = profileManager.getProfile()
        binding.ivIcon.setImageResource(
                when (restriction) {
                    is Restriction.Unverified -> {
                        // A declined profile swaps the upgrade icon for the rejected icon, but
                        // only for Unverified; the other restrictions always show the coming-soon
                        // icon.
                        if (isKycDeclined(profile)) {
                            com.pelbenia.kyc.R.drawable.ic_kyc_rejected
                        } else {
                            com.zalmefen.appcore.R.drawable.ic_upgrade_account
                        }
                    }
                    is Restriction.RestrictedCountry,
                    is Restriction.RestrictedState,
                    is Restriction.GreyListedCountry,
                    is Restriction.RestrictedAccount -> com.zalmefen.R.drawable.ic_coming_soon
                }
        )

        binding.tvTitle.setText(
                when (restriction) {
                    is Restriction.Unverified -> com.zalmefen.theme.R.string.Account_VerifyAccountTitle
                    is Restriction.RestrictedCountry -> com.zalmefen.theme.R.string.Buy_Ach_NotAvailableTitle
                    is Restriction.GreyListedCountry -> com.zalmefen.theme.R.string.Buy_Ach_NotAvailableTitle
                    is Restriction.RestrictedState -> com.zalmefen.theme.R.string.ComingSoon_title
                    is Restriction.RestrictedAccount -> com.zalmefen.theme.R.string.ComingSoon_SwapBuyTitle
                }
        )

        // Runs for every restriction type, not only Unverified: a declined profile on, say,
        // RestrictedCountry also hides the title and restyles the subtitle.
        if (isKycDeclined(profile)) {
            binding.toolbar.setTitleType(3)
            binding.toolbar.setTitle(
                    requireContext().getString(com.zalmefen.theme.R.string.Account_VerificationUnsuccessful_Title)
            )
            binding.tvTitle.visibility = View.GONE
            binding.tvSubtitle.setTextAppearance(com.pelbenia.common.R.style.TextStyle_Body1)
            binding.tvSubtitle.setTextColor(
                    ContextCompat.getColor(requireContext(), com.zalmefen.theme.R.color.light_text_03)
            )
        }

        binding.tvSubtitle.setText(
                when (restriction) {
                    is Restriction.Unverified -> {
                        if (isKycDeclined(profile)) {
                            com.zalmefen.theme.R.string.Account_idVerificationRejected_description
                        } else {
                            com.zalmefen.theme.R.string.Account_VerifyAccountDescription
                        }
                    }
                    is Restriction.RestrictedCountry -> when (restriction.feature) {
                        Feature.BUY_ACH -> com.zalmefen.theme.R.string.Buy_Ach_NotAvailableBody
                        Feature.SWAP -> com.zalmefen.theme.R.string.ComingSoon_FeatureUnavailable_Subtitle
                        Feature.BUY_CARD, Feature.SELL -> com.zalmefen.theme.R.string.Sell_NotAvailableBody
                    }
                    is Restriction.GreyListedCountry -> com.zalmefen.theme.R.string.Sell_NotAvailableBody
                    is Restriction.RestrictedState -> com.zalmefen.theme.R.string.ComingSoon_body
                    is Restriction.RestrictedAccount -> when (restriction.feature) {
                        Feature.BUY_ACH, Feature.BUY_CARD -> com.zalmefen.theme.R.string.ComingSoon_BuyDescription
                        Feature.SWAP -> com.zalmefen.theme.R.string.ComingSoon_SwapDescription
                        Feature.SELL -> com.zalmefen.theme.R.string.ComingSoon_SellDescription
                    }
                }
        )

        // Labels must line up with primaryEffect. RestrictedCountry with BUY_ACH and card buying
        // allowed shows the buy-with-card label and sends OnBuyWithCardClicked; any other
        // RestrictedCountry shows Back and sends OnBackToHomeClicked.
        binding.btnPrimary.setText(
                when (restriction) {
                    is Restriction.Unverified -> {
                        if (isKycDeclined(profile)) {
                            com.zalmefen.theme.R.string.Account_ContactUs
                        } else {
                            // Also shown when isGarsavexNeeded holds; in that case primaryEffect
                            // sends OnGarsavexKycRequested instead of OnVerifyClicked.
                            com.zalmefen.theme.R.string.VerifyAccount_Button
                        }
                    }
                    is Restriction.RestrictedCountry -> {
                        // The profile may be null here; isBuyCardAllowed is an extension called on
                        // the nullable profile and decides that case itself.
                        if (feature == Feature.BUY_ACH && profile.isBuyCardAllowed()) {
                            com.zalmefen.theme.R.string.Buy_BuyWithCardButton
                        } else {
                            com.zalmefen.theme.R.string.Button_Back
                        }
                    }
                    is Restriction.GreyListedCountry,
                    is Restriction.RestrictedState -> com.zalmefen.theme.R.string.Button_Back
                    is Restriction.RestrictedAccount -> com.zalmefen.theme.R.string.ComingSoon_buttons_backHome
                }
        )

        binding.btnSecondary.setText(
                when (restriction) {
                    is Restriction.Unverified -> {
                        if (isKycDeclined(profile)) {
                            com.zalmefen.theme.R.string.Button_TryLater
                        } else {
                            com.zalmefen.theme.R.string.Button_maybeLater
                        }
                    }
                    is Restriction.RestrictedCountry ->
                        if (feature == Feature.BUY_ACH && profile.isBuyCardAllowed()) {
                            com.zalmefen.theme.R.string.Swap_BackToHome
                        } else {
                            com.zalmefen.theme.R.string.ComingSoon_buttons_contactSupport
                        }
                    is Restriction.RestrictedState,
                    is Restriction.GreyListedCountry,
                    is Restriction.RestrictedAccount -> com.zalmefen.theme.R.string.ComingSoon_buttons_contactSupport
                }
        )
    }

    override fun bindView(
            modelFlow: Flow<FeatureUnavailableScreen.M>
    ): Flow<FeatureUnavailableScreen.E> {
        // The secondary button is styled as an underlined link and made visible each time the view
        // binds.
        binding.btnSecondary.underline()
        binding.btnSecondary.visibility = View.VISIBLE
        // The effect getters run inside map, so each click reads the profile again and picks the
        // event from the state at click time, not at bind time.
        return listOf(
                binding.btnPrimary.clicks().map { primaryEffect },
                binding.btnSecondary.clicks().map { secondaryEffect }
        ).merge()
    }

    override fun handleViewEffect(effect: ViewEffect) {
        when (effect) {
            is FeatureUnavailableScreen.F.OpenGarsavexSdk -> {
                // Listener is the target, the parent, or the previous controller in the backstack
                val listener = (targetController as? Listener)
                        ?: (parentController as? Listener)
                        ?: (router.backstack.dropLast(1).lastOrNull()?.controller as? Listener)
                // If no listener is found, the effect is dropped and this screen stays open. If
                // one is found, it is notified first and then this controller is popped.
                if (listener != null) {
                    listener.onGarsavexKycRequested()
                    router.popCurrentController()
                }
            }
            else -> super.handleViewEffect(effect)
        }
    }

    /**
     * Mirrors the primary button label branches in render, with one added case (Garsavex) that the
     * label does not show. Every restriction other than Unverified and RestrictedCountry sends
     * OnBackToHomeClicked.
     */
    private val primaryEffect: FeatureUnavailableScreen.E
        get() {
            val profile = profileManager.getProfile()
            return when (restriction) {
                is Restriction.Unverified -> {
                    // Declined is checked before `isGarsavexNeeded`, so `BLOCKED_ATTEMPTS_REACHED`
                    // leads to contact support. Plain `BLOCKED` with `KYC_INFO_PROVIDED` leads to
                    // Garsavex.
                    if (isKycDeclined(profile)) {
                        FeatureUnavailableScreen.E.OnContactSupportClicked
                    } else if (isGarsavexNeeded(profile)) {
                        FeatureUnavailableScreen.E.OnGarsavexKycRequested
                    } else {
                        FeatureUnavailableScreen.E.OnVerifyClicked
                    }
                }
                is Restriction.RestrictedCountry -> {
                    if (feature == Feature.BUY_ACH && profile.isBuyCardAllowed()) {
                        FeatureUnavailableScreen.E.OnBuyWithCardClicked
                    } else {
                        FeatureUnavailableScreen.E.OnBackToHomeClicked
                    }
                }
                else -> FeatureUnavailableScreen.E.OnBackToHomeClicked
            }
        }

    /**
     * Unverified always sends OnMaybeLater, whether declined or not, even though its label
     * switches between try later and maybe later.
     */
    private val secondaryEffect: FeatureUnavailableScreen.E
        get() {
            val profile = profileManager.getProfile()
            return when (restriction) {
                is Restriction.Unverified -> {
                    FeatureUnavailableScreen.E.OnMaybeLater
                }
                is Restriction.RestrictedCountry -> {
                    if (feature == Feature.BUY_ACH && profile.isBuyCardAllowed()) {
                        FeatureUnavailableScreen.E.OnBackToHomeClicked
                    } else {
                        FeatureUnavailableScreen.E.OnContactSupportClicked
                    }
                }
                else -> FeatureUnavailableScreen.E.OnContactSupportClicked
            }
        }

    /**
     * Worked case: kycStatus KYC_INFO_PROVIDED with express status COMPLETED or BLOCKED gives
     * true. A null profile fails the first comparison, and the && short-circuit lets the second
     * part use profile without a safe call.
     */
    private fun isGarsavexNeeded(profile: Profile?) =
            profile?.kycStatus == KycStatus.KYC_INFO_PROVIDED &&
                    (profile.expressKycStatus == KycExpressStatus.COMPLETED ||
                            profile.expressKycStatus == KycExpressStatus.BLOCKED)

    /**
     * True when either status signals a decline. Both checks use safe calls, so a null profile
     * gives false.
     */
    private fun isKycDeclined(profile: Profile?) =
            profile?.kycStatus == KycStatus.KYC2_DECLINED ||
                    profile?.expressKycStatus == KycExpressStatus.BLOCKED_ATTEMPTS_REACHED

    /**
     * Serializable so a Restriction can be put into the args Bundle. Each subclass carries the
     * Feature it restricts.
     */
    sealed class Restriction(val feature: Feature) : Serializable {
        class Unverified(feature: Feature) : Restriction(feature) {
            /**
             * Only Unverified compares by value: two Unverified(SWAP) objects are equal. The other
             * subclasses keep identity equality, so two separate RestrictedState(SWAP) objects are
             * not equal.
             */
            override fun equals(other: Any?): Boolean {
                return when (other) {
                    is Unverified -> other.feature == feature
                    else -> super.equals(other)
                }
            }

            override fun hashCode(): Int {
                // Mixes in the class hash, so the hash depends on both the feature and the
                // Unverified class.
                return Objects.hash(feature, javaClass.hashCode())
            }
        }
        class RestrictedState(feature: Feature) : Restriction(feature)
        class RestrictedCountry(feature: Feature) : Restriction(feature)
        class GreyListedCountry(feature: Feature) : Restriction(feature)
        class RestrictedAccount(feature: Feature) : Restriction(feature)
    }

    /**
     * Enum constants are Serializable, so a Feature can be stored directly in the args Bundle next
     * to its Restriction.
     */
    enum class Feature(val id: String) {
        BUY_CARD("buy_card"),
        BUY_ACH("buy_ach"),
        SWAP("swap"),
        SELL("sell")
    }

    /**
     * Implemented by a controller that can start the Garsavex KYC flow. handleViewEffect looks for
     * it and calls it before closing this screen.
     */
    interface Listener {
        fun onGarsavexKycRequested()
    }

    companion object {
        /**
         * Bundle keys shared by the secondary constructor and the arg reads of restriction and
         * feature.
         */
        const val EXTRA_RESTRICTION = "restriction"
        const val EXTRA_FEATURE = "feature"
    }
}
