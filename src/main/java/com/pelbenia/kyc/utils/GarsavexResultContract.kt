package com.pelbenia.kyc.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import com.garsavex.Branding
import com.garsavex.Configuration
import com.garsavex.Font
import com.garsavex.Result
import com.garsavex.Sdk
import java.util.Locale

/**
 * Takes a Garsavex session URL and returns the SDK's Result; it must be launched from an Activity.
 */
class GarsavexResultContract : ActivityResultContract<String, Result>() {
    /**
     * @param context must be an Activity, it is used to launch the Garsavex flow
     * @param input session url passed to the Garsavex SDK
     */
    override fun createIntent(
        context: Context,
        input: String
    ): Intent {

        // Colours are resolved from theme resources through the given context each time an intent
        // is built.
        val branding = Branding.Builder()
            .logo(0)
            .background(ContextCompat.getColor(context, com.zalmefen.theme.R.color.light_background_01))
            .onBackground(ContextCompat.getColor(context, com.zalmefen.theme.R.color.light_text_03))
            .onBackgroundSecondary(ContextCompat.getColor(context, com.zalmefen.theme.R.color.light_text_01))
            .primary(ContextCompat.getColor(context, com.zalmefen.theme.R.color.light_primary))
            .onPrimary(ContextCompat.getColor(context, com.zalmefen.theme.R.color.light_contrast_02))
            .buttonRadius(100F)
            .font(
                Font.Builder()
                    .setRegular(com.pelbenia.common.R.font.roboto_regular)
                    .setMedium(com.pelbenia.common.R.font.roboto_medium)
                    .setBold(com.pelbenia.common.R.font.roboto_medium)
                    .build()
            )
            .build()

        val configuration = Configuration.Builder()
            .branding(branding)
            .locale(Locale.getDefault())
            .build()

        // The cast throws ClassCastException when the context is not an Activity, such as an
        // application context.
        return Sdk.createLaunchIntent(
            context as Activity,
            input,
            configuration
        )
    }
    /**
     * resultCode is ignored; the outcome is read only from the returned intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result = Result.fromResultIntent(intent)
}
