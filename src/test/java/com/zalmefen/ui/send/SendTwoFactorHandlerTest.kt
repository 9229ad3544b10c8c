package com.zalmefen.ui.send

import android.os.Parcel
import com.blockset.walletkit.System
import com.platform.tools.SessionHolder
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.breadbox.TransferSpeed
import com.zalmefen.breadbox.toBigDecimal
import com.zalmefen.support.signUpVerified
import com.zalmefen.tools.security.BrdUserManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting
import java.math.BigDecimal

/**
 * A send waits in SendTwoFactorHandler while the user confirms it with a 2FA code on the
 * registration screens (so it crosses a Parcel); confirmed, it is created with the code and
 * submitted, the backend checks the code against the account's 2FA, and the wallet pays the
 * amount and the fee. A wrong code is an invalid code and moves nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SendTwoFactorHandlerTest {

    private val backend = StandInBackend.start().also { java.lang.System.setProperty(StandInRouting.PROPERTY, it.baseUrl) }

    @After
    fun tearDown() {
        SessionHolder.clear()
        java.lang.System.clearProperty(StandInRouting.PROPERTY)
        backend.stop()
    }

    @Test
    fun sendConfirmedWithTwoFactorCodeMovesTheBalance() = runBlocking {
        signUpVerified(backend, "sam@b.example")
        backend.accounts.accounts.getValue("sam@b.example").apply {
            twoFactorType = "EMAIL"
            emailChallenge = "123456" to Long.MAX_VALUE
        }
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
        val send = SendTwoFactorHandler.CREATOR.createFromParcel(parcel)
        assertEquals(ConfirmTwoFactorActionHandler.Result.Failed.InvalidCode(4), send.invoke(injector, "654321", null))
        assertEquals(BigDecimal("1.00000000"), breadBox.wallet("btc").first().balance.toBigDecimal())
        val result = send.invoke(injector, "123456", null)

        assertTrue(result is ConfirmTwoFactorActionHandler.Result.Success)
        val wallet = breadBox.wallet("btc").first()
        // 1 BTC less 0.1 sent and the one-hour fee of 0.00001.
        assertEquals(BigDecimal("0.89999000"), wallet.balance.toBigDecimal())
        val transfer = wallet.transfers.last()
        assertEquals(TARGET, transfer.target.toString())
        assertEquals("123456", transfer.secondFactorCode)
    }

    private companion object {
        const val TARGET = "1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNa"
        const val PHRASE = "bake tolu fima seno rika dove lapu gine mota hesa vibo zaku"
    }
}
