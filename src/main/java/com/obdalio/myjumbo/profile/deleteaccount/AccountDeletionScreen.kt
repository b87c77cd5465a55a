/*
 * Shows the account-deletion explanation as a full-screen column. A scrolling block holds the
 * title, description, highlighted note and warning list, and below it a divider and two full-width
 * buttons stay fixed at the bottom. The screen keeps no state of its own and only forwards taps to
 * onContinue and onCancel, so the caller decides what continuing or cancelling does. Text comes
 * from string resources and spacing from the theme's padding values.
 */
package com.obdalio.myjumbo.profile.deleteaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun AccountDeletionScreen(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this scrolling block all the height the buttons leave over. Long text
        // then scrolls here while the buttons stay pinned below instead of being pushed off
        // screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = textResource(R.string.profile_delete_account_title, true),
                style = KompasTheme.typography.h3SansBlack,
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m, vertical = 0.dp)
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            Text(
                text = stringResource(R.string.profile_delete_account_description),
                style = KompasTheme.typography.paragraphSans,
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m, vertical = 0.dp)
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            // The order of modifiers matters here. The first padding insets the tinted rounded box
            // from the screen edges. The background is then drawn inside that inset, and the last
            // padding keeps the text away from the box's edges.
            Text(
                text = stringResource(R.string.profile_delete_account_note),
                style = KompasTheme.typography.paragraphSans,
                modifier = Modifier
                    .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp)
                    .background(
                        KompasTheme.colors.colorPrimaryLighten90,
                        shape = RoundedCornerShape(dimensionResource(com.obdalio.libraries.resources.R.dimen.radius_s))
                    )
                    .padding(KompasTheme.padding.m)
            )
            // This gap uses the larger l padding, so the warning list sits further from the note
            // than the other blocks sit from each other.
            Spacer(modifier = Modifier.height(KompasTheme.padding.l))
            Text(
                text = stringResource(R.string.profile_delete_account_warning_list),
                style = KompasTheme.typography.paragraphSans,
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m, vertical = 0.dp)
            )
        }
        // The divider marks where the scrolling content ends and the fixed button area starts.
        Divider()
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        // Tapping here only calls onContinue; this screen never deletes anything itself.
        PrimaryButton(
            onClick = onContinue,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            text = stringResource(R.string.profile_delete_account_primary_btn)
        )
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        SecondaryButton(
            onClick = onCancel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            text = stringResource(R.string.cancel)
        )
        // The trailing spacer keeps the cancel button off the bottom edge.
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}
