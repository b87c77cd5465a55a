/*
 * Shows the my-jumbo order area as three XML data-bound cells inside a Compose column: the
 * relevant order cell, the order service cell and, only while the web app view model reports it
 * should be visible, the web app cell. A lifecycle-keyed effect refreshes the relevant order and
 * web app view models on each resume and forwards navigation commands from the relevant order and
 * order service view models to the caller's handler. On pause it cancels the relevant order view
 * model's reservation collection.
 */
package com.obdalio.myjumbo.new_screen.composables

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.obdalio.base.core.NavigationCommand
import com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel
import com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel
import com.obdalio.myjumbo.cells.webappcell.MyJumboWebAppCellViewModel
import com.obdalio.myjumbo.databinding.CellMyJumboOrdersServiceBinding
import com.obdalio.myjumbo.databinding.CellMyJumboRocBinding
import com.obdalio.myjumbo.databinding.CellMyJumboWebAppBinding
import com.obdalio.uicomponent.core.findLifecycleOwner
import com.obdalio.uicompose.extensions.observeAsState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun RelevantOrderComponent(
    modifier: Modifier = Modifier,
    navigationHandle: (NavigationCommand) -> Unit,
    relevantOrderCellViewModel: MyJumboRelevantOrderCellViewModel = koinViewModel(),
    orderServiceViewModel: MyJumboOrderServiceViewModel = koinInject(),
    webAppCellViewModel: MyJumboWebAppCellViewModel = koinInject()
) {

    // rememberUpdatedState lets the effect read the current lifecycle owner without restarting
    // when only the owner changes.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Holds the latest lifecycle event. Keying the LaunchedEffect on it cancels and reruns the
    // effect block for each new event.
    val lifecycle by lifecycleOwner.lifecycle.observeAsState()
    val shouldBeVisible by webAppCellViewModel.shouldBeVisible.collectAsState()
    // Only ON_RESUME and ON_PAUSE do work; every other event falls through to the empty branch.
    LaunchedEffect(lifecycle) {
        when (lifecycle) {
            Lifecycle.Event.ON_RESUME -> {
                relevantOrderCellViewModel.refresh()
                webAppCellViewModel.refresh()
                // Navigation observers are attached only once, the cells are refreshed on every resume
                if (!relevantOrderCellViewModel.navigationCommands.hasActiveObservers()) {
                    // The observer is tied to lifecycleOwner, so navigation events are delivered
                    // only while that owner is at least started.
                    relevantOrderCellViewModel.navigationCommands.observe(lifecycleOwner) { event ->
                        navigationHandle(event)
                    }
                }
                if (!orderServiceViewModel.navigationCommands.hasActiveObservers()) {
                    orderServiceViewModel.navigationCommands.observe(lifecycleOwner) { event ->
                        navigationHandle(event)
                    }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Runs on every pause, so a later resume can call refresh again.
                relevantOrderCellViewModel.cancelReservationCollection()
            }

            else -> {

            }
        }
    }


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The factory runs once, when the view first enters composition. It binds the view model
        // and the nearest lifecycle owner so the layout's bindings can observe it. Only this cell
        // receives the caller's modifier.
        AndroidView(
            modifier = modifier.fillMaxWidth(),
            factory = { context ->
                CellMyJumboRocBinding.inflate(
                    LayoutInflater.from(context)
                ).run relevantOrderViewBinding@{
                    viewModel = relevantOrderCellViewModel
                    setLifecycleOwner(context.findLifecycleOwner())
                    root
                }
            }
        )

        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                CellMyJumboOrdersServiceBinding.inflate(
                    LayoutInflater.from(context)
                ).run orderServiceViewBinding@{
                    viewModel = orderServiceViewModel
                    setLifecycleOwner(context.findLifecycleOwner())
                    root
                }
            }
        )

        // When shouldBeVisible turns false, the cell leaves composition. When it turns true again,
        // the factory reruns and inflates a new binding.
        if (shouldBeVisible) {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    webAppCellViewModel.context = context
                    CellMyJumboWebAppBinding.inflate(
                        LayoutInflater.from(context)
                    ).run webAppCellViewBinding@{
                        viewModel = webAppCellViewModel
                        setLifecycleOwner(context.findLifecycleOwner())
                        root
                    }
                }
            )
        }
    }

}
