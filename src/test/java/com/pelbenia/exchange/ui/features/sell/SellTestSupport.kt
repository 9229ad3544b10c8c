package com.pelbenia.exchange.ui.features.sell

import android.os.Looper
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.utils.ProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Sends every request, whatever host the app names, to [server], keeping the path and query.
 */
fun clientFor(server: MockWebServer): OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
    val url = chain.request().url
    val target = server.url(url.encodedPath).newBuilder().encodedQuery(url.encodedQuery).build()
    chain.proceed(chain.request().newBuilder().url(target).build())
}.build()

/**
 * Waits for the view model's next effect. Effects are posted to the main looper, which the test
 * thread runs, so the looper is idled while the view model's background calls finish.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun PelbeNiaViewModel<*, *, *>.awaitEffect(): PelbeNiaContract.Effect {
    val next = CoroutineScope(Dispatchers.Unconfined).async { effect.first() }
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (next.isCompleted) return next.getCompleted()
        Thread.sleep(10)
    }
    next.cancel()
    fail("no effect")
    throw AssertionError()
}

/** Holds one profile in memory, as the app's manager does after loading it. */
class FixedProfileManager(private var profile: Profile?) : ProfileManager {
    override fun getProfile(): Profile? = profile
    override fun setProfile(profile: Profile?) { this.profile = profile }
    override fun profileChanges() = MutableStateFlow(profile)
    override fun updateProfile() = Unit
    override fun updateProfileWithCallback(onSuccess: () -> Unit, onError: () -> Unit) = onSuccess()
    override fun removeProfile() { profile = null }
}
