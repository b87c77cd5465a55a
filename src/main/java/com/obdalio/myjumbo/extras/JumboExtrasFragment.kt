/*
 * Shows the Extras pass screen in Compose and records an open event on every start and a close
 * event when the close button is clicked. While the screen is in composition, the window
 * brightness is forced to full. When it leaves, brightness goes back to the system default.
 * Closing hands control to the activity's back dispatcher, and it does nothing if the fragment no
 * longer has an activity.
 */
package com.obdalio.myjumbo.extras

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.obdalio.uicompose.ComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class JumboExtrasFragment : ComposeFragment() {
    private val viewModel: JumboExtrasViewModel by viewModel()
    private val extrasScreenTracking: JumboExtrasScreenTrackingHelper by inject()

    override fun onStart() {
        super.onStart()
        extrasScreenTracking.trackOpenExtras()
    }

    override fun ComposeView.setContent() {
        setContent {
            // Shows the empty state until the view model's flow emits.
            val state by viewModel.extrasState.collectAsState(JumboExtrasState.EMPTY)
            BrightnessController()
            JumboExtrasScreen(state, onCloseClicked = {
                extrasScreenTracking.trackCloseExtras()
                WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
            })
        }
    }

    @Composable
    private fun BrightnessController() {
        // Keyed on Unit, so full brightness is set once when the screen enters composition and
        // undone on disposal.
        DisposableEffect(Unit) {
            overrideBrightness(true)
            onDispose { overrideBrightness(false) }
        }
    }

    // Change the screen brightness
    private fun overrideBrightness(shouldOverride: Boolean) {
        val layoutParams = requireActivity().window.attributes
        layoutParams.screenBrightness =
            if (shouldOverride) 1f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        // Assigning the attributes back is what makes the window apply the changed brightness.
        requireActivity().window.attributes = layoutParams
    }
}
