package com.obdalio.uicompose.snackbar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Composable lambdas used with the [IndefiniteSnackbar] composable: a gray cross icon and a sample snackbar.
 */
internal val indefiniteSnackbarCrossIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_toolbar_cross),
        contentDescription = null,
        tint = KompasTheme.colors.colorGray
    )
}

/**
 * Sample with fixed strings and two no-op lambdas, all passed by position, so reordering
 * IndefiniteSnackbar's parameters would silently change which value lands where.
 */
internal val indefiniteSnackbarSample: @Composable () -> Unit = {
    IndefiniteSnackbar(
        "Title",
        "Description",
        "Ok",
        {},
        {}
    )
}
