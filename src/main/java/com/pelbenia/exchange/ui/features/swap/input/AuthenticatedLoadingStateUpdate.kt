/*
 * Reducer that ignores the state it is applied to and returns the captured Loaded state with
 * authentication loading on.
 */
package com.pelbenia.exchange.ui.features.swap.input

internal class AuthenticatedLoadingStateUpdate(
    private val state: SwapInputContract.State.Loaded
) : (SwapInputContract.State) -> SwapInputContract.State {
    override fun invoke(currentState: SwapInputContract.State): SwapInputContract.State =
        state.copy(
            isAuthenticationLoading = true,
        )
}
