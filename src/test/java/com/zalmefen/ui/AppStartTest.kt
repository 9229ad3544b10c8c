package com.zalmefen.ui

import android.os.Looper
import android.widget.TextView
import com.pelbenia.registration.ui.RegistrationActivity
import com.zalmefen.R
import com.zalmefen.app.BreadApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsHomeWithCreateAccountPromptThatOpensRegistration() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BreadApp::class.java, RuntimeEnvironment.getApplication().javaClass)
        assertNotNull(activity.findViewById(R.id.layout_bottom_bar))
        val prompts = activity.findViewById<android.view.ViewGroup>(R.id.prompt_container)
        assertEquals(1, prompts.childCount)
        val title = prompts.getChildAt(0).findViewById<TextView>(R.id.prompt_title)
        assertEquals(activity.getString(com.zalmefen.theme.R.string.Prompts_CreateAccount_title), title.text.toString())

        prompts.getChildAt(0).findViewById<android.view.View>(R.id.continue_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RegistrationActivity::class.java.name, started.intent.component?.className)
    }
}
