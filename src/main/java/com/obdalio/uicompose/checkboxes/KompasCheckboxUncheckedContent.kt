package com.obdalio.uicompose.checkboxes

import androidx.compose.runtime.Composable

/**
 * Differs from kompasCheckboxLambda1 only in checked, covering the unchecked state.
 */
internal val kompasCheckboxLambda2: @Composable () -> Unit =
    @Composable {
        KompasCheckbox(checked = false)
    }
