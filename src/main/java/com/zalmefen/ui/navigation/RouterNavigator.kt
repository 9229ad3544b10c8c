/*
 * Carries out navigation for one Mobius controller: navigateTo switches over every
 * NavigationTarget and picks how to show it. It reads the controller's router, context and DI
 * container each time. Controllers are pushed with this controller as their target, and the
 * registration, KYC and exchange activities are started for a result under each family's own
 * request code. Toasts and alert dialogs are built on the spot. Gated targets first ask
 * ExchangeAccessRestrictionManager, passing the current connectivity, and gated() either runs the
 * allowed action or redirects.
 */
package com.zalmefen.ui.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bluelinelabs.conductor.RouterTransaction
import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.exchange.ui.ExchangeActivity
import com.pelbenia.kyc.ui.KycActivity
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.kyc.utils.GarsavexResultContract
import com.pelbenia.registration.ui.RegistrationActivity
import com.pelbenia.registration.ui.features.updateapp.UpdateAppFlow
import com.pelbenia.registration.utils.UpdateAppManager
import com.zalmefen.logger.Logger
import com.zalmefen.theme.R
import com.zalmefen.tools.util.EmailTarget
import com.zalmefen.ui.BaseMobiusController
import com.zalmefen.ui.bioauthlimitscompleted.BioAuthLimitsCompletedController
import com.zalmefen.ui.featureunavailable.FeatureUnavailableController
import com.zalmefen.ui.home.HomeController
import com.zalmefen.ui.home.hasInternet
import com.zalmefen.ui.profile.ProfileController
import com.zalmefen.ui.receiveassetselection.ReceiveAssetSelectionController
import com.zalmefen.ui.settings.SettingsController
import com.zalmefen.ui.settings.SettingsSection
import com.zalmefen.ui.settings.paymail.PaymailController
import com.zalmefen.util.ExchangeAccessRestrictionManager
import com.zalmefen.util.ExchangeAccessRestrictionManager.AccessResult
import androidx.lifecycle.lifecycleScope
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.tools.util.TokenUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.erased.instance

/**
 * Turns a [NavigationTarget] into the real screen: a controller on the router, one of the
 * registration, KYC or exchange activities (started for a result, so it comes back to the
 * controller that asked), or a dialog. Exchange targets and the profile pass the access gate first;
 * the payment methods, reached from the profile, pass the profile's.
 */
class RouterNavigator(private val controller: BaseMobiusController<*, *, *>) {

    /**
     * These are getters, not fields, so the router and context are looked up from the controller
     * on every use and are never a copy taken at construction.
     */
    private val router get() = controller.router
    private val context get() = controller.requireContext()

    @Suppress("ComplexMethod", "LongMethod")
    fun navigateTo(target: NavigationTarget) {
        // Some branches need no helper. Home replaces the whole back stack with a new
        // HomeController. GarsavexSdk needs the activity, and requireNotNull throws if the
        // controller has none. A toast shows the literal message, else the resource string, else
        // empty text. The limits dialog prints one line per limit, with the amount written by
        // toPlainString so that no exponent appears, and it prints no lines when limits is null.
        when (target) {
            // With two or more controllers on the stack, this one is popped. At the root, the
            // activity finishes instead, and nothing happens if there is no activity.
            NavigationTarget.Back ->
                if (router.backstackSize > 1) router.popController(controller) else controller.activity?.finish()
            is NavigationTarget.Home ->
                router.setRoot(RouterTransaction.with(HomeController(target.showLogoutMessage)))
            NavigationTarget.SupportPage -> openSupportPage()
            NavigationTarget.PaymentMethod -> gated(accessManager().verifyProfileAccess(hasInternet())) {
                startExchange(ExchangeActivity.StartDestinations.Buy.PaymentMethod)
            }
            NavigationTarget.ReceiveAssetSelection -> push(ReceiveAssetSelectionController())
            is NavigationTarget.ReceiveAddress -> showReceiveAddress(target.currencyCode)
            NavigationTarget.Paymail -> push(PaymailController())
            // All three registration entries start under RegistrationActivity.REQUEST_CODE, so the
            // result comes back under one code whichever entry was used.
            NavigationTarget.GoToRegistration -> startRegistration(RegistrationActivity.getDefaultStartIntent(context))
            NavigationTarget.SignIn -> startRegistration(RegistrationActivity.getStartIntentForSignIn(context))
            NavigationTarget.SetupTwoFactorAuth -> startRegistration(RegistrationActivity.getStartIntentFor2FA(context))
            is NavigationTarget.Buy -> gated(accessManager().verifyBuyAccess(hasInternet(), target.type)) {
                // The same screen type goes both to the gate and to the exchange start
                // destination.
                startExchange(ExchangeActivity.StartDestinations.Buy.Default(screenType = target.type))
            }
            NavigationTarget.Sell -> gated(accessManager().verifySellAccess(hasInternet())) {
                // Sell always opens on the WITHDRAW_ACH screen type.
                startExchange(ExchangeActivity.StartDestinations.Sell.Default(screenType = SellScreenType.WITHDRAW_ACH))
            }
            NavigationTarget.Trade -> gated(accessManager().verifySwapAccess(hasInternet())) {
                startExchange(ExchangeActivity.StartDestinations.Swap.Default())
            }
            NavigationTarget.UserProfile -> gated(accessManager().verifyProfileAccess(hasInternet())) {
                push(ProfileController())
            }
            is NavigationTarget.Menu -> if (target.settingsSection == SettingsSection.PREFERENCES) {
                // PREFERENCES opens nothing and is only logged; every other section pushes a
                // SettingsController.
                Logger.debug("No settings screen for ${target.settingsSection}")
            } else {
                push(SettingsController(target.settingsSection))
            }
            is NavigationTarget.VerifyEmail ->
                startRegistration(RegistrationActivity.getStartIntentForVerifyEmail(context, target.email))
            is NavigationTarget.GoToKyc -> startKyc(KycActivity.getDefaultStartIntent(context, target.kycFlow))
            is NavigationTarget.KycPendingVerification ->
                startKyc(KycActivity.getStartIntentForPendingVerification(context, target.garsavexSessionUrl))
            is NavigationTarget.Limits -> startKyc(KycActivity.getStartIntentForLimits(context, target.profile))
            is NavigationTarget.GarsavexSdk -> controller.startActivityForResult(
                GarsavexResultContract().createIntent(requireNotNull(controller.activity), target.sessionUrl),
                target.requestCode
            )
            is NavigationTarget.BioAuthCompleted -> push(BioAuthLimitsCompletedController(target.type))
            is NavigationTarget.FeatureUnavailable ->
                push(FeatureUnavailableController(target.restriction, target.feature))
            is NavigationTarget.PelbeNiaToast -> Toast.makeText(
                context,
                target.message ?: target.messageId?.let(context::getString).orEmpty(),
                Toast.LENGTH_LONG
            ).show()
            is NavigationTarget.ShowInfoDialog -> showInfoDialog(target)
            is NavigationTarget.Signal -> AlertDialog.Builder(context)
                .setTitle(target.headlineId)
                .setMessage(target.descriptionId)
                .setPositiveButton(R.string.Button_ok, null)
                .show()
            is NavigationTarget.ShowLimitsInfoDialog -> AlertDialog.Builder(context)
                .setTitle(R.string.Account_Limits)
                .setMessage(
                    target.profile.limits.orEmpty().joinToString("\n") {
                        "${it.type} ${it.interval}: ${it.limit.toPlainString()} ${target.fiatCurrency}"
                    }
                )
                .setPositiveButton(R.string.Button_ok, null)
                .show()
        }
    }

    /**
     * Applies the gate's answer: only Allowed runs [onAllowed]; every restriction sends the user
     * where it can be lifted.
     */
    private fun gated(result: AccessResult, onAllowed: () -> Unit) {
        // Allowed is the only branch that runs onAllowed. NotAvailable pushes the
        // feature-unavailable screen for the feature named by its reason, whatever feature was
        // asked for.
        when (result) {
            AccessResult.Allowed -> onAllowed()
            AccessResult.Restricted.RegistrationNeeded ->
                startRegistration(RegistrationActivity.getDefaultStartIntent(context))
            is AccessResult.Restricted.AccountVerificationNeeded ->
                startRegistration(RegistrationActivity.getStartIntentForVerifyEmail(context, result.email))
            // Re-enters navigateTo with an info dialog that has only an OK button.
            AccessResult.Restricted.NoInternet ->
                navigateTo(
                    NavigationTarget.ShowInfoDialog(
                        headlineRes = R.string.Alert_noInternet,
                        descriptionRes = R.string.ErrorMessages_CheckInternet,
                        showCancelButton = false
                    )
                )
            // The force flag is read from UpdateAppManager at the moment the restriction is hit.
            AccessResult.Restricted.AppNotUpdated -> startRegistration(
                RegistrationActivity.getStartIntentForUpdateApp(
                    context,
                    UpdateAppFlow.EXCHANGE,
                    controller.direct.instance<UpdateAppManager>().isForceUpdate
                )
            )
            is AccessResult.Restricted.NotAvailable ->
                push(FeatureUnavailableController(result.reason, result.reason.feature))
        }
    }

    /**
     * The manager is fetched from the controller's Kodein container on each call rather than held.
     */
    private fun accessManager(): ExchangeAccessRestrictionManager = controller.direct.instance()

    /**
     * Read at navigation time, so the gate sees connectivity as it is now; the answer is false
     * when there is no active network.
     */
    private fun hasInternet(): Boolean = context.hasInternet()

    private fun push(target: com.bluelinelabs.conductor.Controller) {
        // Links the new controller back to this one as its Conductor target controller before it
        // is pushed.
        target.targetController = controller
        router.pushController(RouterTransaction.with(target))
    }

    /**
     * Each activity family has its own request code, so a returning result can be matched to
     * registration, KYC or exchange.
     */
    private fun startRegistration(intent: Intent) =
        controller.startActivityForResult(intent, RegistrationActivity.REQUEST_CODE)

    private fun startKyc(intent: Intent) =
        controller.startActivityForResult(intent, KycActivityResultHandler.REQUEST_CODE)

    private fun startExchange(destination: ExchangeActivity.StartDestinations) =
        controller.startActivityForResult(
            ExchangeActivity.getStartIntent(context, destination),
            ExchangeActivity.REQUEST_CODE
        )

    private fun openSupportPage() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${EmailTarget.SUPPORT_TEAM.address}"))
        // If no app can handle mailto, the error is logged and the user sees nothing.
        try {
            controller.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error("No mail app for the support page", e)
        }
    }

    /** The wallet's receiving address for [currencyCode], as the wallet core gives it. */
    private fun showReceiveAddress(currencyCode: String) {
        val breadBox = controller.direct.instance<BreadBox>()
        // Returns silently when the activity is not a LifecycleOwner. Otherwise the coroutine runs
        // in the activity's lifecycleScope and is cancelled along with it.
        val scope = controller.activity as? androidx.lifecycle.LifecycleOwner ?: return
        scope.lifecycleScope.launch {
            // Waits only for the wallet flow's first value, then stops collecting.
            val wallet = breadBox.wallet(currencyCode).first()
            // The dialog is titled with the token's name, or with the code in capitals when
            // TokenUtil knows no such token, so btc shows as BTC.
            AlertDialog.Builder(context)
                .setTitle(TokenUtil.tokenForCode(currencyCode)?.name ?: currencyCode.uppercase())
                .setMessage(wallet.target.toString())
                .setPositiveButton(R.string.Button_ok, null)
                .show()
        }
    }

    private fun showInfoDialog(target: NavigationTarget.ShowInfoDialog) {
        val builder = AlertDialog.Builder(context)
        // Icon, title and message are set only when given, so a target with none of them shows
        // just the buttons.
        target.iconId?.let(builder::setIcon)
        target.headlineRes?.let(builder::setTitle)
        target.descriptionRes?.let(builder::setMessage)
        builder.setPositiveButton(R.string.Button_ok, null)
        // The cancel button is on by default and only closes the dialog.
        if (target.showCancelButton) builder.setNegativeButton(R.string.Button_cancel, null)
        val dialog = builder.show()
        // The color is applied after show(), because the dialog's message view can only be found
        // once the dialog is shown; the id must name a color resource.
        target.textColorId?.let {
            dialog.findViewById<android.widget.TextView>(android.R.id.message)
                ?.setTextColor(ContextCompat.getColor(context, it))
        }
    }
}
