/*
 * Hosts a navigation graph whose graph, start destination and start arguments all come from the
 * launching intent. onCreate turns off system-window fitting, inflates the layout and looks up the
 * NavHostFragment. It then reads a StartDestinationRequest stored in the extras under EXTRA_ARGS
 * and hands it to navigateToDestination. That method inflates the graph, overrides its start
 * destination and installs it with the request's bundle as the start arguments. The request must
 * be in the intent before launch, or onCreate throws.
 */
package com.pelbenia.common.ui.base

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment
import com.pelbenia.common.R
import com.pelbenia.common.databinding.ActivityPelbeniaNavigationBinding

abstract class PelbeNiaBaseNavigationActivity : AppCompatActivity() {
    protected lateinit var binding: ActivityPelbeniaNavigationBinding
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false) // enable edge to edge
        binding = ActivityPelbeniaNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The unchecked cast fails at runtime if the layout has no NavHostFragment under this id.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val args = intent.extras?.let {
            // From API 33 the typed getParcelable is used. Older versions use the deprecated call
            // with a safe cast, so an extra of the wrong type becomes null and reaches the throw
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_ARGS, StartDestinationRequest::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(EXTRA_ARGS) as? StartDestinationRequest
            }
        } ?: throw IllegalStateException("Missing required data")
        navigateToDestination(args)
    }

    private fun navigateToDestination(destination: StartDestinationRequest) {
        val navGraph =
            navHostFragment.navController.navInflater.inflate(destination.navGraphId).apply {
                // The start destination is changed on the inflated graph before setGraph, so the
                // graph's own default start is never shown.
                setStartDestination(destination.destinationId)
            }
        navHostFragment.navController.setGraph(navGraph, destination.bundle)
    }

    open class StartDestinationRequest(
        val navGraphId: Int,
        val destinationId: Int,
        val bundle: Bundle?,
    ) : Parcelable {
        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
         * machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<StartDestinationRequest> {
            override fun createFromParcel(parcel: Parcel): StartDestinationRequest =
                StartDestinationRequest(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readBundle(StartDestinationRequest::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<StartDestinationRequest?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        /**
         * Fields are written in the same order createFromParcel reads them: graph id, destination
         * id, then bundle.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(navGraphId)
            parcel.writeInt(destinationId)
            parcel.writeBundle(bundle)
        }

    }

    companion object {
        @JvmStatic
        protected val EXTRA_ARGS = "extra"
    }
}
