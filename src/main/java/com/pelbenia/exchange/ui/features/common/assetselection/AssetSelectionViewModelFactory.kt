/*
 * Builds the asset selection view model when the framework asks for a class. It resolves three
 * dependencies through Kodein, wires them into an AssetSelectionHandler, and passes that handler
 * with the saved state to AssetSelectionViewModel.
 */
package com.pelbenia.exchange.ui.features.common.assetselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import com.zalmefen.repository.RatesRepository
import com.pelbenia.common.ui.base.PelbeNiaViewModelFactory
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein

class AssetSelectionViewModelFactory(fragment: Fragment, injector: DKodein):
    PelbeNiaViewModelFactory(fragment, injector) {

    /**
     * The cast to T is unchecked, but it holds because this branch only runs when T can accept an
     * AssetSelectionViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        injector: DKodein,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = when {
        // isAssignableFrom matches AssetSelectionViewModel or any of its supertypes, and any other
        // class falls through to the exception.
        modelClass.isAssignableFrom(AssetSelectionViewModel::class.java) ->
            AssetSelectionViewModel(
                savedStateHandle = savedStateHandle,
                model = AssetSelectionHandler(
                    breadBox = injector.dkodein.Instance(ClassTypeToken(BreadBox::class.java), null),
                    ratesRepository = injector.dkodein.Instance(ClassTypeToken(RatesRepository::class.java), null),
                    accountMetaDataProvider = injector.dkodein.Instance(ClassTypeToken(AccountMetaDataProvider::class.java), null),
                )
            ) as T

        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
