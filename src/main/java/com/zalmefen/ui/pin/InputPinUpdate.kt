package com.zalmefen.ui.pin

import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update
import com.zalmefen.theme.R
import com.zalmefen.ui.pin.InputPin.E
import com.zalmefen.ui.pin.InputPin.F
import com.zalmefen.ui.pin.InputPin.M

/**
 * A new PIN counts only when typed the same twice; a mismatch starts over. The PIN is stored
 * first and the keys are made after, so a failed key set-up starts the whole choice again.
 */
object InputPinUpdate : Update<M, E, F>, InputPinUpdateSpec {

    override fun update(model: M, event: E): Next<M, F> = patch(model, event)

    override fun onNewDeviceAssociated(model: M): Next<M, F> = onWalletCreated(model)

    override fun onPinLocked(model: M): Next<M, F> =
        dispatch(setOf(F.ShowError(R.string.UpdatePin_DisabledUntil), F.GoBack))

    override fun onPinSaved(model: M): Next<M, F> = when {
        model.pinUpdateMode -> next(model.copy(isLoading = false), setOf(F.ShowBreadSignal(pinUpdated = true)))
        else -> dispatch(setOf(F.SetupWallet))
    }

    override fun onPinSaveFailed(model: M): Next<M, F> = startOver(model, R.string.UpdatePin_setPinError)

    override fun onPinEntered(model: M, event: E.OnPinEntered): Next<M, F> = when {
        model.isLoading || model.needsCurrentPin -> noChange()
        !model.isPinConfirmation -> next(model.copy(pin = event.pin, isPinConfirmation = true), setOf(F.ResetPin))
        event.pin == model.pin -> next(model.copy(isLoading = true), setOf(F.SetupPin(event.pin)))
        else -> startOver(model, R.string.UpdatePin_pinDoesntMatch)
    }

    override fun onBackClicked(model: M): Next<M, F> = when {
        model.isLoading -> noChange()
        // Back from the confirmation goes to the first entry rather than leaving.
        model.isPinConfirmation -> next(model.copy(pin = "", isPinConfirmation = false), setOf(F.ResetPin))
        else -> dispatch(setOf(F.GoBack))
    }

    override fun onContinueToNextStep(model: M): Next<M, F> =
        dispatch(setOf(if (model.pinUpdateMode) F.GoBack else F.GoToHome))

    override fun onFaqClicked(model: M): Next<M, F> = dispatch(setOf(F.GoToFaq))

    override fun onPinCheck(model: M, event: E.OnPinCheck): Next<M, F> = when {
        !model.needsCurrentPin -> noChange()
        event.isPinCorrect -> next(model.copy(isCurrentPinVerified = true), setOf(F.ResetPin))
        else -> dispatch(setOf(F.ResetPin, F.ShowError(R.string.UpdatePin_IncorrectPin)))
    }

    override fun onBreadSignalShown(model: M): Next<M, F> = next(model.copy(isLoading = false))

    override fun setupError(model: M, event: E.SetupError): Next<M, F> =
        startOver(model, R.string.UpdatePin_setPinError)

    override fun onWalletCreated(model: M): Next<M, F> =
        next(model.copy(isLoading = false), setOf(F.ShowBreadSignal(pinUpdated = false)))

    private fun startOver(model: M, messageId: Int): Next<M, F> = next(
        model.copy(pin = "", isPinConfirmation = false, isLoading = false),
        setOf(F.ResetPin, F.ShowError(messageId))
    )
}
