/*
 * Adds the pickup point edit destination to the navigation graph, with enter and exit animations
 * taken from the destination's direction lookups. The address and all four callbacks are passed to
 * `PupEditScreen` unchanged.
 */
package com.obdalio.feature.checkout.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.feature.checkout.timeslotselection.pupedit.ui.PupEditScreen
import com.obdalio.libraries.checkout.statemachine.destinations.PupEditDestination
import com.obdalio.services.account.user.Address
import com.obdalio.services.store.Store

fun NavGraphBuilder.pupEdit(
    address: Address?,
    onCloseClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onCancel: () -> Unit,
    onStoreSelected: (Store) -> Unit,
) {
    // Both direction lookups get null for each argument, so the animations do not depend on the
    // previous or next destination.
    composable(
        PupEditDestination.destination,
        enterTransition = {
            enterTransition(
                PupEditDestination.getEnterTransitionDirection(
                    null,
                    null
                )
            )
        },
        exitTransition = {
            exitTransition(
                PupEditDestination.getExitTransitionDirection(
                    null,
                    null
                )
            )
        }
    ) {

        // The address may be null, and it is passed on as is.
        PupEditScreen(
            address = address,
            onCloseClicked = onCloseClicked,
            onBackClicked = onBackClicked,
            onCancel = onCancel,
            onStoreSelected = onStoreSelected,
        )
    }
}
