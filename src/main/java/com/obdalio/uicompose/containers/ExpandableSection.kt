/*
 * Shows or hides caller content as isExpanded changes, growing down from the top edge with a
 * fade-in and shrinking back toward it with a fade-out, both over 300 ms.
 */
package com.obdalio.uicompose.containers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

@Composable
fun ExpandableSection(isExpanded: Boolean, content: @Composable () -> Unit) {
    // Remembered so both specs are built once, when first composed, and reused on recomposition.
    val enterAnimation = remember {
        expandVertically(
            animationSpec = tween(durationMillis = 300),
            expandFrom = Alignment.Top
        ) + fadeIn(
            animationSpec = tween(durationMillis = 300),
            initialAlpha = 0.0f
        )
    }
    val exitAnimation = remember {
        shrinkVertically(
            animationSpec = tween(durationMillis = 300),
            shrinkTowards = Alignment.Top
        ) + fadeOut(
            animationSpec = tween(durationMillis = 300),
            targetAlpha = 0.0f
        )
    }
    // On collapse, content remains composed until the exit animation finishes, then is removed.
    AnimatedVisibility(visible = isExpanded, enter = enterAnimation, exit = exitAnimation) {
        content()
    }
}
