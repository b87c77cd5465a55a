/*
 * Shows a down-chevron icon that animates between 0 and 180 degrees whenever the caller flips
 * shouldRotate; a preview renders both states side by side.
 */
package com.obdalio.uicompose.icons

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.resources.R

@Composable
fun RotatingChevron(
    modifier: Modifier = Modifier,
    shouldRotate:Boolean = false,
) {
    // The state animates from the current angle to the new target over 300 ms, so flipping
    // shouldRotate mid-turn reverses from wherever the chevron is, e.g. from 90 back to 0 degrees;
    // on first composition it starts at the target without animating.
    val angle: Float by animateFloatAsState(
        targetValue = if (shouldRotate) halfRotation else zeroDegrees,
        animationSpec = tween(durationMillis = rotationDuration),
    )

    Icon(
        painter = painterResource(R.drawable.ic_old_chevron_down),
        contentDescription = "",
        modifier = modifier.rotate(angle),
    )
}

/**
 * Previews the unrotated and rotated chevrons in one row on a white background.
 */
@Preview(backgroundColor = 0xffffffff, showBackground = true)
@Composable
private fun PreviewRotatingChevron() {
    KompasTheme {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RotatingChevron()
            RotatingChevron(shouldRotate = true)
        }
    }
}

/**
 * Values are in degrees as Modifier.rotate expects, and 180 turns the down chevron to point up.
 */
private const val halfRotation = 180F
private const val rotationDuration = 300
private const val zeroDegrees = 0F
