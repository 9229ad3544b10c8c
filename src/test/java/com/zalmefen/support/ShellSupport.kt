package com.zalmefen.support

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.platform.tools.SessionHolder
import com.platform.tools.SessionState
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StandInServer
import java.time.Duration

/** The launcher activity, created and resumed, for a user who set a PIN before (so home shows). */
fun launchApp(): MainActivity {
    BrdUserManager(RuntimeEnvironment.getApplication()).putPinCode("147258")
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The router MainActivity hosts (Conductor hands back the one already attached to the container). */
fun Activity.router(): Router = Conductor.attachRouter(this, findViewById<ViewGroup>(android.R.id.content), null)

/** Runs the main looper, letting background calls answer, until [done] or ten seconds. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Registers [email] at the stand-in backend as a user would, marks the address confirmed there and
 * puts the session where the app keeps it. Returns the session key.
 */
fun signUpVerified(backend: StandInServer, email: String): String {
    val body = JSONObject(mapOf("email" to email, "password" to "password1", "token" to "t")).toString()
    val request = Request.Builder()
        .url("${backend.baseUrl}/api.wallet.example/service/wallet/auth/register")
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    val key = OkHttpClient().newCall(request).execute().use {
        JSONObject(it.body!!.string()).getJSONObject("data").getString("sessionKey")
    }
    backend.accounts.accounts.getValue(email).emailVerified = true
    SessionHolder.updateSession(key, SessionState.VERIFIED)
    return key
}

/** Runs the main looper for a moment, for work that needs no answer from outside. */
fun settle() {
    repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/**
 * The stand-in backend and the routing setting that points the app at it. The app builds its HTTP
 * clients while it starts, so this has to run before (a test class's @BeforeClass).
 */
class StandInSetting {
    lateinit var server: StandInServer

    fun start() {
        server = stubs.backend.StandInBackend.start()
        System.setProperty(stubs.backend.StandInRouting.PROPERTY, server.baseUrl)
    }

    fun stop() {
        server.stop()
        System.clearProperty(stubs.backend.StandInRouting.PROPERTY)
    }
}
