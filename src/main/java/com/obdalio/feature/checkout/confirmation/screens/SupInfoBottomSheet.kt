/*
 * Adds a bottom sheet destination that shows SupInfoScreen with the url from SupInfoViewModel's
 * state; link taps go to onOpenUrl, while the close action and system back both call onClose,
 * leaving dismissal to the caller.
 */
package com.obdalio.feature.checkout.confirmation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.google.accompanist.navigation.material.bottomSheet
import com.obdalio.libraries.checkout.statemachine.destinations.SupInfoDestination
import com.obdalio.sup.SupInfoScreen
import com.obdalio.sup.SupInfoViewModel
import org.koin.androidx.compose.koinViewModel
import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.supInfo(
    onOpenUrl: (String) -> Unit,
    onClose: () -> Unit,
) {
    bottomSheet(SupInfoDestination.destination) {
        SupInfoBottomSheet(onOpenUrl, onClose)
        BackHandler { onClose() }
    }
}

@Composable
internal fun SupInfoBottomSheet(
    onOpenUrl: (String) -> Unit,
    onClose: () -> Unit,
    model: SupInfoViewModel = koinViewModel(),
) {
    // Collected as Compose state, so each new uiState re-renders the screen with its current url.
    val uiState by model.uiState.collectAsState()

    SupInfoScreen(uiState.url, onClose, onOpenUrl)
}
