package com.zalmefen.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.home.HomeController
import com.zalmefen.ui.pin.InputPinController
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance

/**
 * The launcher: hosts the Conductor router of the shell screens in the window's content view,
 * with home at the root, or the PIN set-up while no PIN is set. A recreated activity gets its back
 * stack back from the saved state.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router = Conductor.attachRouter(this, findViewById<ViewGroup>(android.R.id.content), savedInstanceState)
        if (!router.hasRootController()) {
            val hasPin = (application as KodeinAware).direct.instance<BrdUserManager>().hasPinCode()
            router.setRoot(RouterTransaction.with(if (hasPin) HomeController() else InputPinController()))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!router.handleBack()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
