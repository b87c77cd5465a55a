/*
 * Shows an error page whose title and subtitle come from the launching intent's extras, logs an
 * error remotely when created, and sends the user home on any back action. onCreate logs first,
 * then builds a themed Scaffold with a top bar and a one-route NavHost. The top bar icon, the
 * screen's onNavigate callback and the system back handler all call backPressed. onDestroy clears
 * the session's error state before the base teardown.
 */
package com.obdalio.more.error

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.libraries.resources.R
import com.obdalio.more.ServiceNavigation
import com.obdalio.services.session.SessionHandler
import com.obdalio.uicompose.BackPressHandler
import com.obdalio.uicompose.components.JumboTopBar
import com.obdalio.uicompose.error.GeneralErrorScreen
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon
import org.koin.android.ext.android.inject

/**
 * Error name sent on every onCreate, with a null throwable and no attributes.
 */
private const val DATADOG_ERROR = "CAKE_IN_THE_FACE_ERROR"

class GeneralErrorActivity : ComponentActivity() {
    /**
     * These three Koin injections resolve lazily, on first use in onCreate, backPressed or
     * onDestroy.
     */
    private val navigation by inject<ServiceNavigation>()
    private val sessionHandler by inject<SessionHandler>()
    private val remoteLogger by inject<RemoteLogger>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is not checked, so a recreated activity, such as after rotation, logs
        // again.
        remoteLogger.logError(DATADOG_ERROR, null, emptyMap())

        setContent {
            val navController = rememberNavController()
            // A missing bundle or key gives an empty string, so the top bar and the screen never
            // receive null.
            val title = intent.extras?.getString("title").orEmpty()
            val subTitle = intent.extras?.getString("subTitle").orEmpty()

            KompasTheme {
                Scaffold(
                    topBar = {
                        JumboTopBar(
                            title = title,
                            modifier = Modifier.padding(KompasTheme.padding.xxs),
                            navigationIcon = {
                                TopAppBarActionIcon(
                                    painter = painterResource(R.drawable.ic_back_button),
                                    contentDescription = "",
                                    onClick = { backPressed() },
                                )
                            },
                        )
                    },
                ) { innerPadding ->
                    NavHost(
                        navController = navController,
                        startDestination = "generalError",
                        modifier = Modifier.padding(innerPadding),
                    ) {
                        // This is the graph's only route and must match startDestination.
                        composable(route = "generalError") {
                            GeneralErrorScreen(
                                onNavigate = { backPressed() },
                                title = title,
                                subTitle = subTitle,
                            )
                        }
                    }
                    // Sends the system back action to the same home navigation as the icon and the
                    // screen.
                    BackPressHandler(onBackPressed = { backPressed() })
                }
            }
        }
    }

    /**
     * backPressed never calls finish itself.
     */
    private fun backPressed() {
        navigation.navigateHome(this)
    }

    override fun onDestroy() {
        // Runs on every destroy, including configuration-change recreation.
        sessionHandler.resetError()
        super.onDestroy()
    }
}
