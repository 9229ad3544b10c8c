/*
 * Drives the authenticator-app setup screen. On creation it requests TOTP setup data using the
 * navigation updateCode, then stores the returned url, the code and a QR bitmap of the url in
 * state. User taps become one-shot effects: dismiss, go to verification, copy the code with a
 * confirmation message, or open the url through an ACTION_VIEW intent. Failed requests and empty
 * responses both show the default error message.
 */
package com.pelbenia.registration.ui.features.setupauthapp

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.zalmefen.theme.R
import com.zalmefen.tools.manager.BRClipboardManager
import com.google.zxing.BarcodeFormat
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.GenerateBarcode
import com.pelbenia.common.utils.toBundle
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.twofactorauth.response.TwoFactorTotpResponse

class SetupAuthenticatorAppViewModel(
    savedStateHandle: SavedStateHandle,
    private val generateBarcode: GenerateBarcode,
    private val clipboardManager: BRClipboardManager,
    private val twoFactorAuthApi: TwoFactorAuthApi,
) : PelbeNiaViewModel<SetupAuthenticatorAppContract.State, SetupAuthenticatorAppContract.Event, SetupAuthenticatorAppContract.Effect>(
    savedStateHandle
), SetupAuthenticatorAppEventHandler {

    /**
     * Filled by parseArguments and read by loadInitialData, so it must be set before the request
     * in init is built, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var arguments: SetupAuthenticatorAppFragmentArgs

    /**
     * Renders the QR code as a 256 by 256 black-on-white image and is passed to generateBarcode
     * for each response.
     */
    val barcodeConfig = GenerateBarcode.Config(Color.BLACK, 256, 256, Color.WHITE, BarcodeFormat.QR_CODE)

    init {
        loadInitialData()
    }

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = SetupAuthenticatorAppFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState() = SetupAuthenticatorAppContract.State()

    override fun onDismissClicked() {
        setEffect { SetupAuthenticatorAppContract.Effect.Dismiss() }
    }

    override fun onContinueClicked() {
        setEffect { SetupAuthenticatorAppContract.Effect.VerifyAuthApp }
    }

    override fun onCopyCodeClicked() {
        // A null code copies an empty string rather than skipping the copy.
        clipboardManager.putClipboard(currentState.code.orEmpty())
        setEffect { PelbeNiaUiEffect.ShowInfoRes(R.string.Receive_copied) }
    }

    override fun onImportWithLinkClicked() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(currentState.url))
        setEffect { PelbeNiaUiEffect.ResolveIntent(intent) }
    }

    fun loadInitialData() {
        // loadingVisible is set before the request and cleared after it, whatever the result.
        callApi(
            { copy(loadingVisible = true) },
            { copy(loadingVisible = false) },
            { twoFactorAuthApi.confirmTotpAuthSetup(arguments.updateCode.orEmpty()) },
            { response ->
                when (response) {
                    is ApiResponse.Success -> onInitialDataResult(response.data)
                    is ApiResponse.Error -> setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
                }
            }
        )
    }

    private fun onInitialDataResult(data: TwoFactorTotpResponse?) {
        // A successful response with no body is treated like an error, and state is left
        // unchanged.
        if (data == null) {
            setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
            return
        }
        val bitmap = generateBarcode(data.url, barcodeConfig)
        setState { copy(url = data.url, code = data.code, qrCode = bitmap) }
    }
}
