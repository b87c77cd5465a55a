package com.obdalio.feature.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty actions slot for the recipe details top app bar
internal val lambda1: @Composable RowScope.() -> Unit = {}
