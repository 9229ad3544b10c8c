/*
 * Implemented by a screen: render draws a full state, and handleEffect reacts to a one-off effect.
 */
package com.pelbenia.common.ui.base

interface PelbeNiaView<State : PelbeNiaContract.State, Effect : PelbeNiaContract.Effect> {
    fun render(state: State)

    fun handleEffect(effect: Effect)
}
