/*
 * Starts the real BreadApp and MainActivity against a backend that is started once per class. The
 * backend's address is put in the routing property before the app builds its HTTP clients.
 * launchApp stores a PIN first, so the app opens on home. Each test waits with idleUntil until a
 * prompt appears, clicks its continue button, and inspects the activity that was started for a
 * result. The first test also draws the window to a PNG. The second test changes the account's
 * email-verified flag on the server between prompts and refreshes the profile so the next prompt
 * appears.
 */
package com.zalmefen.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.platform.tools.SessionHolder
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.RegistrationActivity
import com.zalmefen.R
import com.zalmefen.app.BreadApp
import com.zalmefen.support.StandInSetting
import com.zalmefen.support.idleUntil
import com.zalmefen.support.launchApp
import com.zalmefen.support.signUpVerified
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.erased.instance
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
    /**
     * Clearing the session after each test means the next launch starts signed out, so a session
     * set by signUpVerified cannot change which prompt another test sees.
     */
    @After
    fun tearDown() = SessionHolder.clear()

    companion object {
        // The backend sits in the companion object, so one instance serves every test in the class
        // and is started by the @BeforeClass method.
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
        // Prompts load asynchronously; one child in the container means a prompt has been added.
        idleUntil { prompts.childCount == 1 }

        val root = activity.window.decorView
        val png = File(System.getProperty("start.screenshot", "target/start-home.png"))
        // parentFile is null for a bare file name, hence the safe call; creating the directories
        // lets the write succeed when the target folder does not exist yet.
        png.absoluteFile.parentFile?.mkdirs()
        // The bitmap takes the decor view's laid-out size. At xhdpi one dp is two pixels, so the
        // configured 411 by 731 dp screen comes to 822 by 1462 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 is ignored.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Robolectric built the manifest's BreadApp and not a separate test application.
        assertEquals(BreadApp::class.java, RuntimeEnvironment.getApplication().javaClass)
        assertTrue(activity.findViewById<View>(R.id.layout_bottom_bar).isShown)
        val title = prompts.getChildAt(0).findViewById<TextView>(R.id.prompt_title)
        assertEquals(activity.getString(com.zalmefen.theme.R.string.Prompts_CreateAccount_title), title.text.toString())

        prompts.getChildAt(0).findViewById<View>(R.id.continue_button).performClick()
        // Running the looper lets the work posted by the click happen before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RegistrationActivity::class.java.name, started.intent.component?.className)
    }

    @Test
    fun verifyPromptOpensEmailConfirmationAndKycPromptOpensKycExpress() {
        val accounts = backend.server.accounts.accounts
        signUpVerified(backend.server, "vic@b.example")
        // signUpVerified marked the address confirmed, and this sets it back to unconfirmed on the
        // server while keeping the session, so the verify prompt is shown first.
        accounts.getValue("vic@b.example").emailVerified = false
        val activity = launchApp()
        // The container is looked up again on every call because its child is replaced when the
        // prompt changes.
        val prompt = { activity.findViewById<ViewGroup>(R.id.prompt_container).getChildAt(0) }
        // continueTo waits for the prompt with the given title, clicks continue and returns the
        // started intent's "extra" parcelable as a string, so each result compares by its printed
        // form.
        val continueTo = { title: Int ->
            idleUntil { prompt()?.findViewById<TextView>(R.id.prompt_title)?.text == activity.getString(title) }
            prompt().findViewById<View>(R.id.continue_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Parcelable>("extra").toString()
        }

        assertEquals("VerifyEmail(email=vic@b.example)", continueTo(com.zalmefen.theme.R.string.Prompts_VerifyAccount_title))
        accounts.getValue("vic@b.example").emailVerified = true
        (activity.application as BreadApp).direct.instance<ProfileManager>().updateProfile()
        assertEquals("Default(flow=EXPRESS)", continueTo(com.zalmefen.theme.R.string.Prompts_KYCExpress_title))
    }
}
