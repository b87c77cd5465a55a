package com.obdalio.uicompose.buttons

import androidx.compose.runtime.Composable

/**
 * No text argument is given; this variant sets only enabled and rounded to true.
 */
@Composable
fun SecondaryButtonContent3() {
    SecondaryButton(
        onClick = SecondaryButtonClick3,
         isEnabled = true,
    )
}
