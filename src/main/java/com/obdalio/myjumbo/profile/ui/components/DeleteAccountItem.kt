/*
 * Shows the account-deletion entry on the profile screen: a bold title, a description and a
 * secondary button with a delete icon. The button only forwards taps to the caller's onClicked, so
 * nothing is deleted here. The preview wraps it in KompasTheme with a no-op callback.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.buttons.ButtonIcon
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun DeleteAccountItem(
  modifier: Modifier = Modifier,
  onClicked: () -> Unit,
) {
  // The caller's modifier comes first, and full width and m padding are added after it; spacedBy
  // puts an m gap between the three children.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(KompasTheme.padding.m),
    verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
  ) {
    Text(
      text = stringResource(R.string.myJumbo_title_delete_account),
      style =  KompasTheme.typography.h5SansBold,
    )
    // The xxs top padding adds to the column's m spacing, so the description sits a little further
    // from the title than the button sits from the description.
    Text(
      text = stringResource(R.string.myJumbo_description_delete_account),
      style = KompasTheme.typography.h6Sans,
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = KompasTheme.padding.xxs),
    )
    // The icon size comes from the button_icon_size dimension resource, not the painter's own
    // size.
    SecondaryButton(
      onClick = onClicked,
      text = stringResource(R.string.myJumbo_label_preferences_delete_account),
      leftIcon = ButtonIcon.Painter(
        painter = painterResource(ResourcesR.drawable.ic_delete),
        size = dimensionResource(ResourcesR.dimen.button_icon_size),
      )
    )
  }
}

@Preview
@Composable
private fun PreviewDeleteAccountItem() {
  // KompasTheme is needed because the component reads its padding and typography values.
  KompasTheme {
    DeleteAccountItem(onClicked = {})
  }
}
