/*
 * Draws one small round dot per wizard step, the current step's dot in the primary color and the
 * rest in light gray; a preview shows step 1 of 6.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Diameter of each dot, not counting the spacing added around it.
 */
private val INDICATOR_SIZE = 8.dp

@Composable
fun WizardStepIndicator(step: Int, numSteps: Int) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // If numSteps is zero or negative, no dots are drawn.
        repeat(numSteps) { index ->
            // step is 1-based, index is 0-based
            val color = if (index == step - 1) {
                colorResource(R.color.primary)
            } else {
                colorResource(R.color.gray_lighten_80)
            }
            // Padding comes before size, so each dot stays 8 dp and the xs padding spaces
            // neighbouring dots apart.
            Box(
                modifier = Modifier
                    .padding(horizontal = KompasTheme.padding.xs)
                    .size(INDICATOR_SIZE)
                    .background(color, CircleShape)
                    .clip(CircleShape)
            )
        }
    }
}

@Composable
fun PreviewWizardStepIndicator() {
    WizardStepIndicator(step = 1, numSteps = 6)
}
