/*
 * Renders a home delivery store picker: a scaffold with a close-only top bar, a fixed description,
 * then either a progress indicator or a scrollable store list, chosen by the UI state's loading
 * flag. The public screen owns the layout and hands the list to a private helper. That helper
 * turns each store into a row whose tap reports the store's id through onStoreSelected. Two
 * previews supply sample states for the loaded and loading cases.
 */
package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.feature.checkout.timeslotselection.StoreItem
import com.obdalio.uicompose.icons.IconClose
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBar

/**
 * Stateless: all data comes from storeSelectionUiState and every user action leaves through the
 * two callbacks. The close lambda is remembered with onCloseClicked as its key, so the icon keeps
 * the same lambda until the callback itself changes.
 */
@Composable
fun StoreSelectionScreen(
    storeSelectionUiState: StoreSelectionUiState,
    onStoreSelected: (storeId: String) -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The content Column takes only the scaffold's top and bottom padding; the horizontal insets
    // come from KompasTheme padding applied to each child instead.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            JumboTopAppBar(
                title = {},
                actionIcon = {
                    IconClose(
                        onClick = remember(onCloseClicked) { { onCloseClicked() } },
                        modifier = Modifier
                            .size(dimensionResource(id = com.obdalio.libraries.resources.R.dimen.padding_m))
                    )
                },
                modifier = modifier
                    .padding(
                        start = KompasTheme.padding.m,
                        end = KompasTheme.padding.m,
                        bottom = KompasTheme.padding.m,
                    )
                    .fillMaxWidth(),
                backgroundColor = KompasTheme.colors.colorWhite,
                elevation = 0.dp,
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding(),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Placed above the loading branch, so the description stays visible both while
                // loading and once stores are shown.
                Text(
                    text = stringResource(id = com.obdalio.libraries.l10n.R.string.home_delivery_store_description),
                    modifier = Modifier.padding(
                        horizontal = KompasTheme.padding.m
                    ),
                    style = KompasTheme.typography.h4Sans,
                )
                // While isLoading is true the stores list is ignored even if it is non-empty; when
                // it is false and stores is empty, the list renders with no rows.
                if (storeSelectionUiState.isLoading) {
                    FullScreenProgressBar(backgroundColor = KompasTheme.colors.colorWhite)
                } else {
                    StoreListContent(
                        stores = storeSelectionUiState.stores,
                        onStoreSelected = onStoreSelected
                    )
                }
            }
        }
    )
}

/**
 * Row keys are store ids, so ids must be unique within stores, because LazyColumn rejects
 * duplicate keys at runtime.
 */
@Composable
private fun StoreListContent(
    stores: List<Store>,
    onStoreSelected: (storeId: String) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = KompasTheme.padding.m,
            top = KompasTheme.padding.l,
            end = KompasTheme.padding.m,
        ),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m)
    ) {
        // The click lambda is remembered with both onStoreSelected and store as keys, so it is
        // rebuilt whenever either changes and always passes the id of the store currently bound to
        // that row.
        items(
            items = stores,
            key = { it.id }
        ) { store ->
            StoreItem(
                store = store,
                onStoreSelected = remember(onStoreSelected, store) { { onStoreSelected(store.id) } }
            )
        }
    }
}

@Composable
@Preview
private fun PreviewStoreSelectionScreen() {
    // 0..20 is inclusive, giving 21 stores with ids "0" to "20", which is enough to make the list
    // scroll.
    val stores = (0..20).map {
        Store(
            id = it.toString(),
            name = "Example Store $it",
            address = "Example Street 1",
            city = "Example City",
        )
    }
    val sampleUiState = StoreSelectionUiState(
        stores = stores,
        isLoading = false
    )
    KompasTheme {
        StoreSelectionScreen(
            storeSelectionUiState = sampleUiState,
            onStoreSelected = {},
            onCloseClicked = {},
        )
    }
}

@Composable
@Preview
private fun PreviewStoreSelectionLoadingScreen() {
    // An empty list with isLoading = true exercises the progress bar branch.
    val stores = ArrayList<Store>()
    val sampleUiState = StoreSelectionUiState(
        stores = stores,
        isLoading = true
    )
    KompasTheme {
        StoreSelectionScreen(
            storeSelectionUiState = sampleUiState,
            onStoreSelected = {},
            onCloseClicked = {},
        )
    }
}
