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
import com.zalmefen.support.StandInSetting
import com.zalmefen.support.idleUntil
import com.zalmefen.support.launchApp
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
    companion object {
        private val backend = StandInSetting()

        @JvmStatic @BeforeClass
        fun start() = backend.start()

        @JvmStatic @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun launcherShowsHomeWithCreateAccountPromptThatOpensRegistration() {
        val activity = launchApp()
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
}
