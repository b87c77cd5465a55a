/*
 * Shows the password reset confirmation screen inside a fragment, wrapped in KompasTheme.
 */
package com.obdalio.myjumbo.profile.password

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.obdalio.uicompose.ComposeFragment
import com.obdalio.uicompose.theme.KompasTheme

class PasswordResetConfirmationFragment : ComposeFragment() {

    override fun ComposeView.setContent() {
        setContent {
            KompasTheme {
                // Going back from this screen pops the navigation back stack rather than opening a
                // new destination.
                PasswordResetConfirmationScreen(
                    onBackPressed = {
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }
}
