/*
 * Groups the theme's rounded-corner shapes for cards, promotion tags and checkboxes, each with its
 * own fixed default corner radius.
 */
package com.obdalio.uicompose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class KompasShapes(
    val card: RoundedCornerShape = RoundedCornerShape(8.dp),
    val roundedCard: RoundedCornerShape = RoundedCornerShape(16.dp),
    val promotionTag: RoundedCornerShape = RoundedCornerShape(4.dp),
    val checkBox: RoundedCornerShape = RoundedCornerShape(5.dp),
)
