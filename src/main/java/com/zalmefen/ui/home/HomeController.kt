/*
 * Drives the home screen through a Mobius loop: it supplies the default model, update and init,
 * builds the effect handler from injected services, and turns clicks, options-sheet callbacks,
 * activity results and listener calls into events on eventConsumer. Rendering rebuilds the prompt
 * card only when its id changes, toggles the offline bar and sets the sheet's visibility, which a
 * ShowBuySellSheet view effect can also set directly. onCreateView sets the hidden starting states
 * and the sheet callback that render later adjusts.
 */
package com.zalmefen.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.garsavex.Result
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.exchange.ui.ExchangeActivity
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.registration.ui.RegistrationActivity
import com.zalmefen.databinding.ControllerHomeBinding
import com.zalmefen.tools.manager.PromptManager
import com.zalmefen.ui.BaseMobiusController
import com.zalmefen.ui.ViewEffect
import com.zalmefen.ui.bioauthlimitscompleted.BioAuthLimitsCompletedController
import com.zalmefen.ui.featureunavailable.FeatureUnavailableController
import com.zalmefen.ui.flowbind.clicks
import com.zalmefen.ui.home.HomeScreen.E
import com.zalmefen.ui.home.HomeScreen.F
import com.zalmefen.ui.home.HomeScreen.M
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import org.kodein.di.direct
import org.kodein.di.erased.instance

private const val NETWORK_MAINNET = "MAINNET"

private const val NETWORK_TESTNET = "TESTNET"

/**
 * The root screen: buy/sell (through the options sheet), trade, profile and menu, one prompt card
 * from [PromptManager], and the results the registration, KYC, exchange and Garsavex screens send
 * back. Feature-unavailable and bio-auth result screens pushed from here call back through their
 * listeners.
 */
class HomeController(
    args: Bundle? = null
) : BaseMobiusController<M, E, F>(args),
    FeatureUnavailableController.Listener,
    BioAuthLimitsCompletedController.Listener {

    /**
     * Stores the flag in the args bundle so defaultModel can read it back under the same key.
     */
    constructor(showLogoutMessage: Boolean) : this(bundleOf(EXTRA_SHOW_LOGOUT_MESSAGE to showLogoutMessage))

    /**
     * A missing or null flag means false, so the no-argument constructor starts without the logout
     * message.
     */
    override val defaultModel = M.createDefault(showLogoutMessage = arg<Boolean?>(EXTRA_SHOW_LOGOUT_MESSAGE) ?: false)
    override val update = HomeScreenUpdate
    override val init = HomeScreenInit

    /**
     * Resolved from the injector on each access rather than cached.
     */
    private val promptManager: PromptManager get() = direct.instance()

    /**
     * Builds a new handler every time it is read; requireNotNull throws if the controller has no
     * application context at that moment.
     */
    override val flowEffectHandler
        get() = createHomeScreenHandler(
            context = requireNotNull(applicationContext),
            profileManager = direct.instance(),
            promptManager = promptManager,
            brdUserManager = direct.instance(),
            kycApi = direct.instance(),
            twoFactorAuthApi = direct.instance(),
            getGarsavexSessionForKyc = direct.instance()
        )

    private val binding by viewBinding(ControllerHomeBinding::inflate)

    override fun onCreateView(view: View) {
        super.onCreateView(view)
        // Lets the container animate the prompt views that render adds and removes.
        binding.promptContainer.layoutTransition = promptManager.getPromptLayoutTransition()
        binding.testnetLabel.text = NETWORK_MAINNET
        // The label, loading view and options sheet start hidden; render decides the sheet's
        // visibility afterwards.
        binding.testnetLabel.isVisible = false
        binding.loadingView.root.isVisible = false
        binding.overlayExchangeOptions.isVisible = false
        binding.overlayExchangeOptions.setCallback(object : ExchangeOptionsOverlay.Callback {
            override fun onViewDismissed() = eventConsumer.accept(E.OnBuyBottomSheetDismissed)
            override fun onSellClicked() = eventConsumer.accept(E.OnSellClicked)
            override fun onBuyClicked(type: BuyScreenType) = eventConsumer.accept(E.OnBuyClicked(type))
        })
    }

    /**
     * Both the exchange layout and the exchange button emit the same event.
     */
    override fun bindView(modelFlow: Flow<M>): Flow<E> = merge(
        binding.exchangeLayout.clicks().map { E.OnExchangeClicked },
        binding.btnExchange.clicks().map { E.OnExchangeClicked },
        binding.tradeLayout.clicks().map { E.OnTradeClicked },
        binding.profileLayout.clicks().map { E.OnProfileClicked },
        binding.menuLayout.clicks().map { E.OnMenuClicked }
    )

    override fun M.render() {
        // Rebuilds only when the prompt id changed or nothing is shown: on the first render
        // previousModel is null, so any non-null id differs and its view is added; a later render
        // with the same id and a child present keeps the existing view. A null id just clears the
        // container.
        if (promptId != previousModel?.promptId || binding.promptContainer.childCount == 0) {
            binding.promptContainer.removeAllViews()
            promptId?.let { type ->
                binding.promptContainer.addView(
                    promptManager.getPromptView(type).getView(requireNotNull(activity), eventConsumer)
                )
            }
        }
        binding.notificationBar.isVisible = !hasInternet
        binding.overlayExchangeOptions.isVisible = isBuySellSheetVisible
    }

    /**
     * Only ShowBuySellSheet is handled; any other view effect is ignored here.
     */
    override fun handleViewEffect(effect: ViewEffect) {
        when (effect) {
            is F.ShowBuySellSheet -> binding.overlayExchangeOptions.isVisible = effect.visible
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Registration or sign-in counts as a verified email; any other result, such as a
            // cancel, sends CheckForPrompt instead.
            RegistrationActivity.REQUEST_CODE -> when (resultCode) {
                RegistrationActivity.RESULT_REGISTERED,
                RegistrationActivity.RESULT_SIGNED_IN -> eventConsumer.accept(E.OnEmailVerified)
                else -> eventConsumer.accept(E.CheckForPrompt)
            }
            KycActivityResultHandler.REQUEST_CODE ->
                eventConsumer.accept(E.OnKycActivityResultReceived(resultCode, data))
            // Result codes not listed here are ignored, as are request codes that no branch
            // matches.
            ExchangeActivity.REQUEST_CODE -> when (resultCode) {
                ExchangeActivity.RESULT_OPEN_MANAGE_ASSETS -> eventConsumer.accept(E.OnManageAssetsRequested)
                ExchangeActivity.RESULT_WALLET_DISABLED -> eventConsumer.accept(E.OnWalletDisabled)
                ExchangeActivity.RESULT_ACCESS_DENIED_SWAP,
                ExchangeActivity.RESULT_ACCESS_DENIED_SELL,
                ExchangeActivity.RESULT_ACCESS_DENIED_BUY_ACH,
                ExchangeActivity.RESULT_ACCESS_DENIED_BUY_CARD ->
                    eventConsumer.accept(E.OnAccessDenied(resultCode))
            }
            // Both Garsavex requests share one event that keeps the request code to tell them
            // apart and carries the result parsed from the returned intent.
            GARSAVEX_BIO_AUTH_REQUEST_CODE, GARSAVEX_KYC_REQUEST_CODE ->
                eventConsumer.accept(E.OnGarsavexResultReceived(requestCode, Result.fromResultIntent(data)))
        }
    }

    override fun onGarsavexKycRequested() = eventConsumer.accept(E.OnGarsavexKycRequested)

    override fun onTryAgainClicked() = eventConsumer.accept(E.OnBioAuthPromptClicked)

    companion object {
        const val EXTRA_SHOW_LOGOUT_MESSAGE = "show_logout_message"
    }
}
