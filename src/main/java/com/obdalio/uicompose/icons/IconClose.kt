/*
 * Draws the close drawable, tinted with the theme's black, as a tappable icon that runs the
 * caller's callback with no visual press feedback.
 */
package com.obdalio.uicompose.icons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.resources.R

@Composable
fun IconClose(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so one interaction source is kept across recompositions instead of a new one
    // being created on each recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = "",
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick.invoke() },
        ),
        tint = KompasTheme.colors.colorBlack,
    )
}
