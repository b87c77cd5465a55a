/*
 * Fills the screen with one column: the title and description at the top, then a weighted spacer
 * that pushes a divider and a full-width button to the bottom. The button has empty text and an
 * empty click handler and is always loading, so the screen only shows progress and gives the user
 * nothing to act on. Both texts are string resource ids resolved through textResource.
 */
package com.obdalio.onboarding.registration

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Step shown while the account is being created or completed: a title, a description and a footer
 * button that only shows its loading state.
 */
@Composable
internal fun LoadingScreen(@StringRes title: Int, @StringRes description: Int) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = textResource(title, true),
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m),
            style = KompasTheme.typography.h3Sans,
        )
        // The description gets only horizontal padding, so it sits directly under the title's
        // bottom padding.
        Text(
            text = textResource(description),
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
            style = KompasTheme.typography.smallParagraphSans,
        )

        // Pins the divider and button to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        Divider()
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        // The vertical padding is zero so that the spacers above and below alone set the gap
        // around the button.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            onClick = {},
            text = "",
            isLoading = true,
        )
        // This matches the gap above the button, so the button sits evenly between the divider and
        // the screen's bottom edge.
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}
