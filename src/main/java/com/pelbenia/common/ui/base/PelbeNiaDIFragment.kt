/*
 * Lets a PelbeNiaFragment get its ViewModel factory from Kodein. The closest Kodein container is
 * resolved from the fragment's context, and the default factory is built by the subclass from a
 * direct injector.
 */
package com.pelbenia.common.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.direct

/**
 * Base fragment that wraps the usual `PelbeNiaFragment` in order to delegate to Kodein
 * for dependency injection purpose.
 */
abstract class PelbeNiaDIFragment<State : PelbeNiaContract.State, Event : PelbeNiaContract.Event, Effect : PelbeNiaContract.Effect, VM : PelbeNiaViewModel<State, Event, Effect>> :
    PelbeNiaFragment<State, Event, Effect, VM>(), KodeinAware {
    /**
     * requireContext throws if the fragment is not attached when this container is resolved.
     */
    override val kodein: Kodein by closestKodein { requireContext() }

    /**
     * As a getter, this builds a new factory through createViewModelFactory on every read instead
     * of caching one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = createViewModelFactory(this, kodein.direct)

    abstract fun createViewModelFactory(
        fragment: Fragment,
        injector: DKodein,
    ): ViewModelProvider.Factory
}
