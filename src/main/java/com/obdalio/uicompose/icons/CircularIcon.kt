/*
 * Draws a clickable round icon button. A circle-clipped box has a thin gray border and inner
 * padding, and a fixed-size drawable icon is centered inside it.
 */
package com.obdalio.uicompose.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun CircularIcon(
  @DrawableRes resourceId: Int,
  onClicked: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier comes first, so its size and placement wrap the whole circle.
  Box(
    modifier = modifier
      .clip(CircleShape)
      .border(
        dimensionResource(R.dimen.compose_extra_thin_border),
        KompasTheme.colors.colorGrayLighten30,
        CircleShape,
      )
      .clickable { onClicked() }
      .padding(dimensionResource(R.dimen.padding_xss)),
    contentAlignment = Alignment.Center,
  ) {
    Icon(
      painter = painterResource(resourceId),
      contentDescription = "",
      modifier = Modifier.size(dimensionResource(R.dimen.circular_icon_size))
    )
  }
}
