/*
 * Dispatches each limits screen event to one abstract method, which implementers provide. The when
 * statement covers every branch of the sealed Event class, so adding a new Event subtype requires
 * adding a branch here.
 */
package com.pelbenia.kyc.ui.features.limits

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.kyc.data.model.LimitsScreenType
import com.garsavex.Result

interface LimitsEventHandler : PelbeNiaEventHandler<LimitsContract.Event> {

    override fun handleEvent(event: LimitsContract.Event) = when (event) {
        LimitsContract.Event.BackClicked -> back()
        LimitsContract.Event.IncreaseLimitsClicked -> increaseLimitsClicked()
        is LimitsContract.Event.SegmentedButtonClicked -> segmentedButtonClicked(event.screenType)
        is LimitsContract.Event.GarsavexResultReceived -> garsavexResultReceived(event.result)
    }

    fun back()

    fun increaseLimitsClicked()

    fun segmentedButtonClicked(limitsScreenType: LimitsScreenType)

    fun garsavexResultReceived(result: Result)
}
