package com.obdalio.uicompose.buttons

import androidx.compose.runtime.Composable

/**
 * Same text as the first variant, but with enabled set to false.
 */
@Composable
fun SecondaryButtonContent2() {
    SecondaryButton(
        onClick = SecondaryButtonClick2,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = false,
    )
}
