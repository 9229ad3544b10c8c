/*
 * Creates the billing address view model from the saved state handle plus an ExchangeApi, a
 * ProfileManager and a SardineManager looked up in the Kodein injector.
 */
package com.pelbenia.exchange.ui.features.buy.billingaddress

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware

class BillingAddressViewModelFactory(fragment: Fragment, injector: DKodein) : PelbeNiaViewModelFactory(fragment, injector) {
  override fun <T : ViewModel> create(injector: DKodein, modelClass: Class<T>, savedStateHandle: SavedStateHandle): T {
    // Any class that BillingAddressViewModel cannot be assigned to is rejected here, which is what
    // makes the unchecked cast to T at the end hold.
    if (!modelClass.isAssignableFrom(BillingAddressViewModel::class.java)) {
      throw IllegalArgumentException("Unknown ViewModel class")
    }
    // The injector is cast to DKodeinAware once, and the smart cast lets the next two lookups use
    // dkodein directly. Each lookup is by class with a null tag, in the order the constructor
    // takes them.
    return BillingAddressViewModel(
      savedStateHandle,
      (injector as DKodeinAware).dkodein.Instance(ClassTypeToken(ExchangeApi::class.java), null),
      injector.dkodein.Instance(ClassTypeToken(ProfileManager::class.java), null),
      injector.dkodein.Instance(ClassTypeToken(SardineManager::class.java), null)
    ) as T
  }
}
