package com.zalmefen.ui.receiveassetselection

import com.zalmefen.ui.navigation.NavigationEffect
import com.zalmefen.ui.navigation.NavigationTarget

/**
 * Picking the asset to receive: the enabled wallets, narrowed by the search text.
 */
object ReceiveAssetSelectionScreen {

    data class M(
        val loadingIndicator: Boolean = true,
        val wallets: List<Wallet> = emptyList(),
        val searchText: String = "",
        val displayedWallets: List<Wallet> = emptyList()
    ) {
        companion object {
            fun createDefault() = M()
        }
    }

    sealed class E {
        object OnBackClicked : E()
        data class OnSearchChanged(val searchText: String) : E()
        data class OnAssetSelected(val wallet: Wallet) : E()
        data class OnAssetsUpdated(val wallets: List<Wallet>) : E()
    }

    sealed class F {
        object LoadAssets : F()

        object GoBack : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.Back
        }

        data class GoToReceive(val currencyCode: String) : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.ReceiveAddress(currencyCode)
        }
    }
}

/** An enabled wallet as the list shows it. */
data class Wallet(
    val currencyId: String,
    val currencyName: String,
    val currencyCode: String,
    val startColor: String,
    val endColor: String,
    val isSupported: Boolean
)
