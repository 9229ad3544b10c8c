/*
 * Carries the optional updateCode navigation argument for the authenticator-app setup screen. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the single key
 * "updateCode". Writers and readers must use the same key string, or the value is read back as
 * null.
 */
package com.pelbenia.registration.ui.features.setupauthapp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SetupAuthenticatorAppFragmentArgs(
    val updateCode: String? = null
) : NavArgs {
    /**
     * A null updateCode is still written, so the key exists in the bundle and reads back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("updateCode", this.updateCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("updateCode", this.updateCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupAuthenticatorAppFragmentArgs {
            bundle.setClassLoader(SetupAuthenticatorAppFragmentArgs::class.java.classLoader)
            val __updateCode : String?
            if (bundle.containsKey("updateCode")) {
                __updateCode = bundle.getString("updateCode")
            } else {
                __updateCode = null
            }
            return SetupAuthenticatorAppFragmentArgs(
                updateCode = __updateCode
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            SetupAuthenticatorAppFragmentArgs {
            val __updateCode : String?
            if (savedStateHandle.contains("updateCode")) {
                __updateCode = savedStateHandle["updateCode"]
            } else {
                __updateCode = null
            }
            return SetupAuthenticatorAppFragmentArgs(
                updateCode = __updateCode
            )
        }
    }
}
