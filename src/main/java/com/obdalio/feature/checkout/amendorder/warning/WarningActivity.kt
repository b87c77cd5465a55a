/*
 * Shows one warning full screen and closes when the user continues. The warning arrives as an
 * intent extra and picks the start screen of the navigation graph. It is then passed to the view
 * model, and the activity finishes when the view model emits Continue.
 */
package com.obdalio.feature.checkout.amendorder.warning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.obdalio.feature.checkout.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WarningActivity : AppCompatActivity() {

    private lateinit var warningViewModel: WarningViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amend_order_warning)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Setup runs only when the extra is present.
        intent.getParcelableExtra<Warning>(EXTRA_WARNING)?.let { warning ->
            warningViewModel = getViewModel()
            val navController = findNavController(R.id.nav_host_amend_order_warning)
            val navGraph = navController.navInflater.inflate(R.navigation.nav_amend_order_warning)
            // The start destination is set before the graph is assigned, because assigning the
            // graph navigates to its start destination.
            navGraph.setStartDestination(warning.destinationId)
            navController.graph = navGraph

            warningViewModel.start(warning)
            warningViewModel.events.observe(this, Observer {
                when (it) {
                    WarningViewModel.WarningResult.Continue -> finish()
                    // The event type is nullable, so null values are matched and ignored.
                    null -> Unit
                }
            })
        }
    }

    /**
     * Back presses are swallowed, so in this code the screen closes only on the Continue event.
     */
    override fun onBackPressed() {
        return
    }

    companion object {
        private const val EXTRA_WARNING = "warning"

        @JvmStatic
        fun newIntent(context: Context, warning: Warning) = Intent(context, WarningActivity::class.java).apply {
            putExtra(EXTRA_WARNING, warning)
        }
    }
}
