/*
 * Supplies SignInViewModel to the shared view-model factory, filling all five constructor
 * parameters from the Kodein injector by type inference.
 */
package com.pelbenia.registration.ui.features.signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class SignInViewModelFactory(
  fragment: Fragment,
  injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {

  override fun <T : ViewModel> create(
    injector: DKodein,
    modelClass: Class<T>,
    savedStateHandle: SavedStateHandle
  ): T {
    // isAssignableFrom matches a request for SignInViewModel or for any of its supertypes; every
    // other class falls through to the exception.
    if (modelClass.isAssignableFrom(SignInViewModel::class.java)) {
      // The unchecked cast holds because modelClass has just been shown to be SignInViewModel or a
      // supertype of it.
      @Suppress("UNCHECKED_CAST") return SignInViewModel(
              injector.instance(),
              injector.instance(),
              injector.instance(),
              injector.instance(),
              injector.instance()

      ) as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
