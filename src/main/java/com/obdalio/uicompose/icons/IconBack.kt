/*
 * Draws the back-button drawable as a tappable icon that runs the caller's callback on each tap,
 * with a localized content description for accessibility.
 */
package com.obdalio.uicompose.icons

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R

@Composable
fun IconBack(
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(R.drawable.ic_back_button),
        contentDescription = stringResource(L10nR.string.back_icon_content_description),
        modifier = modifier.clickable { onClicked.invoke() },
    )
}
