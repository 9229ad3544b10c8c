package com.pelbenia.registration.ui.features.twofactorsettings

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.registration.ui.features.twofactorsettings.TwoFactorSettingsContract.Effect
import com.pelbenia.registration.ui.features.twofactorsettings.TwoFactorSettingsContract.State
import kotlinx.parcelize.Parcelize

/**
 * Chooses which operations ask for the second factor. Each switch change is saved at once with all
 * three values; the 2FA hub is told through [Result.SettingsModified] so it reloads the settings.
 */
class TwoFactorSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    private val twoFactorAuthApi: TwoFactorAuthApi,
) : PelbeNiaViewModel<State, TwoFactorSettingsContract.Event, Effect>(savedStateHandle),
    TwoFactorSettingsEventHandler {

    /** What the settings screen reports to the hub under "req_key_settings". */
    sealed class Result : Parcelable {
        @Parcelize
        object SettingsModified : Result()
    }

    private lateinit var arguments: TwoFactorSettingsFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = TwoFactorSettingsFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState() = State(
        achSellEnabled = arguments.settings.achSell,
        sendingFundsEnabled = arguments.settings.sending,
        buyTransactionsEnabled = arguments.settings.buy,
    )

    override fun onBackClicked() {
        setEffect { Effect.Back }
    }

    override fun onDismissClicked() {
        setEffect { Effect.Dismiss() }
    }

    override fun onAchSellChanged(event: TwoFactorSettingsContract.Event.AchSellChanged) {
        updateSettings(currentState.copy(achSellEnabled = event.checked))
    }

    override fun onSendingFundsChanged(event: TwoFactorSettingsContract.Event.SendingFundsChanged) {
        updateSettings(currentState.copy(sendingFundsEnabled = event.checked))
    }

    override fun onBuyTransactionsChanged(event: TwoFactorSettingsContract.Event.BuyTransactionsChanged) {
        updateSettings(currentState.copy(buyTransactionsEnabled = event.checked))
    }

    /**
     * The switches show the new value at once; a failed save puts the saved values back, so the
     * screen never shows settings the server does not have. Drawing a state sets the switches,
     * which echo their values back here, so an unchanged state is not sent again.
     */
    private fun updateSettings(newState: State) {
        val savedState = currentState
        if (newState == savedState) return
        callApi(
            startState = { newState },
            action = {
                twoFactorAuthApi.updateSettings(
                    sending = newState.sendingFundsEnabled,
                    buy = newState.buyTransactionsEnabled,
                    achSell = newState.achSellEnabled,
                )
            },
            callback = { response ->
                when (response) {
                    is ApiResponse.Success -> setEffect { Effect.SetResult(Result.SettingsModified) }
                    is ApiResponse.Error.Api -> {
                        setState { savedState }
                        setEffect { PelbeNiaUiEffect.ShowError(response.message) }
                    }
                    is ApiResponse.Error.Internal -> {
                        setState { savedState }
                        setEffect { PelbeNiaUiEffect.ShowErrorRes(response.message) }
                    }
                }
            }
        )
    }
}
