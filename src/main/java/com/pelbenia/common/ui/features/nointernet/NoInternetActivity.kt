/*
 * Shows a screen, inflated through view binding, whose btnOk button just finishes the activity;
 * callers start it with the intent from getStartIntent.
 */
package com.pelbenia.common.ui.features.nointernet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelbenia.common.databinding.ActivityNoInternetBinding

class NoInternetActivity : AppCompatActivity() {

    // Binding for the current activity
    private lateinit var binding: ActivityNoInternetBinding

    companion object {
        /**
         * Builds an explicit intent with no extras, so the screen needs nothing from the caller.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, NoInternetActivity::class.java)
        }
    }

    // Activity life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //ViewBinding - Init
        binding = ActivityNoInternetBinding.inflate(layoutInflater)
        // The binding must be inflated and set as content before btnOk is used, since the listener
        // goes on the inflated view.
        setContentView(binding.root)

        // Setup listener
        binding.btnOk.setOnClickListener { finish() }
    }
}
