package com.zalmefen.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelbenia.registration.ui.RegistrationActivity
import com.zalmefen.R
import com.zalmefen.app.BreadApp
import com.zalmefen.tools.security.BrdUserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting
import java.io.File

/**
 * The app's start as a user meets it: the stand-in backend up, the routing setting pointing the
 * app at it, BreadApp and the launcher activity created. The screen is drawn to a PNG (system
 * property `start.screenshot`, default target/start-home.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class AppStartTest {
    private val backend = StandInBackend.start().also { System.setProperty(StandInRouting.PROPERTY, it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(StandInRouting.PROPERTY)
    }

    @Test
    fun launcherShowsHomeWithCreateAccountPromptThatOpensRegistration() {
        BrdUserManager(RuntimeEnvironment.getApplication()).putPinCode("147258")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val prompts = activity.findViewById<ViewGroup>(R.id.prompt_container)
        idleUntil { prompts.childCount == 1 }

        val root = activity.window.decorView
        val png = File(System.getProperty("start.screenshot", "target/start-home.png"))
        png.absoluteFile.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertEquals(BreadApp::class.java, RuntimeEnvironment.getApplication().javaClass)
        assertTrue(activity.findViewById<View>(R.id.layout_bottom_bar).isShown)
        val title = prompts.getChildAt(0).findViewById<TextView>(R.id.prompt_title)
        assertEquals(activity.getString(com.zalmefen.theme.R.string.Prompts_CreateAccount_title), title.text.toString())

        prompts.getChildAt(0).findViewById<View>(R.id.continue_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RegistrationActivity::class.java.name, started.intent.component?.className)
    }

    /** Runs the main looper, letting the background network calls answer, until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
