/*
 * Shows one notification's details in a Compose screen under a top bar whose back icon pops the
 * navigation back stack. The notification arrives as a navigation argument and is handed to the
 * view model as a Koin parameter. The screen redraws from the view model's state, and tapping the
 * action opens that state's URL through the injected navigation helper.
 */
package com.obdalio.myjumbo.notification

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.libraries.resources.R.drawable
import com.obdalio.notification.NotificationNavigation
import com.obdalio.uicompose.ComposeFragment
import com.obdalio.uicompose.components.JumboTopBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.obdalio.libraries.l10n.R as LR

class JumboNotificationDetailsFragment : ComposeFragment() {

    private val args: JumboNotificationDetailsFragmentArgs by navArgs()

    private val notificationNavigation: NotificationNavigation by inject()

    /**
     * The view model is created lazily on first access, so the navigation arguments must already
     * be set on the fragment by then.
     */
    val viewModel: JumboNotificationDetailsViewModel by viewModel {
        parametersOf(args.notification)
    }

    /**
     * Wrapping the tree in KompasTheme makes KompasTheme.colors available to the back icon's tint
     * below.
     */
    override fun ComposeView.setContent() = setContent {
        KompasTheme {
            // collectAsState recomposes the screen each time the view model emits a new state.
            val state by viewModel.state.collectAsState()

            // The content gets innerPadding so it is laid out below the top bar rather than under
            // it.
            Scaffold(
                topBar = {
                    JumboTopBar(
                        title = stringResource(id = LR.string.myJumbo_cell_inbox),
                        navigationIcon = {
                            TopAppBarActionIcon(
                                onClick = { findNavController().popBackStack() },
                                painter = painterResource(drawable.ic_back_button),
                                contentDescription = null,
                                tint = KompasTheme.colors.colorBlack,
                            )
                        },
                        elevation = 0.dp,
                    )
                }
            ) { innerPadding ->
                JumboNotificationDetailsScreen(
                    notificationState = state,
                    onActionClick = {
                        state.actionUrl?.let {
                            // Runs only when the current state's actionUrl is non-null; otherwise
                            // the click does nothing.
                            notificationNavigation.navigateToUrl(requireContext(), it)
                        }
                    },
                    modifier = Modifier.padding(innerPadding)
                )
            }
        }
    }
}
