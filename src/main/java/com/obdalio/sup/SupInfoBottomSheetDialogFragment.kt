/*
 * Shows SupInfoScreen inside a bottom sheet dialog. The Koin view model's uiState provides the
 * URL, and the screen's close and open-URL callbacks call back into the fragment.
 */
package com.obdalio.sup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdalio.base.extensions.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

public class SupInfoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: SupInfoViewModel by viewModel()

    override fun getTheme(): Int = com.obdalio.libraries.resources.R.style.Theme_Kompas_DayNight_BottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
        // outlive the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Recomposes the screen each time uiState emits a new value.
            val uiState = viewModel.uiState.collectAsState()
            SupInfoScreen(
                supInfoUrl = uiState.value.url,
                onClose = ::closeBottomSheet,
                onOpenUrl = ::openUrl,
            )
        }
    }

    private fun closeBottomSheet() {
        // Dismisses even after state has been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }
}
