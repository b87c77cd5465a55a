package com.obdalio.uicompose.checkboxes

import androidx.compose.runtime.Composable

internal val kompasCheckboxCheckedDuplicateContent: @Composable () -> Unit =
    @Composable {
        // Sets checked = true; other parameters use defaults.
        KompasCheckbox(checked = true)
    }
