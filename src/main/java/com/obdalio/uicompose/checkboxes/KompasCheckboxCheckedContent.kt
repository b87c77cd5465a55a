/*
 * Holds a composable lambda that renders KompasCheckbox checked, leaving its other parameters at
 * their defaults.
 */
package com.obdalio.uicompose.checkboxes

import androidx.compose.runtime.Composable

internal val kompasCheckboxCheckedContent: @Composable () -> Unit =
    @Composable {
        KompasCheckbox(checked = true)
    }
