package com.zalmefen.ui.receiveassetselection

import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Update
import com.zalmefen.ui.receiveassetselection.ReceiveAssetSelectionScreen.E
import com.zalmefen.ui.receiveassetselection.ReceiveAssetSelectionScreen.F
import com.zalmefen.ui.receiveassetselection.ReceiveAssetSelectionScreen.M

/**
 * The search matches a wallet's name or ticker anywhere, in any case; an empty search shows all.
 */
object ReceiveAssetSelectionUpdate : Update<M, E, F> {

    override fun update(model: M, event: E): Next<M, F> = when (event) {
        E.OnBackClicked -> dispatch(setOf(F.GoBack))
        is E.OnSearchChanged -> next(
            model.copy(searchText = event.searchText, displayedWallets = model.wallets.matching(event.searchText))
        )
        is E.OnAssetSelected -> dispatch(setOf(F.GoToReceive(event.wallet.currencyCode)))
        is E.OnAssetsUpdated -> next(
            model.copy(
                loadingIndicator = false,
                wallets = event.wallets,
                displayedWallets = event.wallets.matching(model.searchText)
            )
        )
    }

    private fun List<Wallet>.matching(searchText: String): List<Wallet> {
        val query = searchText.trim()
        return filter {
            query.isEmpty() || it.currencyName.contains(query, ignoreCase = true) ||
                it.currencyCode.contains(query, ignoreCase = true)
        }
    }
}
