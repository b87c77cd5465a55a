package com.obdalio.update

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdalio.uicompose.theme.KompasTheme

// Sample content used to preview the update screen.
internal object UpdateScreenSamples {
    /**
     * Scaffold padding goes onto the screen so its content is not drawn under the scaffold's bars.
     * Opening the store does nothing here.
     */
    val sampleScreen: @Composable (PaddingValues) -> Unit = { paddingValues ->
        UpdateScreen(
            navigationTitle = "New version available",
            title = "Short title",
            message = "Short message",
            buttonTitle = "Update now",
            url = "https://www.google.nl",
            onActionClick = {},
            modifier = Modifier.padding(paddingValues),
        )
    }

    /**
     * Wraps the sample in a white Scaffold, which supplies the padding that sampleScreen receives.
     */
    val sampleScaffold: @Composable () -> Unit = {
        Scaffold(
            backgroundColor = KompasTheme.colors.colorWhite,
            content = sampleScreen,
        )
    }
}
