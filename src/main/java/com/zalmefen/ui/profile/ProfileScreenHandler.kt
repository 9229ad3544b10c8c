/*
 * Builds the Mobius effect handler for the profile screen, turning each effect subtype into events
 * fed back into the loop. Option loading and logout clicks map directly to one event each. Logout
 * requests, profile loading and payment-method loading run as flow transformers. A logout clears
 * local profile and session state only after the sign-out call succeeds.
 */
package com.zalmefen.ui.profile

import android.content.Context
import com.zalmefen.appcore.R
import com.zalmefen.theme.R as themeR
import com.platform.tools.SessionHolder
import com.pelbenia.common.R as commonR
import com.pelbenia.common.utils.successDataOrNull
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.model.isBuyCardAllowed
import com.pelbenia.network.registration.model.isCurrentStatusExpress
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.utils.ProfileManager
import drewcarlson.mobius.flow.flowTransformer
import drewcarlson.mobius.flow.subtypeEffectHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import okhttp3.ResponseBody

@Suppress("LongParameterList")
fun createProfileScreenHandler(
    context: Context,
    exchangeApi: ExchangeApi,
    profileManager: ProfileManager,
    registrationApi: RegistrationApi,
    exchangeTransactionsFetcher: ExchangeTransactionsFetcher,
) = subtypeEffectHandler<ProfileScreen.F, ProfileScreen.E> {
    addFunction<ProfileScreen.F.LoadOptions> {
        val items = context.loadItems(it)
        ProfileScreen.E.OnOptionsLoaded(items)
    }
    // No work happens here. The event is sent back so the loop can react, and the sign-out itself
    // runs only when an OnLogoutRequested effect reaches handleLogout.
    addFunction<ProfileScreen.F.Logout> {
        ProfileScreen.E.OnLogoutClicked
    }
    addTransformer(handleLogout(context, profileManager, registrationApi, exchangeTransactionsFetcher))
    addTransformer(handleLoadProfile(profileManager))
    addTransformer(handleLoadPaymentMethods(exchangeApi))
}

/**
 * The base list holds security, preferences and logout. Optional entries are inserted afterwards
 * by index, so the final order depends on which inserts ran.
 */
private fun Context.loadItems(effect: ProfileScreen.F.LoadOptions) = mutableListOf(
    ProfileItem(
        title = getString(themeR.string.MenuButton_security),
        optionId = ProfileOption.SECURITY_SETTINGS,
        icon = R.drawable.ic_security_settings
    ),
    ProfileItem(
        title = getString(themeR.string.Settings_preferences),
        optionId = ProfileOption.PREFERENCES,
        icon = R.drawable.ic_preferences
    ),
    ProfileItem(
        title = getString(themeR.string.Account_Logout),
        optionId = ProfileOption.LOGOUT,
        icon = R.drawable.ic_logout
    )
).apply {
    val profile = effect.model.profile

    // Payment methods always go first and are highlighted when the model reports a blocked payment
    // card.
    if (profile != null && profile.isBuyCardAllowed()) {
        this.add(
            0,
            ProfileItem(
                title = getString(themeR.string.Buy_PaymentMethods),
                optionId = ProfileOption.PAYMENT_METHOD,
                icon = commonR.drawable.ic_credit_card,
                isHighlighted = effect.model.hasBlockedPaymentCard
            )
        )
    }
    // Limits is inserted at index 1 after the payment entry may have been added. With both entries
    // the order is payment, limits, security, preferences, logout. With limits only it is
    // security, limits, preferences, logout.
    if (shouldShowLimitsButton(effect.model.profile)) {
        this.add(
            1,
            ProfileItem(
                title = getString(themeR.string.Account_Limits),
                optionId = ProfileOption.LIMITS,
                icon = commonR.drawable.ic_timelapse
            )
        )
    }
}

/**
 * A null profile gives false through the safe call. Otherwise limits must be non-null and the
 * profile must be KYC-approved or on express status.
 */
private fun shouldShowLimitsButton(profile: Profile?) =
    profile?.limits != null && (profile.kycStatus == KycStatus.KYC_APPROVED || profile.isCurrentStatusExpress())

private fun handleLogout(
    context: Context,
    profileManager: ProfileManager,
    registrationApi: RegistrationApi,
    exchangeTransactionsFetcher: ExchangeTransactionsFetcher,
) = flowTransformer<ProfileScreen.F.OnLogoutRequested, ProfileScreen.E> {
    // transformLatest cancels a pending signOut when a newer logout request arrives, so only the
    // latest response is mapped.
    it.transformLatest {
        emit(registrationApi.signOut())
    }.mapLatest { response: ApiResponse<ResponseBody?> ->
        when (response) {
            is ApiResponse.Success -> {
                // The profile, session and transactions are reset only on success. On any error
                // this local state is left as it was.
                profileManager.removeProfile()
                SessionHolder.clear()
                exchangeTransactionsFetcher.refreshData()
                // Internal errors carry a string resource id that is resolved through the context,
                // while Api errors pass their message on unchanged.
                ProfileScreen.E.OnLogoutSuccess
            }
            is ApiResponse.Error -> when (response) {
                is ApiResponse.Error.Api -> ProfileScreen.E.OnLogoutError(response.message)
                is ApiResponse.Error.Internal -> ProfileScreen.E.OnLogoutError(
                    context.getString(
                        response.message
                    )
                )
            }
        }
    }
}

private fun handleLoadProfile(profileManager: ProfileManager) =
    flowTransformer<ProfileScreen.F.LoadProfileData, ProfileScreen.E> {
        // Events come from profileChanges() rather than from the incoming effects, so every later
        // profile change also emits an event. A null profile is reported as a failure with no
        // reason.
        profileManager.profileChanges().mapLatest { profile ->
            if (profile == null) {
                ProfileScreen.E.OnProfileDataLoadFailed(null)
            } else {
                ProfileScreen.E.OnProfileDataLoaded(profile)
            }
        }
    }

private fun handleLoadPaymentMethods(exchangeApi: ExchangeApi) =
    flowTransformer<ProfileScreen.F.LoadPaymentMethods, ProfileScreen.E> {
        // A newer request cancels a pending fetch. A failed response becomes an empty list, so an
        // error looks the same as having no payment methods.
        it.flatMapLatest {
            flowOf(exchangeApi.getPaymentInstruments())
        }.mapLatest { response ->
            ProfileScreen.E.OnPaymentMethodsLoaded(response.successDataOrNull() ?: emptyList())
        }
    }
