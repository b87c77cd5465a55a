package com.obdalio.uicompose.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Each flag is drawn at the same 20 by 16 dp size and stacked from the top, so the three can be
 * compared directly.
 */
@Preview(showBackground = true)
@Composable
fun FlagPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Flags.dutchFlag(width = 20.dp, height = 16.dp)
        Flags.belgianFlag(width = 20.dp, height = 16.dp)
        Flags.germanFlag(width = 20.dp, height = 16.dp)
    }
}
