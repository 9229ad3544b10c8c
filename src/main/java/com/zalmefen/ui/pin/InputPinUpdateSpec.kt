/*
 * Routes each pin-screen event to a handler that returns a Mobius Next, the updated model plus any
 * effects to run. patch holds the whole dispatch, and implementers supply only the per-event
 * handlers.
 */
package com.zalmefen.ui.pin

import com.zalmefen.ui.pin.InputPin.E
import com.zalmefen.ui.pin.InputPin.E.OnBackClicked
import com.zalmefen.ui.pin.InputPin.E.OnBreadSignalShown
import com.zalmefen.ui.pin.InputPin.E.OnContinueToNextStep
import com.zalmefen.ui.pin.InputPin.E.OnFaqClicked
import com.zalmefen.ui.pin.InputPin.E.OnNewDeviceAssociated
import com.zalmefen.ui.pin.InputPin.E.OnPinCheck
import com.zalmefen.ui.pin.InputPin.E.OnPinEntered
import com.zalmefen.ui.pin.InputPin.E.OnPinLocked
import com.zalmefen.ui.pin.InputPin.E.OnPinSaveFailed
import com.zalmefen.ui.pin.InputPin.E.OnPinSaved
import com.zalmefen.ui.pin.InputPin.E.OnWalletCreated
import com.zalmefen.ui.pin.InputPin.E.SetupError
import com.zalmefen.ui.pin.InputPin.F
import com.zalmefen.ui.pin.InputPin.M
import com.spotify.mobius.Next

interface InputPinUpdateSpec {

    /**
     * The when is an expression with no else branch, so it compiles only if every subtype of E is
     * listed. Adding an event means adding a branch here and a handler below.
     */
    fun patch(model: M, event: E): Next<M, F> = when (event) {

        // Singleton events match by equality. Events that carry data use is checks, so the
        // smart-cast event can be passed on.
        OnFaqClicked -> onFaqClicked(model)
        OnBackClicked -> onBackClicked(model)
        OnPinLocked -> onPinLocked(model)
        OnPinSaved -> onPinSaved(model)
        OnPinSaveFailed -> onPinSaveFailed(model)
        OnContinueToNextStep -> onContinueToNextStep(model)
        is OnNewDeviceAssociated -> onNewDeviceAssociated(model)
        is OnPinEntered -> onPinEntered(model, event)
        is OnPinCheck -> onPinCheck(model, event)
        OnBreadSignalShown -> onBreadSignalShown(model)
        is SetupError -> setupError(model, event)
        OnWalletCreated -> onWalletCreated(model)
    }

    fun onNewDeviceAssociated(model: M): Next<M, F>

    fun onPinLocked(model: M): Next<M, F>

    fun onPinSaved(model: M): Next<M, F>

    fun onPinSaveFailed(model: M): Next<M, F>

    fun onPinEntered(
        model: M,
        event: OnPinEntered
    ): Next<M, F>

    fun onBackClicked(model: M): Next<M, F>

    fun onContinueToNextStep(model: M): Next<M, F>

    fun onFaqClicked(model: M): Next<M, F>

    fun onPinCheck(model: M, event: OnPinCheck): Next<M, F>

    fun onBreadSignalShown(model: M): Next<M, F>

    fun setupError(model: M, event: SetupError): Next<M, F>

    fun onWalletCreated(model: M): Next<M, F>
}
