/*
 * Builds the navigation requests the sell-input screen can issue. Each public factory in the
 * companion either wraps its arguments in a private NavDirections data class or returns an
 * argument-free ActionOnlyNavDirections, pairing a navigation action id with a Bundle. That Bundle
 * is rebuilt on every read of arguments. Each value that is not a plain string is stored as
 * Parcelable or Serializable after a runtime type check, and an UnsupportedOperationException is
 * thrown if the type is neither. Callers only ever see the NavDirections interface, so the
 * factories are the single way in.
 */
package com.pelbenia.exchange.ui.features.sell.input

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.AddCardFlow
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.io.Serializable
import java.math.BigDecimal

/**
 * The private constructor prevents instances of this holder, so destinations are reached only
 * through the companion factories.
 */
class SellInputFragmentDirections private constructor() {
    /**
     * Carries the request key, the offered currency codes, a title and an optional preselected
     * source currency to the asset-selection destination.
     */
    private data class ActionAssetSelection(
        val requestKey: String,
        val currencies: Array<String>,
        val title: String,
        val sourceCurrency: String? = null
    ) : NavDirections {
        /**
         * The id is fixed per class, so an action always navigates to the same place whatever
         * arguments it carries.
         */
        override val actionId: Int = R.id.actionAssetSelection
        override val arguments: Bundle
            get() {
            // A fresh Bundle is built on every access, so changing a field of a copy made with
            // copy() is reflected the next time arguments is read.
            return Bundle().apply {
                putString("requestKey", this@ActionAssetSelection.requestKey)
                // When sourceCurrency is null the key is still written, holding a null value, so
                // the receiver sees the key present but empty.
                putString("sourceCurrency", this@ActionAssetSelection.sourceCurrency)
                // The array reference goes into the Bundle as-is. The receiver must read it back
                // under the same "currencies" key.
                putStringArray("currencies", this@ActionAssetSelection.currencies)
                putString("title", this@ActionAssetSelection.title)
            }
        }
    }

    /**
     * Bundles the sell amount, the currency pair, the quote and the chosen payment instrument for
     * the withdrawal-preview destination.
     */
    private data class ActionWithdrawalPreview(
        val cryptoAmount: BigDecimal,
        val fiatCurrency: String,
        val cryptoCurrency: String,
        val quoteResponse: QuoteResponse,
        val paymentInstrument: PaymentInstrument
    ) : NavDirections {
        override val actionId: Int = R.id.actionWithdrawalPreview
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                // Parcelable is tested before Serializable, so a type implementing both is
                // parcelled. BigDecimal is Serializable but not Parcelable, so cryptoAmount always
                // takes the putSerializable branch.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    putParcelable("cryptoAmount", this@ActionWithdrawalPreview.cryptoAmount as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    putSerializable("cryptoAmount", this@ActionWithdrawalPreview.cryptoAmount as Serializable)
                } else {
                    // This branch is reached only if the declared type implements neither
                    // interface, and it fails the whole navigation before any Bundle is handed
                    // back.
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("fiatCurrency", this@ActionWithdrawalPreview.fiatCurrency)
                putString("cryptoCurrency", this@ActionWithdrawalPreview.cryptoCurrency)
                // QuoteResponse follows the same order: Parcelable first, then Serializable,
                // otherwise an exception. The receiver must read it with the matching getter.
                if (Parcelable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
                    putParcelable("quoteResponse", this@ActionWithdrawalPreview.quoteResponse as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
                    putSerializable("quoteResponse", this@ActionWithdrawalPreview.quoteResponse as Serializable)
                } else {
                    throw UnsupportedOperationException(QuoteResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // PaymentInstrument is checked and stored the same way under the
                // "paymentInstrument" key.
                if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
                    putParcelable("paymentInstrument", this@ActionWithdrawalPreview.paymentInstrument as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
                    putSerializable("paymentInstrument", this@ActionWithdrawalPreview.paymentInstrument as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Passes the second-factor type, a handler object and an optional email to the two-factor
     * verification destination.
     */
    private data class ActionTwoFactorVerification(
        val authType: TwoFactorAuthType,
        val handler: ConfirmTwoFactorActionHandler,
        val email: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionTwoFactorVerification
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                // Java enums implement Serializable, so an enum authType with no Parcelable
                // support ends up in putSerializable.
                if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
                    putParcelable("authType", this@ActionTwoFactorVerification.authType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
                    putSerializable("authType", this@ActionTwoFactorVerification.authType as Serializable)
                } else {
                    throw UnsupportedOperationException(TwoFactorAuthType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null email is stored as a null value under "email" rather than being left out.
                putString("email", this@ActionTwoFactorVerification.email)
                // The handler itself is put into the Bundle, so its class must be Parcelable or
                // Serializable, or this getter throws when navigation reads the arguments.
                if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
                    putParcelable("handler", this@ActionTwoFactorVerification.handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
                    putSerializable("handler", this@ActionTwoFactorVerification.handler as Serializable)
                } else {
                    throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Sends only the card-adding flow value to the add-card destination.
     */
    private data class ActionAddCard(
        val flow: AddCardFlow
    ) : NavDirections {
        override val actionId: Int = R.id.actionAddCard
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                // The flow value is stored under "flow" by the same Parcelable-then-Serializable
                // test.
                if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
                    putParcelable("flow", this@ActionAddCard.flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
                    putSerializable("flow", this@ActionAddCard.flow as Serializable)
                } else {
                    throw UnsupportedOperationException(AddCardFlow::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Takes the same single flow argument under the same key as ActionAddCard and differs only in
     * its action id, so the two are told apart by where they lead.
     */
    private data class ActionPaymentMethod(
        val flow: AddCardFlow
    ) : NavDirections {
        override val actionId: Int = R.id.actionPaymentMethod
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
                    putParcelable("flow", this@ActionPaymentMethod.flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
                    putSerializable("flow", this@ActionPaymentMethod.flow as Serializable)
                } else {
                    throw UnsupportedOperationException(AddCardFlow::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * The factories return the NavDirections interface, keeping the private data classes out of
     * callers' reach.
     */
    companion object {
        /**
         * sourceCurrency defaults to null, so callers may omit it.
         */
        fun actionAssetSelection(
            requestKey: String,
            currencies: Array<String>,
            title: String,
            sourceCurrency: String? = null
        ): NavDirections = ActionAssetSelection(
            requestKey = requestKey,
            currencies = currencies,
            title = title,
            sourceCurrency = sourceCurrency
        )

        /**
         * Carries no arguments, so the action-only directions supply an empty Bundle.
         */
        fun actionPlaidConnectionError(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionPlaidConnectionError)
        }

        /**
         * Every argument is required and non-null, and each is stored in the Bundle built by
         * ActionWithdrawalPreview.
         */
        fun actionWithdrawalPreview(
            cryptoAmount: BigDecimal,
            fiatCurrency: String,
            cryptoCurrency: String,
            quoteResponse: QuoteResponse,
            paymentInstrument: PaymentInstrument
        ): NavDirections = ActionWithdrawalPreview(
            cryptoAmount = cryptoAmount,
            fiatCurrency = fiatCurrency,
            cryptoCurrency = cryptoCurrency,
            quoteResponse = quoteResponse,
            paymentInstrument = paymentInstrument
        )

        /**
         * email may be omitted. The authType and handler types are checked only when arguments is
         * read, not here.
         */
        fun actionTwoFactorVerification(
            authType: TwoFactorAuthType,
            handler: ConfirmTwoFactorActionHandler,
            email: String? = null
        ): NavDirections = ActionTwoFactorVerification(
            authType = authType,
            handler = handler,
            email = email
        )

        /**
         * Wraps the flow for the add-card destination.
         */
        fun actionAddCard(flow: AddCardFlow): NavDirections = ActionAddCard(flow)

        /**
         * Wraps the flow for the payment-method destination.
         */
        fun actionPaymentMethod(flow: AddCardFlow): NavDirections = ActionPaymentMethod(flow)
    }
}
