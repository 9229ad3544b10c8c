package com.pelbenia.kyc

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.kyc.KycService
import com.pelbenia.network.registration.model.AccessRight
import com.pelbenia.network.registration.model.ExchangeLimit
import com.pelbenia.network.registration.model.KycAccessRights
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.kyc.type.KycExpressStatus
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.ProfileManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The KYC service against a local MockWebServer; the absolute URLs of the second backend host are
 * sent there too, so every call the screens make can be answered by the test.
 */
class KycServer {
    val server = MockWebServer().apply { start() }
    val context: Context = RuntimeEnvironment.getApplication()
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }.build()
    private val moshi = NetworkModule.provideMoshi()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).client(client)
        .addConverterFactory(NetworkModule.provideMoshiConverterFactory(moshi)).build()
    val kycApi = KycApi(context, retrofit.create(KycService::class.java), PelbeNiaApiResponseMapper(moshi))

    fun shutdown() = server.shutdown()
}

/**
 * Profile store held in memory: each update publishes the profile the test put in [next].
 */
class FakeProfileManager(private var profile: Profile? = null) : ProfileManager {
    val changes = MutableStateFlow(profile)
    var next: Profile? = profile
    var updates = 0

    override fun getProfile() = profile
    override fun setProfile(profile: Profile?) {
        this.profile = profile
        changes.value = profile
    }
    override fun profileChanges(): Flow<Profile?> = changes
    override fun updateProfile() {
        updates++
        setProfile(next)
    }
    override fun updateProfileWithCallback(onSuccess: () -> Unit, onError: () -> Unit) {
        updateProfile()
        onSuccess()
    }
    override fun removeProfile() = setProfile(null)
}

fun profile(
    status: KycStatus,
    express: KycExpressStatus? = null,
    buyCard: Boolean = false,
    buyAch: Boolean = false,
    limits: List<ExchangeLimit>? = emptyList(),
) = Profile(
    customerId = "c-1", email = "a@b.example", country = null, nationality = null, kycStatus = status,
    expressKycStatus = express, ssnStatus = null, kycFailureReason = null, limits = limits, kycLimits = null,
    isRegistered = true,
    accessRights = KycAccessRights(
        buyAch = AccessRight(buyAch, null), buyCard = AccessRight(buyCard, null), sellCard = AccessRight(false, null),
        sellAch = AccessRight(false, null), swap = AccessRight(false, null),
    ),
    hasPendingLimits = false, paymail = null,
)

/**
 * Collects every effect the view model sends, on the main looper as the fragments do.
 */
fun PelbeNiaViewModel<*, *, *>.collectEffects(): List<PelbeNiaContract.Effect> {
    val effects = mutableListOf<PelbeNiaContract.Effect>()
    viewModelScope.launch { effect.collect { effects += it } }
    return effects
}

/**
 * Runs the main looper until [done] holds; calls on Dispatchers.IO finish on their own threads.
 */
fun awaitUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}
