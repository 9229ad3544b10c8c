/*
 * Holds the four arguments of the asset selection screen and converts them to and from a Bundle
 * and a SavedStateHandle, using the same four string keys. The to-methods write every field,
 * including a null sourceCurrency. The from-methods read the fields back in the order requestKey,
 * sourceCurrency, currencies, title, and throw IllegalArgumentException at the first required
 * argument that is missing or null. sourceCurrency is the only optional argument.
 */
package com.pelbenia.exchange.ui.features.common.assetselection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each conversion pair uses the same key names, so a value written by toBundle is read back by
 * fromBundle, and a value written by toSavedStateHandle is read back by fromSavedStateHandle.
 */
data class AssetSelectionFragmentArgs(
    /**
     * What will be sent as a result to call on, indicating origin of selection flow
     */
    val requestKey: String,

    val currencies: Array<String>,

    /**
     * Title of asset selection fragment
     */
    val title: String,

    val sourceCurrency: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result: Bundle = Bundle()
        result.putString("requestKey", this.requestKey)
        // putString still stores the key when sourceCurrency is null, so fromBundle later finds
        // the key and reads null back.
        result.putString("sourceCurrency", this.sourceCurrency)
        result.putStringArray("currencies", this.currencies)
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result: SavedStateHandle = SavedStateHandle()
        result["requestKey"] = this.requestKey
        // A null sourceCurrency is stored under its key too, so fromSavedStateHandle reads it as
        // present with a null value.
        result["sourceCurrency"] = this.sourceCurrency
        result["currencies"] = this.currencies
        result["title"] = this.title
        return result
    }

    companion object {
        /**
         * The nested checks mean the first missing required key in the order requestKey,
         * currencies, title decides the error. For example, a bundle that holds only currencies
         * and title fails on requestKey.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetSelectionFragmentArgs {
            var requestKey: String
            var sourceCurrency: String?
            bundle.classLoader = AssetSelectionFragmentArgs::class.java.classLoader
            if (bundle.containsKey("requestKey")) {
                // A key that is present but holds null throws a different message than a missing
                // key, though both are rejected.
                requestKey = bundle.getString("requestKey") ?: throw
                IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                // sourceCurrency comes back as null whether its key is absent or stores null, so
                // the two cases can't be told apart.
                if (bundle.containsKey("sourceCurrency")) {
                    sourceCurrency = bundle.getString("sourceCurrency")
                } else {
                    sourceCurrency = null
                }
                if (bundle.containsKey("currencies")) {
                    val currencies: Array<String> = bundle.getStringArray("currencies") ?: throw
                    IllegalArgumentException("Argument \"currencies\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("title")) {
                        val title: String = bundle.getString("title") ?: throw
                        IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                        return AssetSelectionFragmentArgs(requestKey, currencies, title, sourceCurrency)
                    }
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Required argument \"currencies\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
        }

        /**
         * Mirrors fromBundle with the same check order and the same messages, except that the
         * null-value messages here have no trailing period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AssetSelectionFragmentArgs {
            var requestKey: String?
            var sourceCurrency: String?
            if (savedStateHandle.contains("requestKey")) {
                requestKey = savedStateHandle["requestKey"]
                // After this null check, requestKey is smart-cast to String, so it can be passed
                // to the constructor below.
                if (requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
                }
                if (savedStateHandle.contains("sourceCurrency")) {
                    sourceCurrency = savedStateHandle["sourceCurrency"]
                } else {
                    sourceCurrency = null
                }
                if (!savedStateHandle.contains("currencies")) {
                    throw IllegalArgumentException("Required argument \"currencies\" is missing and does not have an android:defaultValue")
                }
                val currencies: Array<String>? = savedStateHandle["currencies"]
                if (currencies == null) {
                    throw IllegalArgumentException("Argument \"currencies\" is marked as non-null but was passed a null value")
                } else if (savedStateHandle.contains("title")) {
                    val title: String = savedStateHandle["title"] ?: throw
                    IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                    return AssetSelectionFragmentArgs(requestKey, currencies, title, sourceCurrency)
                } else {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
