/*
 * A state reducer that copies the state with screenType set to the ACH type chosen at
 * construction, leaving every other field unchanged.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.exchange.data.enums.AchType

internal class SelectAchTypeUpdate(
    private val achType: AchType
) : (OrderPreviewContract.State) -> OrderPreviewContract.State {

    override fun invoke(state: OrderPreviewContract.State) = state.copy(
        screenType = achType
    )
}
