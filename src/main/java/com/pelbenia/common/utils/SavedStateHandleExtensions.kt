package com.pelbenia.common.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

/**
 * The handle's values as a Bundle, for the generated `*Args.fromBundle` readers.
 */
fun SavedStateHandle.toBundle(): Bundle = bundleOf(*keys().map { it to get<Any?>(it) }.toTypedArray())
