package com.zalmefen.ui.send

import android.os.Parcel
import com.blockset.walletkit.System
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.TransferSpeed
import com.zalmefen.breadbox.toBigDecimal
import com.zalmefen.tools.security.BrdUserManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/**
 * A send waits in SendTwoFactorHandler while the user confirms it with a 2FA code on the
 * registration screens (so it crosses a Parcel); confirmed, it is created with the code and
 * submitted, and the wallet pays the amount and the fee.
 */
@RunWith(RobolectricTestRunner::class)
class SendTwoFactorHandlerTest {

    @Test
    fun sendConfirmedWithTwoFactorCodeMovesTheBalance() = runBlocking {
        val breadBox = BreadBox(System.create(balances = "btc=1"))
        val user = BrdUserManager(RuntimeEnvironment.getApplication())
        user.putWalletKeys(PHRASE.toByteArray(), ByteArray(0), emptyMap())
        val injector = Kodein {
            bind<BreadBox>() with instance(breadBox)
            bind<BrdUserManager>() with instance(user)
        }.direct

        val handler = SendTwoFactorHandler("btc", TARGET, BigDecimal("0.1"), emptyList(), TransferSpeed.REGULAR)
        val parcel = Parcel.obtain().apply {
            handler.writeToParcel(this, 0)
            setDataPosition(0)
        }
        val result = SendTwoFactorHandler.CREATOR.createFromParcel(parcel).invoke(injector, "123456", null)

        assertTrue(result is ConfirmTwoFactorActionHandler.Result.Success)
        val wallet = breadBox.wallet("btc").first()
        // 1 BTC less 0.1 sent and the one-hour fee of 0.00001.
        assertEquals(BigDecimal("0.89999000"), wallet.balance.toBigDecimal())
        val transfer = wallet.transfers.single()
        assertEquals(TARGET, transfer.target.toString())
        assertEquals("123456", transfer.secondFactorCode)
    }

    private companion object {
        const val TARGET = "1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNa"
        const val PHRASE = "bake tolu fima seno rika dove lapu gine mota hesa vibo zaku"
    }
}
