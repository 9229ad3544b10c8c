/*
 * Builds the navigation directions used to leave the swap input screen, each pairing a destination
 * action id with a Bundle of arguments. Callers use only the companion factories, which return the
 * NavDirections interface and keep the concrete classes private. Actions that need no arguments
 * use ActionOnlyNavDirections. The others are private data classes whose arguments getter builds a
 * new Bundle on every read, writing each field under a fixed string key. For object-typed fields,
 * the getter checks the declared class at runtime and stores the value with putParcelable, falls
 * back to putSerializable, or throws if the class is neither.
 */
package com.pelbenia.exchange.ui.features.swap.input

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.model.AmountData
import com.pelbenia.exchange.data.model.FeeAmountData
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.io.Serializable
import java.math.BigDecimal

/**
 * The private constructor blocks instances, so the class acts only as a namespace for the
 * companion factories.
 */
class SwapInputFragmentDirections private constructor() {
    /**
     * Carries the arguments for the asset picker, where sourceCurrency is optional and defaults to
     * null.
     */
    private data class ActionAssetSelection(
        val requestKey: String,
        val currencies: Array<String>,
        val title: String,
        val sourceCurrency: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionAssetSelection

        /**
         * Each key string must match the argument name the destination reads, or that value
         * arrives missing. A null sourceCurrency is still written, as a null entry under its key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestKey", this.requestKey)
                result.putString("sourceCurrency", this.sourceCurrency)
                result.putStringArray("currencies", this.currencies)
                result.putString("title", this.title)
                return result
            }
    }

    /**
     * All three values are required strings, so every argument is always present in the Bundle.
     */
    private data class ActionSwapProcessing(
        val exchangeId: String,
        val coinFrom: String,
        val coinTo: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionSwapProcessing

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("exchangeId", this.exchangeId)
                result.putString("coinFrom", this.coinFrom)
                result.putString("coinTo", this.coinTo)
                return result
            }
    }

    /**
     * Bundles the quote shown in the confirmation dialog: both amounts, the rate and the two fees,
     * plus the request key.
     */
    private data class ActionConfirmationDialog(
        val requestKey: String,
        val toAmount: AmountData,
        val fromAmount: AmountData,
        val rateAmount: BigDecimal,
        val sendingFeeAmount: FeeAmountData,
        val receivingFeeAmount: FeeAmountData
    ) : NavDirections {
        override val actionId: Int = R.id.actionConfirmationDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestKey", this.requestKey)
                // The test is on the declared class AmountData, not on the runtime value, so every
                // AmountData takes the same branch. Parcelable is checked first, so a class
                // implementing both interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(AmountData::class.java)) {
                    result.putParcelable("toAmount", this.toAmount as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AmountData::class.java)) {
                    result.putSerializable("toAmount", this.toAmount as Serializable?)
                } else {
                    // This throw happens only when arguments is read, not when the directions
                    // object is created by the factory.
                    throw UnsupportedOperationException(AmountData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(AmountData::class.java)) {
                    result.putParcelable("fromAmount", this.fromAmount as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AmountData::class.java)) {
                    result.putSerializable("fromAmount", this.fromAmount as Serializable?)
                } else {
                    throw UnsupportedOperationException(AmountData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // BigDecimal implements Serializable but not the Android Parcelable interface, so
                // rateAmount always takes the putSerializable branch. For example, a rate of
                // 0.0235 is written as a serialized BigDecimal.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("rateAmount", this.rateAmount as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("rateAmount", this.rateAmount as Serializable?)
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The sending and receiving fees repeat the same FeeAmountData class test, so both
                // fees are always stored the same way.
                if (Parcelable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
                    result.putParcelable(
                        "sendingFeeAmount",
                        this.sendingFeeAmount as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
                    result.putSerializable(
                        "sendingFeeAmount",
                        this.sendingFeeAmount as Serializable?
                    )
                } else {
                    throw UnsupportedOperationException(FeeAmountData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
                    result.putParcelable(
                        "receivingFeeAmount",
                        this.receivingFeeAmount as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
                    result.putSerializable(
                        "receivingFeeAmount",
                        this.receivingFeeAmount as Serializable?
                    )
                } else {
                    throw UnsupportedOperationException(FeeAmountData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Passes the handler object through the Bundle, so the handler's class must be Parcelable or
     * Serializable. Otherwise reading arguments throws. Email is optional.
     */
    private data class ActionTwoFactorVerification(
        val authType: TwoFactorAuthType,
        val handler: ConfirmTwoFactorActionHandler,
        val email: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionTwoFactorVerification

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
                    result.putParcelable("authType", this.authType as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
                    result.putSerializable("authType", this.authType as Serializable?)
                } else {
                    throw UnsupportedOperationException(TwoFactorAuthType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null email is written as a null entry, unlike authType and handler, which go
                // through the class checks.
                result.putString("email", this.email)
                if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
                    result.putParcelable("handler", this.handler as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
                    result.putSerializable("handler", this.handler as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        ConfirmTwoFactorActionHandler::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Each factory builds a fresh directions object and exposes it only as NavDirections.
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
        ): NavDirections = ActionAssetSelection(requestKey, currencies, title, sourceCurrency)

        /**
         * Navigates by action id alone; ActionOnlyNavDirections supplies an empty Bundle as its
         * arguments.
         */
        fun actionSwapFailed(): NavDirections = ActionOnlyNavDirections(R.id.actionSwapFailed)

        /**
         * Wraps the exchange id and the two coin codes for the processing destination.
         */
        fun actionSwapProcessing(
            exchangeId: String,
            coinFrom: String,
            coinTo: String
        ): NavDirections = ActionSwapProcessing(exchangeId, coinFrom, coinTo)

        /**
         * Parameter order here matches the data class constructor. Because the amounts share one
         * type, swapping toAmount and fromAmount would still compile.
         */
        fun actionConfirmationDialog(
            requestKey: String,
            toAmount: AmountData,
            fromAmount: AmountData,
            rateAmount: BigDecimal,
            sendingFeeAmount: FeeAmountData,
            receivingFeeAmount: FeeAmountData
        ): NavDirections = ActionConfirmationDialog(
            requestKey,
            toAmount,
            fromAmount,
            rateAmount,
            sendingFeeAmount,
            receivingFeeAmount
        )

        /**
         * Navigates to user authentication with no arguments.
         */
        fun actionUserAuthentication(): NavDirections =
            ActionOnlyNavDirections(R.id.actionUserAuthentication)

        /**
         * email defaults to null, matching the optional email field in
         * ActionTwoFactorVerification.
         */
        fun actionTwoFactorVerification(
            authType: TwoFactorAuthType,
            handler: ConfirmTwoFactorActionHandler,
            email: String? = null
        ): NavDirections =
            ActionTwoFactorVerification(authType, handler, email)
    }
}
