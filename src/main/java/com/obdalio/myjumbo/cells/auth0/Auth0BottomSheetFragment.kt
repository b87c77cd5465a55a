/*
 * Shows the Auth0 bottom sheet as a dialog fragment whose view is a themed Compose hierarchy.
 * Login navigates through the lazily injected navigation and then closes the sheet, while dismiss
 * only closes it.
 */
package com.obdalio.myjumbo.cells.auth0

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.android.ext.android.inject

class Auth0BottomSheetFragment : BottomSheetDialogFragment() {

    private val myJumboNavigation: MyJumboNavigation by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                KompasTheme {
                    // requireContext is read only when the login callback runs, so it throws if
                    // the fragment is no longer attached by then.
                    Auth0BottomSheet(
                        onLogin = {
                            myJumboNavigation.navigateToLoginFromAuth0(requireContext())
                            dismiss()
                        },
                        onDismiss = { dismiss() }
                    )
                }
            }
        }
    }
}
