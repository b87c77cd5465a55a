/*
 * Reads a dimension resource as a text size in scaled pixels.
 */
package com.obdalio.uicompose.extensions

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun spDimensionResource(@DimenRes id: Int): TextUnit {
  // The dp number carries over unchanged, so 16dp gives 16.sp.
  return dimensionResource(id).value.sp
}
