/*
 * Builds, signs and submits a wallet transfer using the supplied second-factor code or backup, and
 * returns the send outcome as a Result. invoke loads the wallet, resolves the address, adjusts the
 * amount for some currencies and estimates a fee. It then fills the transfer attributes from the
 * given fields, fetches the phrase, and creates and submits the transfer. Each failing check
 * returns Result.Failed.Default. The handler is Parcelable, so writeToParcel and CREATOR must keep
 * the same field order.
 */
package com.zalmefen.ui.send

import android.os.Parcel
import android.os.Parcelable
import android.security.keystore.UserNotAuthenticatedException

import com.blockset.walletkit.Amount
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.TransferSpeed
import com.zalmefen.breadbox.addressFor
import com.zalmefen.breadbox.estimateFee
import com.zalmefen.breadbox.estimateMaximum
import com.zalmefen.breadbox.feeForSpeed
import com.zalmefen.breadbox.toBigDecimal
import com.zalmefen.ext.isZero
import com.zalmefen.logger.Logger
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.flow.first

import org.kodein.di.DKodein
import org.kodein.di.erased.instance

/** @param currencyCode the currency code of the wallet to send from. */
class SendTwoFactorHandler(
    private val currencyCode: String,
    private val address: String,
    private val amount: BigDecimal,
    private val fields: List<TransferField>,
    private val transferSpeed: TransferSpeed,
) : ConfirmTwoFactorActionHandler(
        REQUEST_KEY,
        true,
    ) {

    @Suppress("ThrowsCount", "NestedBlockDepth")
    override suspend fun invoke(
        injector: DKodein,
        secondFactorCode: String?,
        secondFactorBackup: String?,
    ): Result {
        val breadBox = injector.instance<BreadBox>()
        val user = injector.instance<BrdUserManager>()

        val wallet = breadBox.wallet(currencyCode).first()
        val amt = Amount.create(amount.toDouble(), wallet.unit)
        val address = wallet.addressFor(address)
        val estimateFeeSpeed = wallet.feeForSpeed(transferSpeed)

        // A null address means the string could not be parsed for this wallet. Sending to one of
        // the wallet's own addresses is also refused.
        if (address == null || wallet.containsAddress(address)) {
            return Result.Failed.Default
        }

        val amountForTransfer = when (wallet.currency.code) {
            "shib" -> {
                // Send the maximum only when the requested amount equals it
                val fee = wallet.estimateMaximum(address, estimateFeeSpeed)
                // compareTo ignores scale, so an estimate of 5.00 matches a requested 5.0, whereas
                // equals would not.
                if (fee.toBigDecimal(wallet.unit, RoundingMode.DOWN).compareTo(amount) == 0) {
                    fee
                } else {
                    amt
                }
            }
            "eth" -> {
                // The amount is cut to one digit fewer than the unit's decimals before it goes to
                // Double. With 18 decimals, scale 17 and RoundingMode.DOWN drop the 18th digit,
                // for example 1.000000000000000009 becomes 1.00000000000000000.
                Amount.create(
                    amount.setScale(wallet.unit.decimals.toInt() - 1, RoundingMode.DOWN)
                        .toDouble(), wallet.unit
                )
            }
            else -> amt
        }



        @Suppress("TooGenericExceptionCaught")
        val feeBasis = try {
            wallet.estimateFee(address, amountForTransfer, estimateFeeSpeed).also {
                // A zero estimate throws IllegalStateException, which the catch below turns into
                // the same failure result as an estimation error.
                check(!it.fee.toBigDecimal().isZero()) { "Estimated fee was zero" }
            }
        } catch (e: Exception) {
            Logger.error("Failed to estimate fee", e)
            return Result.Failed.Default
        }

        val attributes = wallet.getTransferAttributesFor(address)
        // Each attribute takes the value of the first field with the same key. Attributes with no
        // matching field keep the value the wallet gave them.
        attributes.forEach { attribute ->
            fields.find { it.key == attribute.key }?.let { attribute.value = it.value }
        }

        // A present validation result marks an attribute as invalid, and any single one aborts the
        // send.
        val invalidAttribute = attributes.any { attribute ->
            wallet.validateTransferAttribute(attribute).isPresent
        }

        if (invalidAttribute) {
            return Result.Failed.Default
        }

        @Suppress("TooGenericExceptionCaught")
        val phrase = try {
            // A null phrase makes checkNotNull throw IllegalStateException. Only
            // UserNotAuthenticatedException is caught here, so that exception leaves invoke.
            checkNotNull(
                user.getPhrase()
            )
        } catch (e: UserNotAuthenticatedException) {
            Logger.error("Failed to get phrase.", e)
            return Result.Failed.Default
        }
        val transfer = wallet.createTransfer(
            address,
            amountForTransfer,
            feeBasis,
            attributes,
            null,
            secondFactorCode,
            secondFactorBackup,
            null
        ).orNull()

        if (transfer != null) {
            wallet.walletManager.submit(transfer, phrase)
            // The first event mapped from this transfer's updates is returned. If that event is
            // null, control falls through to the failure log below.
            breadBox.walletTransfer(currencyCode, transfer).mapToSendEvent().first()?.let { return it }
        }
        Logger.error("Failed to create transfer.")
        return Result.Failed.Default
    }

    override fun describeContents() = 0

    /**
     * The write order is currencyCode, address, amount, field count, each field, then speed.
     * createFromParcel reads the values back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(currencyCode)
            writeString(address)
            writeSerializable(amount)
            writeInt(fields.size)
            fields.forEach { it.writeToParcel(parcel, flags) }
            writeParcelable(transferSpeed, flags)
        }
    }

    companion object {
        const val REQUEST_KEY = 100005

        @JvmField
        val CREATOR = object : Parcelable.Creator<SendTwoFactorHandler> {
            override fun createFromParcel(parcel: Parcel): SendTwoFactorHandler {
                return with(parcel) {
                    SendTwoFactorHandler(
                        readString()!!,
                        readString()!!,
                        readSerializable() as BigDecimal,
                        MutableList(readInt()) {
                            TransferField.CREATOR.createFromParcel(parcel)
                        },
                        readParcelable(SendTwoFactorHandler::class.java.classLoader)!!,
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<SendTwoFactorHandler>(size)
        }
    }
}
