/*
 * Creates the reset-password view model through the shared factory base, which supplies the
 * injector and a SavedStateHandle.
 */
package com.pelbenia.registration.ui.features.resetpassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class ResetPasswordViewModelFactory(
  fragment: Fragment,
  injector: DKodein
) : PelbeNiaViewModelFactory(fragment, injector) {
  override fun <T : ViewModel> create(
    injector: DKodein,
    modelClass: Class<T>,
    savedStateHandle: SavedStateHandle
  ) = if (modelClass.isAssignableFrom(ResetPasswordViewModel::class.java)) {
    // The cast to T is unchecked, but the check above makes it hold.
    ResetPasswordViewModel(savedStateHandle, injector.instance()) as T
  } else {
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
