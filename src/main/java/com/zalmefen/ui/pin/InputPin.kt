package com.zalmefen.ui.pin

import com.zalmefen.theme.R
import com.zalmefen.ui.ViewEffect
import com.zalmefen.ui.navigation.NavigationEffect
import com.zalmefen.ui.navigation.NavigationTarget

/**
 * Choosing the wallet PIN: typed twice, then stored; on the first set-up the wallet's keys are
 * made right after. In update mode the current PIN is asked for first.
 */
object InputPin {

    data class M(
        val pinUpdateMode: Boolean = false,
        val isCurrentPinVerified: Boolean = false,
        /** The first entry of the new PIN, kept until the second one is typed. */
        val pin: String = "",
        val isPinConfirmation: Boolean = false,
        val isLoading: Boolean = false,
    ) {
        /** While true the pad checks what is typed against the stored PIN instead. */
        val needsCurrentPin: Boolean get() = pinUpdateMode && !isCurrentPinVerified

        companion object {
            fun createDefault(pinUpdateMode: Boolean = false) = M(pinUpdateMode = pinUpdateMode)
        }
    }

    sealed class E {
        object OnFaqClicked : E()
        object OnBackClicked : E()

        /** Too many wrong current PINs in a row. */
        object OnPinLocked : E()
        object OnPinSaved : E()
        object OnPinSaveFailed : E()

        /** The user closed the PIN-set message. */
        object OnContinueToNextStep : E()
        object OnBreadSignalShown : E()
        object OnWalletCreated : E()

        /**
         * The device already held wallet keys (no new ones were made): they now sit behind the new
         * PIN. A class, as the update spec matches it by type.
         */
        class OnNewDeviceAssociated : E()

        /** A new PIN, typed in full. */
        data class OnPinEntered(val pin: String) : E()

        /** The current PIN was typed in update mode; [isPinCorrect] says if it matched. */
        data class OnPinCheck(val isPinCorrect: Boolean, val attemptsLeft: Int = 0) : E()

        data class SetupError(val message: String?) : E()
    }

    sealed class F {
        data class SetupPin(val pin: String) : F()

        /** Makes the wallet's keys unless the device has them already. */
        object SetupWallet : F()

        /** Empties the PIN dots for the next entry. */
        object ResetPin : F(), ViewEffect

        data class ShowBreadSignal(val pinUpdated: Boolean) : F(), ViewEffect {
            val headlineId get() = if (pinUpdated) R.string.Alerts_pinUpdated else R.string.Alerts_pinSet
            val descriptionId get() = R.string.UpdatePin_caption
        }

        data class ShowError(val messageId: Int) : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.PelbeNiaToast(
                type = NavigationTarget.PelbeNiaToast.Type.ERROR,
                messageId = messageId
            )
        }

        object GoToFaq : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.SupportPage
        }

        object GoBack : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.Back
        }

        object GoToHome : F(), NavigationEffect {
            override val navigationTarget = NavigationTarget.Home()
        }
    }
}
