/*
 * Provides Compose snackbar layouts that render a given SnackbarData, plus a helper that puts an
 * indefinite snackbar on a host state. ShowSnackbar picks the layout based on whether the data has
 * an action label. ShowIndefiniteSnackbar is the entry point that makes the host hold a snackbar.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.obdalio.sociallist.R
import com.obdalio.uicompose.snackbar.JumboSnackbar

@Composable
fun SuccessSnackbar(
    snackbarData: SnackbarData
) {
    JumboSnackbar(snackbarData = snackbarData) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(id = R.drawable.ic_check_circle), tint = Color.White, contentDescription = "")
            Text(text = snackbarData.message, color = Color.White)
        }
    }
}

@Composable
fun Snackbar(snackbarData: SnackbarData) {
    JumboSnackbar(
        snackbarData = snackbarData
    )
}

@Composable
fun ShowSnackbar(snackbarData: SnackbarData) {
    // With no action label, the icon-and-message layout is used; data with a label goes to the
    // default JumboSnackbar instead.
    if (snackbarData.actionLabel == null) {
        SuccessSnackbar(snackbarData)
    } else {
        Snackbar(snackbarData)
    }
}

@Composable
fun ShowIndefiniteSnackbar(snackbarHostState: SnackbarHostState) {
    // The Unit key means showSnackbar runs once when the composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed, and the effect's coroutine is
        // cancelled when this composable leaves composition.
        snackbarHostState.showSnackbar("", duration = SnackbarDuration.Indefinite)
    }
}
