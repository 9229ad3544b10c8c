/*
 * Declares the state, events and effects of the paymail settings screen for an update loop: E
 * values come in, and the update logic yields a new M plus F effects to run. Effects that
 * implement NavigationEffect carry a ready NavigationTarget, so their consumer can route each one
 * by that target alone. The other effects (creating, copying, loading, refreshing) need handlers
 * of their own.
 */
package com.zalmefen.ui.settings.paymail

import com.zalmefen.theme.R
import com.zalmefen.ui.navigation.NavigationEffect
import com.zalmefen.ui.navigation.NavigationTarget
import com.pelbenia.network.registration.model.Profile

object Paymail {

    // Screen state
    data class M(
        val isLoading: Boolean = false,
        val paymail: String? = null) {

        companion object {
            fun createDefault() = M()
        }
    }

    // Events sent to the update logic
    sealed class E {
        object OnDismissClicked : E()
        object OnHelpClicked : E()
        object OnCopyClicked : E()

        data class OnClipboardSaved(val message: String) : E()
        data class OnContinueClicked(val paymail: String) : E()
        data class OnPaymailCreated(val paymail: String) : E()
        /**
         * Both fields default to null, so an error can carry a string resource id, a literal text,
         * both or neither.
         */
        data class OnPaymailError(
            val messageInt: Int? = null,
            val message: String? = null) : E()

        data class OnProfileDataLoaded(val profile: Profile) : E()
        data class OnProfileDataLoadFailed(val message: String?) : E()
    }

    // Side effects produced by the update logic
    sealed class F {

        sealed class Nav(override val navigationTarget: NavigationTarget) : F(),
            NavigationEffect {

            object GoBack : Nav(
                navigationTarget = NavigationTarget.Back
            )

            object GoToRegistration : Nav(
                navigationTarget = NavigationTarget.GoToRegistration
            )

            /**
             * Though nested in Nav, this extends F directly and builds its own target, so a check
             * for Nav does not match it.
             */
            object ShowHelpDialog : F(), NavigationEffect {
                override val navigationTarget = NavigationTarget.ShowInfoDialog(
                    descriptionRes = R.string.PaymailAddress_popupDescription,
                    headlineRes = R.string.PaymailAddress_whatIsPaymail,
                    showCancelButton = false
                )
            }
        }

        data class CreatePaymail(val paymail: String) : F()

        data class CopyPaymailToClipboard(val message: String) : F()

        object LoadProfileData : F()

        object RefreshProfile : F()

        /**
         * Only the description varies: the headline and the completion animation are fixed, and
         * the given id becomes the description.
         */
        data class ShowCompletedBottomSheet(val bottomSheetMsgId: Int) : F(),
            NavigationEffect {
            override val navigationTarget = NavigationTarget.Signal(
                headlineId = R.string.RecoveryKeyFlow_recoveryYourWallet,
                descriptionId = bottomSheetMsgId,
                animationId = com.pelbenia.common.R.raw.lottie_completed
            )
        }

        class ShowPositiveMessage(val message: String) : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.PelbeNiaToast(
                message = message,
                type = NavigationTarget.PelbeNiaToast.Type.INFO
            )
        }

        /**
         * Both values pass straight into the error toast, with messageInt becoming its messageId.
         */
        class ShowError(messageInt: Int?, message: String?) : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.PelbeNiaToast(
                messageId = messageInt,
                message = message,
                type = NavigationTarget.PelbeNiaToast.Type.ERROR
            )
        }
    }
}
