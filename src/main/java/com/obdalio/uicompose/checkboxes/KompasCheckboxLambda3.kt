package com.obdalio.uicompose.checkboxes

import androidx.compose.runtime.Composable

internal val kompasCheckboxLambda3: @Composable () -> Unit =
    @Composable {
        // Sets error = false explicitly with checked = true; other parameters use defaults.
        KompasCheckbox(error = false, checked = true)
    }
