package com.obdalio.uicompose.checkboxes

import androidx.compose.runtime.Composable

/**
 * Differs from kompasCheckboxCheckedContent only in checked, covering the unchecked state.
 */
internal val kompasCheckboxUncheckedContent: @Composable () -> Unit =
    @Composable {
        KompasCheckbox(checked = false)
    }
