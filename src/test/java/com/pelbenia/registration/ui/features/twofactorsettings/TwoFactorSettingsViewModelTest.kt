/*
 * Tests TwoFactorSettingsViewModel directly, outside any screen, with the API taken from the app's
 * Kodein container and a local server for PUT 2fa/settings. Switch events are sent through
 * setEvent, and effects are collected on the main dispatcher into a list. The server accepts only
 * the first save, so the second change shows that a failed save raises an error effect and puts
 * the switch back to its previous value.
 */
package com.pelbenia.registration.ui.features.twofactorsettings

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.twofactorauth.response.TwoFactorSettingsResponse
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.RegistrationTestApp
import com.pelbenia.registration.json
import com.pelbenia.registration.route
import com.pelbenia.registration.testServer
import com.pelbenia.registration.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class TwoFactorSettingsViewModelTest {
    /**
     * Body of every save, in order.
     */
    private val saved = mutableListOf<String>()

    /** The first save is accepted, any later one refused. */
    private val server = testServer { request ->
        if (request.route() != "PUT /service/wallet/2fa/settings") return@testServer null
        saved += request.body.readUtf8()
        // The size already includes this request, so only the first save gets {}.
        if (saved.size == 1) json("{}") else json("""{"result":"error","error":{"code":"500","server_message":"Not saved"}}""", 500)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aSwitchSavesAllThreeValuesAndAFailedSaveRestoresThem() {
        val app = RuntimeEnvironment.getApplication() as RegistrationTestApp
        // The initial values come in through the fragment's navigation args, turned into a
        // SavedStateHandle.
        val viewModel = TwoFactorSettingsViewModel(
            TwoFactorSettingsFragmentArgs(TwoFactorSettingsResponse(TwoFactorAuthType.AUTHENTICATOR, sending = true, buy = false, achSell = false)).toSavedStateHandle(),
            app.kodein.direct.instance<TwoFactorAuthApi>(),
        )
        val effects = mutableListOf<PelbeNiaContract.Effect>()
        // Effects are collected into the list, and the test waits on it with waitFor.
        CoroutineScope(Dispatchers.Main).launch { viewModel.effect.collect { effects += it } }

        // The value the switch already shows is not sent again.
        viewModel.setEvent(TwoFactorSettingsContract.Event.SendingFundsChanged(true))
        // Buy changes from false to true, which triggers the save.
        viewModel.setEvent(TwoFactorSettingsContract.Event.BuyTransactionsChanged(true))
        waitFor { effects.isNotEmpty() }
        // One save that carries all three flags, with sending kept at its current true.
        assertEquals(listOf("""{"buy":true,"sending":true,"achSell":false}"""), saved)
        // A successful save sets the SettingsModified result.
        assertEquals(TwoFactorSettingsContract.Effect.SetResult(TwoFactorSettingsViewModel.Result.SettingsModified), effects.removeAt(0))

        viewModel.setEvent(TwoFactorSettingsContract.Event.AchSellChanged(true))
        waitFor { effects.isNotEmpty() }
        // The error text is the server_message of the refused save.
        assertEquals(PelbeNiaUiEffect.ShowError("Not saved"), effects.single())
        // achSell goes back to false, while the earlier buy change, which was saved, stays true.
        assertEquals(TwoFactorSettingsContract.State(achSellEnabled = false, sendingFundsEnabled = true, buyTransactionsEnabled = true), viewModel.currentState)
    }
}
