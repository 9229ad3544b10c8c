/*
 * Checks which home prompt PromptManager picks for a profile, and how a prompt's dismiss event
 * maps back to a prompt view. The profile lives in a MutableStateFlow behind an in-memory
 * ProfileManager, so a test changes the user's state just by assigning profile.value.
 * BrdUserManager is real and uses Robolectric's preferences. Each check reads getPrompt() once
 * through first(). The first test walks the prompts in order as the profile advances and as
 * prompts are hidden. The second test clicks dismiss in a TransactionRejectedPrompt view and
 * resolves the emitted id through the manager.
 */
package com.zalmefen.tools.manager

import android.app.Activity
import android.view.View
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.utils.ProfileManager
import com.spotify.mobius.functions.Consumer
import com.zalmefen.R
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.home.HomeScreen
import com.zalmefen.ui.home.prompts.PromptType
import com.zalmefen.ui.home.prompts.TransactionRejectedPrompt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PromptManagerTest {

    /**
     * All reads and writes of the ProfileManager go through this one flow, so an assignment in a
     * test is both the current profile and the next change the manager sees.
     */
    private val profile = MutableStateFlow<Profile?>(null)
    private val profileManager = object : ProfileManager {
        override fun getProfile() = profile.value
        // The qualified name is needed because the parameter named profile hides the field.
        override fun setProfile(profile: Profile?) { this@PromptManagerTest.profile.value = profile }
        override fun profileChanges() = profile
        // The update calls do nothing, so the profile changes only when a test assigns it.
        override fun updateProfile() = Unit
        override fun updateProfileWithCallback(onSuccess: () -> Unit, onError: () -> Unit) = Unit
        override fun removeProfile() = setProfile(null)
    }
    private lateinit var userManager: BrdUserManager
    private lateinit var promptManager: PromptManager

    @Before
    fun setUp() {
        // The shared preferences are set up before the managers are built, so the managers already
        // have preferences when they are made.
        BRSharedPrefs.initialize(RuntimeEnvironment.getApplication())
        userManager = BrdUserManager(RuntimeEnvironment.getApplication())
        promptManager = PromptManager(profileManager, userManager)
    }

    /**
     * first() takes only the flow's current value and then stops collecting, so each call gives
     * the prompt for the state at that moment.
     */
    private fun prompt(): PromptType? = runBlocking { promptManager.getPrompt().first() }

    /**
     * Only kycStatus varies between the profiles a test builds; every other field stays fixed,
     * with isRegistered true and most values null.
     */
    private fun registered(status: KycStatus) = Profile(
        customerId = "c1", email = "a@b.example", country = null, nationality = null, kycStatus = status,
        expressKycStatus = null, ssnStatus = null, kycFailureReason = null, limits = null, kycLimits = null,
        isRegistered = true, accessRights = null, hasPendingLimits = null, paymail = null
    )

    @Test
    fun firstMatchingPromptWinsInPriorityOrder() {
        // Signed out: registration comes before everything else.
        assertEquals(PromptType.CREATE_ACCOUNT, prompt())

        // Registered with the e-mail unconfirmed: verify; with it confirmed: the express KYC card.
        profile.value = registered(KycStatus.EMAIL_VERIFICATION_PENDING)
        assertEquals(PromptType.VERIFY_USER, prompt())
        profile.value = registered(KycStatus.EMAIL_VERIFIED)
        assertEquals(PromptType.COMPLETE_KYC_EXPRESS, prompt())

        // Approved without two-step sign-in: 2FA; once dismissed, the fingerprint prompt comes last.
        profile.value = registered(KycStatus.KYC_APPROVED)
        assertEquals(PromptType.TWO_FACTOR_AUTH, prompt())
        // Hiding the 2FA prompt lets the next prompt in order show; once the fingerprint prompt is
        // hidden too, no prompt is left for an approved profile.
        promptManager.updatePromptVisibility(PromptType.TWO_FACTOR_AUTH, false)
        assertEquals(PromptType.FINGER_PRINT, prompt())
        promptManager.updatePromptVisibility(PromptType.FINGER_PRINT, false)
        assertEquals(null, prompt())
    }

    @Test
    fun transactionRejectedPromptDismissesAsATypeTheManagerCanShow() {
        // The prompt's view is inflated in a bare activity that has been given a Material
        // Components theme.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val events = mutableListOf<HomeScreen.E>()
        // The Consumer records every event the view sends, so the test can check exactly what one
        // click produced.
        val view = TransactionRejectedPrompt().getView(activity, Consumer { events += it })
        view.findViewById<View>(R.id.dismiss_button).performClick()

        // single() fails if the click sent no event or more than one.
        val dismissed = (events.single() as HomeScreen.E.OnPromptDismissed).promptId
        // The dismissed id must resolve to the same prompt class, which shows that the manager
        // recognizes the id the prompt sends.
        assertEquals(TransactionRejectedPrompt::class.java, promptManager.getPromptView(dismissed).javaClass)
    }
}
