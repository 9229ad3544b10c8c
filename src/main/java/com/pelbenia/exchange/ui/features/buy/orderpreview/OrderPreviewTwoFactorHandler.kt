/*
 * Completes a buy order after the user enters a second-factor code. When invoked, it re-sends the
 * stored order request with the code or backup filled in. On success it logs a trade event and
 * returns the order data in a bundle; on error it hands the response to the inherited error
 * handling. The handler is a Parcelable, so writeToParcel and CREATOR must handle its four fields
 * in the same order.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.pelbenia.common.utils.SingularEvent
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.exchange.domain.CreateBuyOrderUseCase
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.math.BigDecimal
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class OrderPreviewTwoFactorHandler(
    private val fee: BigDecimal,
    private val assetType: String,
    private val exchangeType: ExchangeType,
    private val request: CreateExchangeOrderRequest)
    : ConfirmTwoFactorActionHandler(REQUEST_KEY) {

    override suspend fun invoke(
        injector: DKodein,
        secondFactorCode: String?,
        secondFactorBackup: String?
    ): Result {
        // Only the constructor values are parceled, so the API is looked up from the injector on
        // each call.
        val webApi: ExchangeApi = injector.instance()
        val createBuyOrderUseCase = CreateBuyOrderUseCase(webApi)

        return when (val result = createBuyOrderUseCase(
            exchangeType,
            request.copy(
                secondFactorCode = secondFactorCode,
                secondFactorBackup = secondFactorBackup
            )
        )) {
            is ApiResponse.Success -> {
                SingularHandler.logEvent(
                    SingularEvent.Trade(
                        purchaseId = requireNotNull(result.data).paymentReference,
                        exchangeType = if (request.useInstantAch) ExchangeType.INSTANT_ACH else exchangeType,
                        assetType = assetType,
                        baseCurrencyAmount = request.depositQuantity,
                        receivingAmount = fee
                    )
                )

                Result.Success(bundleOf("extra_data_buy_2fa" to requireNotNull(result.data)))
            }
            is ApiResponse.Error -> {
                handleErrorResponse(result)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel.
        parcel.writeSerializable(fee)
        parcel.writeString(assetType)
        // The enum is stored by name, so valueOf on reading throws if that constant no longer
        // exists.
        parcel.writeString(exchangeType.name)
        parcel.writeParcelable(request, flags)
    }

    override fun describeContents() = 0

    companion object {
        const val REQUEST_KEY = 100004

        @JvmField
        val CREATOR: Parcelable.Creator<OrderPreviewTwoFactorHandler> = object : Parcelable.Creator<OrderPreviewTwoFactorHandler> {

            override fun createFromParcel(parcel: Parcel): OrderPreviewTwoFactorHandler {
                return OrderPreviewTwoFactorHandler(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                    ExchangeType.valueOf(parcel.readString()!!),
                    parcel.readParcelable(OrderPreviewTwoFactorHandler::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<OrderPreviewTwoFactorHandler?> {
                return arrayOfNulls(size)
            }
        }
    }
}
