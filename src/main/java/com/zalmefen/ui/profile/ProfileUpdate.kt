package com.zalmefen.ui.profile

import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update
import com.zalmefen.ui.navigation.NavigationTarget
import com.zalmefen.ui.profile.ProfileScreen.E
import com.zalmefen.ui.profile.ProfileScreen.F
import com.zalmefen.ui.profile.ProfileScreen.M
import com.zalmefen.ui.settings.SettingsSection

/**
 * The profile screen's transitions. The menu is rebuilt (F.LoadOptions) whenever something it
 * depends on changes: the profile or the blocked-card mark.
 */
object ProfileUpdate : Update<M, E, F> {

    @Suppress("ComplexMethod")
    override fun update(model: M, event: E): Next<M, F> = when (event) {
        E.OnCloseClicked -> dispatch(setOf(F.GoBack))
        E.OnChangeEmailClicked -> noChange()
        E.OnGarsavexKycRequested, E.OnUpgradeLimitsClicked -> dispatch(setOf(F.OpenGarsavexSdk))
        is E.OnVerifyProfileClicked -> dispatch(setOf(F.GoToKyc(event.kycFlow)))
        E.OnVerificationMoreInfoClicked -> dispatch(setOf(F.ShowInfoDialog(model.profile?.kycStatus)))
        E.OnVerificationDeclinedInfoClicked -> dispatch(setOf(F.ShowDeclinedInfoDialog))
        E.OnContactSupportClicked -> dispatch(setOf(F.GoToContactSupport))
        E.OnLogoutClicked ->
            if (model.isLoggingOut) noChange() else next(model.copy(isLoggingOut = true), setOf(F.OnLogoutRequested))
        E.OnLogoutSuccess -> next(model.copy(isLoggingOut = false), setOf(F.GoToHome(showLogoutMessage = true)))
        is E.OnLogoutError -> next(
            model.copy(isLoggingOut = false),
            setOf(F.ShowRokWalletToast(event.message, NavigationTarget.PelbeNiaToast.Type.ERROR))
        )
        is E.OnKycActivityResultReceived -> onKycResult(event)
        is E.OnOptionClicked -> onOptionClicked(model, event.option)
        is E.OnOptionsLoaded -> next(model.copy(items = event.options))
        is E.OnProfileDataLoaded -> model.copy(isLoading = false, profile = event.profile).let {
            next(it, setOf(F.LoadOptions(it)))
        }
        is E.OnProfileDataLoadFailed -> model.copy(isLoading = false, profile = null).let {
            next(it, setOf(F.LoadOptions(it)))
        }
        is E.OnPaymentMethodsLoaded -> model.copy(
            hasBlockedPaymentCard = event.paymentMethods.any { it is PaymentInstrument.Card && !it.isActive }
        ).let { next(it, setOf(F.LoadOptions(it))) }
    }

    private fun onOptionClicked(model: M, option: ProfileOption): Next<M, F> = when (option) {
        ProfileOption.SECURITY_SETTINGS -> dispatch(setOf(F.GoToSettings(SettingsSection.SECURITY)))
        ProfileOption.PREFERENCES -> dispatch(setOf(F.GoToSettings(SettingsSection.PREFERENCES)))
        ProfileOption.LOGOUT -> dispatch(setOf(F.Logout))
        ProfileOption.PAYMENT_METHOD -> dispatch(setOf(F.GoToPaymentMethod))
        ProfileOption.LIMITS -> model.profile?.let { dispatch<M, F>(setOf(F.GoToLimitsScreen(it))) } ?: noChange()
    }

    /** KYC says where the user wants to go once it closes; home is where the profile came from. */
    private fun onKycResult(event: E.OnKycActivityResultReceived): Next<M, F> =
        when (KycActivityResultHandler().handleResult(event.result, event.intent)) {
            KycActivityResultHandler.Result.OPEN_BUY -> dispatch(setOf(F.GoToBuy()))
            KycActivityResultHandler.Result.OPEN_BUY_ACH -> dispatch(setOf(F.GoToBuy(BuyScreenType.FUND_WITH_ACH)))
            KycActivityResultHandler.Result.OPEN_RECEIVE -> dispatch(setOf(F.GoToReceiveAssetSelection))
            KycActivityResultHandler.Result.OPEN_SUPPORT -> dispatch(setOf(F.GoToContactSupport))
            KycActivityResultHandler.Result.OPEN_HOME -> dispatch(setOf(F.GoToHome(showLogoutMessage = false)))
            null -> noChange()
        }
}
