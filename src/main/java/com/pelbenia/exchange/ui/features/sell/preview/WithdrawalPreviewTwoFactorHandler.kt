/*
 * Holds a pending sell-order request through the two-factor confirmation step and submits it once
 * the second-factor values arrive. When invoked, it resolves ExchangeApi from the injector and
 * sends a copy of the stored request, with the code and backup filled in, through
 * CreateSellOrderUseCase. It then turns the API response into a Result. It is Parcelable, with the
 * exchange type written by name and restored with valueOf.
 */
package com.pelbenia.exchange.ui.features.sell.preview

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.pelbenia.exchange.domain.CreateSellOrderUseCase
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import org.kodein.di.DKodein
import org.kodein.di.erased.instance

class WithdrawalPreviewTwoFactorHandler(
    private val exchangeType: ExchangeType,
    private val request: CreateExchangeOrderRequest
) : ConfirmTwoFactorActionHandler(REQUEST_KEY) {

    override suspend fun invoke(
        injector: DKodein,
        secondFactorCode: String?,
        secondFactorBackup: String?
    ): Result {
        // Dependencies are resolved at call time rather than stored, so only exchangeType and
        // request need to survive parcelling.
        val api: ExchangeApi = injector.instance()
        val createSellOrder = CreateSellOrderUseCase(api)

        val response = createSellOrder.invoke(
            exchangeType,
            request.copy(secondFactorCode = secondFactorCode, secondFactorBackup = secondFactorBackup)
        )
        return when (response) {
            is ApiResponse.Success -> Result.Success(
                bundleOf("sell_2f_verification_data" to requireNotNull(response.data))
            )

            is ApiResponse.Error -> handleErrorResponse(response)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel: first the name string, then
     * the request.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(exchangeType.name)
        out.writeParcelable(request, flags)
    }

    class Creator : Parcelable.Creator<WithdrawalPreviewTwoFactorHandler> {

        override fun createFromParcel(parcel: Parcel) =
            WithdrawalPreviewTwoFactorHandler(
                ExchangeType.valueOf(parcel.readString()!!),
                parcel.readParcelable(WithdrawalPreviewTwoFactorHandler::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<WithdrawalPreviewTwoFactorHandler?> =
            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawalPreviewTwoFactorHandler> = Creator()

        const val REQUEST_KEY = 100006
    }
}
