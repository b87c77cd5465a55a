package com.obdalio.uicompose.checkboxes

import androidx.compose.runtime.Composable

internal val kompasCheckboxLambda3: @Composable () -> Unit =
    @Composable {
        // Sets checked = true; other parameters use defaults.
        KompasCheckbox(checked = true)
    }
