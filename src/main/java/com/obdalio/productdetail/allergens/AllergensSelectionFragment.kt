/*
 * Hosts the allergen selection screen as Compose content inside a fragment. When the view is
 * created, the fragment asks the shared view model to load details, then builds a themed scaffold
 * whose back icon and system back both pop the fragment's navigation back stack. Inside the
 * scaffold it watches the view model's loading, snackbar and dialog state. A dialog flag shows the
 * dietary preferences confirmation dialog, a triggered snackbar state shows a success or error
 * toast, and loading overlays a progress bar. A nested Compose NavHost renders the selection
 * screen with the same view model.
 */
package com.obdalio.productdetail.allergens

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.Text
import com.obdalio.groceries.product.dietary_preferences.DietaryPreferencesConfirmationDialog
import com.obdalio.productdetail.ProductDetailNavigation
import com.obdalio.uicomponent.views.showConfirmToast
import com.obdalio.uicomponent.views.showErrorToast
import com.obdalio.uicompose.BackPressHandler
import com.obdalio.uicompose.ComposeFragment
import com.obdalio.uicompose.components.JumboTopBar
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.core.parameter.parametersOf

class AllergensSelectionFragment : ComposeFragment() {

    private val navigation: ProductDetailNavigation by inject()
    /**
     * Scoped to the nav_allergens navigation graph, so every destination in that graph gets the
     * same instance from Koin rather than one per fragment.
     */
    private val viewModel: AllergensViewModel by koinNavGraphViewModel(
        com.obdalio.productdetail.R.id.nav_allergens,
        parameters = { parametersOf() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, on every view creation, so a recreated view triggers
        // the load again.
        viewModel.getDetails()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun ComposeView.setContent() {
        setContent {
            // There are two controllers: navController only drives the inner Compose NavHost,
            // while classicNavController is the fragment's Navigation component controller, used
            // to leave this screen.
            val navController = rememberNavController()
            val classicNavController = findNavController()

            KompasTheme {
                Scaffold(
                    topBar = {
                        JumboTopBar(
                            stringResource(com.obdalio.libraries.l10n.R.string.allergens_selection_screen_top_bar_title),
                            modifier = Modifier.padding(KompasTheme.padding.xxs),
                            actions = {
                                TopAppBarActionIcon(
                                    onClick = { classicNavController.popBackStack() },
                                    painter = painterResource(com.obdalio.libraries.resources.R.drawable.ic_back_button),
                                    contentDescription = ""
                                )
                            },
                        )
                    },
                ) { innerPadding ->
                    val isLoading by viewModel.isLoading.collectAsState(false)
                    // collectAsState is called without an initial value, so these flows expose a
                    // current value, unlike isLoading, which starts from false.
                    val showSnackBarState = viewModel.showSnackBarState.collectAsState()
                    val showDialogState = viewModel.showDialogState.collectAsState()

                    // Composed on each recomposition while the flag stays true; the dialog
                    // receives the controller so it can navigate away itself.
                    if (showDialogState.value) {
                        DietaryPreferencesConfirmationDialog(
                            viewModel = viewModel,
                            classicNavController = classicNavController
                        )
                    }

                    if (showSnackBarState.value.isTriggered) {
                        // Holds the success text, which only the success branch below uses.
                        val message = Text.of(
                            getString(
                                com.obdalio.libraries.l10n.R.string
                                    .dietary_preferences_allergens_successful_save_message
                            )
                        )

                        if (!showSnackBarState.value.isSuccess) {
                            requireActivity().showErrorToast(
                                Text.of(getString(com.obdalio.libraries.l10n.R.string.dietary_preferences_allergens_failed_save_message)),
                                0
                            )
                        } else {
                            requireActivity().showConfirmToast(message, 1)
                        }
                    }

                    // Has a single route, so it is also the start destination; innerPadding keeps
                    // the content below the top bar.
                    NavHost(
                        navController = navController,
                        startDestination = AllergenNavigationRoutes.ALLERGENS_SELECTION.route,
                        modifier = Modifier.padding(innerPadding)
                    ) {
                        composable(AllergenNavigationRoutes.ALLERGENS_SELECTION.route) {
                            AllergensSelectionScreen(
                                viewModel,
                                navigation,
                                classicNavController
                            )
                        }
                    }

                    // Sends the system back press to the same pop as the top bar's back icon.
                    BackPressHandler { classicNavController.popBackStack() }
                    // Declared after the NavHost, so it draws on top of the screen; the
                    // transparent background leaves the content visible beneath it.
                    if (isLoading) {
                        FullScreenProgressBar(backgroundColor = Color.Transparent)
                    }
                }
            }
        }
    }
}
