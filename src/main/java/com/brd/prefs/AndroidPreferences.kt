package com.brd.prefs

import android.content.SharedPreferences

/**
 * The app's key-value store, over the Android preferences file the app was given
 * ("MyPrefsFile", see AndroidPreferencesProvider). Nothing in this build reads through it yet.
 */
class AndroidPreferences(private val preferences: SharedPreferences)
