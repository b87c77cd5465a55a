/*
 * Renders the final registration step: a title, a description that includes the user's first name,
 * and a Continue button pinned to the bottom of the screen. Tapping the button passes the nav
 * controller to the view model's startCompletionFlow, and the button stays disabled while the view
 * model reports isLoading as true.
 */
package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.navigation.NavHostController

import com.obdalio.libraries.l10n.R
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationCompleteEntryScreen(navController: NavHostController, viewModel: RegistrationViewModel) {
    // Collected as Compose state so the screen recomposes on each loading change; until the flow
    // first emits, the value is false and the button starts enabled.
    val buttonInProgress = viewModel.isLoading.collectAsState(false)

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = textResource(id = R.string.registration_completion_entry_title, true),
            style = KompasTheme.typography.h3Sans,
            modifier = Modifier.padding(KompasTheme.padding.m),
        )

        // A null first name is replaced with an empty string, so the format argument is never
        // null.
        Text(
            text = textResource(id = R.string.registration_completion_entry_desc, true, args = arrayOf(viewModel.currentFirstName.orEmpty())),
            style = KompasTheme.typography.paragraphSans,
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
        )

        // Takes all leftover height in the full-size column, which pushes the divider and button
        // to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1F))

        Divider()

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        val continueText = stringResource(id = R.string.btn_continue)
        // Navigation is handed to the view model; while isLoading is true the button ignores taps,
        // so the flow cannot be started again during a load.
        PrimaryButton(
            onClick = { viewModel.startCompletionFlow(navController) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m),
            text = continueText,
            isEnabled = !buttonInProgress.value,
        )

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}
