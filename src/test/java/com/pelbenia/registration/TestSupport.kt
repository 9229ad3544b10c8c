package com.pelbenia.registration

import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.navigation.fragment.NavHostFragment
import com.pelbenia.registration.ui.RegistrationActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the main looper until [condition] holds: the screens call the server on IO threads and
 * come back to the main thread, so a test waits for the answer the way the UI does. The looper's
 * clock moves on with real time, so delays posted to the main thread (the success sheets) pass.
 */
fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** A server that answers each request from [routes] by "METHOD path"; anything else is a 404. */
fun testServer(routes: (RecordedRequest) -> MockResponse?): MockWebServer = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) =
            routes(request) ?: MockResponse().setResponseCode(404).setBody("""{"result":"error","error":{"code":"404","server_message":"Not found"}}""")
    }
    start()
    RegistrationTestApp.serverUrl = url("/")
}

fun json(body: String, code: Int = 200): MockResponse = MockResponse().setResponseCode(code).setBody(body)

fun RecordedRequest.route() = "$method ${requestUrl!!.encodedPath}"

/** Starts the registration activity the way its callers do, with the app's theme. */
fun launch(intent: Intent): ActivityController<RegistrationActivity> =
    Robolectric.buildActivity(RegistrationActivity::class.java, intent).apply {
        get().setTheme(com.pelbenia.common.R.style.PelbeNiaAppTheme_PelbeNia)
        setup()
    }

val RegistrationActivity.navController
    get() = (supportFragmentManager.findFragmentById(com.pelbenia.common.R.id.nav_host_fragment) as NavHostFragment).navController
