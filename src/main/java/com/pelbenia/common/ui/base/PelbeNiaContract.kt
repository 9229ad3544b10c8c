/*
 * Groups empty marker interfaces used as type bounds for a screen's state, events and effects.
 */
package com.pelbenia.common.ui.base

interface PelbeNiaContract {
    interface State

    interface Event

    interface Effect
}
