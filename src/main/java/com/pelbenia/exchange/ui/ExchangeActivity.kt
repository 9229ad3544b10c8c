/*
 * Builds the intent that opens the exchange screens at a chosen swap, sell or buy destination,
 * with the arguments that destination needs. getStartIntent stores a StartDestinations value as an
 * intent extra. Each concrete subtype passes a navigation graph id, a destination id and a Bundle
 * made by the generated fragment Args class to StartDestinationRequest. Because the request
 * travels inside an intent, every subtype is Parcelable by hand: writeToParcel writes only its
 * constructor fields, and CREATOR reads them back in the same order and calls the constructor,
 * which rebuilds the Bundle.
 */
package com.pelbenia.exchange.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import com.pelbenia.common.ui.base.PelbeNiaBaseNavigationActivity
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.AddCardFlow
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.exchange.ui.features.buy.details.BuyDetailsFragmentArgs
import com.pelbenia.exchange.ui.features.buy.input.BuyInputFragmentArgs
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodFragmentArgs
import com.pelbenia.exchange.ui.features.sell.details.SellDetailsFragmentArgs
import com.pelbenia.exchange.ui.features.sell.input.SellInputFragmentArgs
import com.pelbenia.exchange.ui.features.sell.ssn.SellSsnInputFragmentArgs
import com.pelbenia.exchange.ui.features.swap.details.SwapDetailsFragmentArgs
import com.pelbenia.exchange.ui.features.swap.input.SwapInputFragmentArgs

/**
 * Declares only the companion factory, the integer codes and the request types; the rest of the
 * activity's behavior is inherited from PelbeNiaBaseNavigationActivity.
 */
class ExchangeActivity : PelbeNiaBaseNavigationActivity() {
    companion object {
        const val REQUEST_CODE = 1236
        const val RESULT_OPEN_MANAGE_ASSETS = 12363
        const val RESULT_WALLET_DISABLED = 12371
        const val RESULT_ACCESS_DENIED_SWAP = 123621
        const val RESULT_ACCESS_DENIED_SELL = 123622
        const val RESULT_ACCESS_DENIED_BUY_ACH = 123623
        const val RESULT_ACCESS_DENIED_BUY_CARD = 123624

        /**
         * Intent extras are marshalled when the activity starts, so the request goes through its
         * Parcelable methods. The receiving side must read the same EXTRA_ARGS key.
         */
        fun getStartIntent(context: Context, request: StartDestinations): Intent {
            return Intent(context, ExchangeActivity::class.java).apply {
                putExtra(EXTRA_ARGS, request)
            }
        }
    }

    /**
     * The private constructor on a sealed class means only the nested subtypes can create a
     * request. A null args becomes an empty Bundle, so the superclass is never handed null.
     */
    sealed class StartDestinations private constructor(
        @NavigationRes navGraphId: Int,
        @IdRes destinationId: Int,
        args: Bundle?,
    ) : StartDestinationRequest(navGraphId, destinationId, args ?: Bundle()) {
        /**
         * Fixes the graph to nav_graph_swap; each subtype only picks the destination inside that
         * graph and its arguments.
         */
        sealed class Swap private constructor(
            @IdRes destinationId: Int,
            args: Bundle?,
        ) : StartDestinations(R.navigation.nav_graph_swap, destinationId, args) {
            // Initial destination
            data class Default(
                val targetSourceCryptoCurrency: String? = null,
                val targetDestinationCryptoCurrency: String? = null,
            ) : Swap(
                R.id.fragmentSwapInput,
                SwapInputFragmentArgs(targetSourceCryptoCurrency, targetDestinationCryptoCurrency).toBundle(),
            ) {
                /**
                 * Returns 0 because none of these requests write file descriptors; every other
                 * subtype below does the same.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Writes the source currency, then the destination currency; writeString accepts
                 * null. createFromParcel reads them in this order, so reordering only one side
                 * would silently swap the two currencies.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(targetSourceCryptoCurrency)
                    dest.writeString(targetDestinationCryptoCurrency)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Default> = object :
                        Parcelable.Creator<Default> {
                        override fun createFromParcel(parcel: Parcel) =
                            Default(parcel.readString(), parcel.readString())

                        // Used by Parcel when it reads arrays of this type; it returns an array of
                        // nulls of the requested size.
                        override fun newArray(size: Int) = arrayOfNulls<Default?>(size)
                    }
                }
            }

            /**
             * Unlike Default, this requires a non-null exchangeId, and the parcel round trip
             * depends on that.
             */
            data class Details(
                val exchangeId: String,
            ) : Swap(
                R.id.fragmentSwapDetails,
                SwapDetailsFragmentArgs(exchangeId).toBundle(),
            ) {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(exchangeId)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
                        // The !! relies on writeToParcel having written a non-null exchangeId; a
                        // parcel with null in that slot throws here instead of building an invalid
                        // request.
                        override fun createFromParcel(parcel: Parcel) =
                            Details(parcel.readString()!!)

                        override fun newArray(size: Int) = arrayOfNulls<Details?>(size)
                    }
                }
            }
        }

        /**
         * Fixes the graph to nav_graph_sell for the input, SSN and details destinations.
         */
        sealed class Sell private constructor(
            @IdRes destinationId: Int,
            args: Bundle?,
        ) : StartDestinations(R.navigation.nav_graph_sell, destinationId, args) {
            // Initial destination
            data class Default(
                val targetWithdrawalCryptoCurrency: String? = null,
                val screenType: SellScreenType,
            ) : Sell(
                R.id.fragmentSellInput,
                SellInputFragmentArgs(screenType, targetWithdrawalCryptoCurrency).toBundle(),
            ) {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Writes the currency first and then the enum's name. CREATOR restores the enum
                 * with valueOf, which throws IllegalArgumentException on an unknown name. Note
                 * that SellInputFragmentArgs takes screenType first, the reverse of this
                 * constructor.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(targetWithdrawalCryptoCurrency)
                    dest.writeString(screenType.name)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Default> = object :
                        Parcelable.Creator<Default> {
                        override fun createFromParcel(parcel: Parcel) =
                            Default(parcel.readString(), SellScreenType.valueOf(parcel.readString()!!))

                        override fun newArray(size: Int) = arrayOfNulls<Default?>(size)
                    }
                }
            }

            /**
             * Carries only an optional currency, so a null written here comes back as null and is
             * passed on to SellSsnInputFragmentArgs unchanged.
             */
            data class SsnInput(
                val targetWithdrawalCryptoCurrency: String? = null,
            ) : Sell(
                R.id.fragmentSellSsnInput,
                SellSsnInputFragmentArgs(targetWithdrawalCryptoCurrency).toBundle(),
            ) {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(targetWithdrawalCryptoCurrency)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<SsnInput> = object : Parcelable.Creator<SsnInput> {
                        override fun createFromParcel(parcel: Parcel) =
                            SsnInput(parcel.readString())

                        override fun newArray(size: Int) = arrayOfNulls<SsnInput?>(size)
                    }
                }
            }

            /**
             * Same shape as Swap.Details, but it targets the sell details destination.
             */
            data class Details(
                val exchangeId: String,
            ) : Sell(
                R.id.fragmentSellDetails,
                SellDetailsFragmentArgs(exchangeId).toBundle(),
            ) {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(exchangeId)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
                        override fun createFromParcel(parcel: Parcel) =
                            Details(parcel.readString()!!)

                        override fun newArray(size: Int) = arrayOfNulls<Details?>(size)
                    }
                }
            }
        }

        /**
         * Fixes the graph to nav_graph_buy; every buy entry point picks its destination from this
         * graph.
         */
        sealed class Buy private constructor(
            @IdRes destinationId: Int,
            args: Bundle?,
        ) : StartDestinations(R.navigation.nav_graph_buy, destinationId, args) {
            // Initial destination
            data class Default(
                val screenType: BuyScreenType,
                val targetDestinationCryptoCurrency: String? = null,
                val paymentInstrumentId: String? = null,
            ) : Buy(
                R.id.fragmentBuyInput,
                BuyInputFragmentArgs(
                    screenType = screenType,
                    targetDestinationCryptoCurrency = targetDestinationCryptoCurrency,
                    paymentInstrumentId = paymentInstrumentId,
                ).toBundle(),
            ) {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Unlike Sell.Default, screenType is written first here, followed by the two
                 * nullable strings. Each CREATOR mirrors only its own writer, so orders must match
                 * within a type, not across types.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(screenType.name)
                    dest.writeString(targetDestinationCryptoCurrency)
                    dest.writeString(paymentInstrumentId)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
                        override fun createFromParcel(parcel: Parcel) = Default(
                            BuyScreenType.valueOf(parcel.readString()!!),
                            parcel.readString(),
                            parcel.readString(),
                        )

                        override fun newArray(size: Int) = arrayOfNulls<Default?>(size)
                    }
                }
            }

            /**
             * A singleton with fixed arguments: the payment method screen always opens with
             * AddCardFlow.PROFILE, so there are no fields to parcel.
             */
            object PaymentMethod : Buy(
                R.id.fragmentPaymentMethod,
                PaymentMethodFragmentArgs(AddCardFlow.PROFILE).toBundle(),
            ) {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(1)  // Used only to satisfy Parcelable CREATOR
                }

                @JvmField
                val CREATOR: Parcelable.Creator<PaymentMethod> = object :
                    Parcelable.Creator<PaymentMethod> {
                    override fun createFromParcel(parcel: Parcel): PaymentMethod {
                        parcel.readInt()  // Used only to satisfy Parcelable CREATOR
                        // Returns the existing singleton instead of a new instance, so identity
                        // and when-checks against PaymentMethod still match after unmarshalling.
                        return PaymentMethod
                    }

                    override fun newArray(size: Int) = arrayOfNulls<PaymentMethod?>(size)
                }
            }

            data class Details(
                val exchangeId: String,
                val isInstantAch: Boolean,
            ) : Buy(
                R.id.fragmentBuyDetails,
                BuyDetailsFragmentArgs(exchangeId, isInstantAch).toBundle(),
            ) {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(exchangeId)
                    // Parcel has no boolean write here, so the flag is stored as an int. For
                    // example, true is written as 1 and read back as 1 != 0, which is true.
                    dest.writeInt(if (isInstantAch) 1 else 0)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
                        // Reads the string, then the int, matching the write order. Any nonzero
                        // int becomes true.
                        override fun createFromParcel(parcel: Parcel) =
                            Details(
                                parcel.readString()!!,
                                parcel.readInt() != 0,
                            )

                        override fun newArray(size: Int) = arrayOfNulls<Details?>(size)
                    }
                }
            }
        }
    }
}
