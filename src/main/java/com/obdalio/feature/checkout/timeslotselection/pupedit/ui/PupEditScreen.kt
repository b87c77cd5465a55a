/*
 * Shows a searchable list of pickup stores for an address and hands the chosen store back to the
 * caller. The top bar's search header sends each query to the view model. The body switches on the
 * paging refresh state to show an error, a full-screen loader, an empty message or the store list.
 * The view model's state flow supplies the current query and an empty-address flag, and its paging
 * flow supplies the PupStore pages. A chosen store is passed up as a Store holding only its id and
 * name.
 */
package com.obdalio.feature.checkout.timeslotselection.pupedit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui.PupStore
import com.obdalio.feature.checkout.timeslotselection.pupedit.PupEditViewModel
import com.obdalio.feature.checkout.ui.ErrorDialog
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.paging.StoresPagingSource
import com.obdalio.services.store.Store
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.progress.KompasProgressBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBarWithLogo

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun PupEditScreen(
    modifier: Modifier = Modifier,
    address: Address?,
    model: PupEditViewModel = koinViewModel {
        // The address reaches the Koin-created view model only when the caller does not pass a
        // model, because default arguments are evaluated only when omitted.
        parametersOf(address)
    },
    onCloseClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onCancel: () -> Unit,
    onStoreSelected: (Store) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                JumboTopAppBarWithLogo(onCloseClicked = onCloseClicked, onBackClicked = onBackClicked)
                // The keyboard is hidden before the query goes to the view model. If no keyboard
                // controller is present, only the search runs.
                PupEditScreenHeader(modifier = Modifier.padding(horizontal = KompasTheme.padding.m), onSearchClicked = { query ->
                    keyboardController?.hide()
                    model.search(query = query)
                })
            }
        }
    ) { paddingValues ->
        val uiState = model.state.collectAsState()
        val storesPagination = model.pagingState.collectAsLazyPagingItems()
        val coroutineScope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()

        // The dialog is composed on top of whichever refresh branch below also renders, so both
        // can be visible at once.
        if (uiState.value.emptyAddressError)
            ErrorDialog(onCancel = onCancel)

        when (storesPagination.loadState.refresh) {
            is LoadState.Error -> {
                // The explicit cast is needed because Kotlin cannot smart-cast a property read
                // from another module's class.
                val error = (storesPagination.loadState.refresh as LoadState.Error).error
                ErrorContent(error = error, query = uiState.value.query) { storesPagination.retry() }
                // This runs during composition, so it repeats on every recomposition while the
                // refresh is in the error state.
                model.clear()
            }
            is LoadState.Loading -> {
                FullScreenProgressBar(backgroundColor = KompasTheme.colors.colorWhite)
                // A new coroutine is launched on each composition of this branch. Each one scrolls
                // the list to index 0, so a new search starts at the top of its results.
                coroutineScope.launch {
                    lazyListState.scrollToItem(0)
                }
            }
            is LoadState.NotLoading -> {
                // A successful refresh that returns no stores also lands here. PupEditContent then
                // shows the empty view.
                PupEditContent(lazyListState, paddingValues, storesPagination, uiState.value.query, onStoreSelected)
            }
            else -> {}
        }
    }
}

@Composable
private fun ErrorContent(error: Throwable, query: String, onRetry: () -> Unit) {
    // A location that cannot be found shows the empty view for the typed query. Any other
    // throwable shows the error view, whose retry calls the paging items' retry.
    when (error) {
        is StoresPagingSource.LocationNotFoundException -> PupEditEmpty(query = query)
        else -> PupEditError(onRetry = onRetry)
    }
}

@Composable
private fun PupEditContent(
    lazyListState: LazyListState,
    paddingValues: PaddingValues,
    storesPagination: LazyPagingItems<PupStore>,
    query: String,
    onStoreSelected: (Store) -> Unit
) {
    // After a successful refresh, zero items shows the empty message instead of an empty list.
    if (storesPagination.itemCount == 0) {
        PupEditEmpty(query = query)
    } else {
        LazyColumn(
            modifier = Modifier
                .padding(
                    start = KompasTheme.padding.m,
                    top = paddingValues.calculateTopPadding(),
                    end = KompasTheme.padding.m,
                    bottom = paddingValues.calculateBottomPadding()
                )
                .fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = KompasTheme.padding.m),
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m)
        ) {
            // Indexing into the paging items lets the paging library load further pages as rows
            // near the end are read. A null item, such as a placeholder, renders nothing.
            items(storesPagination.itemCount) { index ->
                storesPagination[index]?.let {
                    PupStoreItem(pupStore = it, onStoreSelected = {
                        onStoreSelected(Store(id = it.store.id, name = it.store.name))
                    })
                }
            }

            // Only a pending append adds this trailing row, because a pending refresh already
            // shows the full-screen loader.
            if (storesPagination.loadState.append == LoadState.Loading) {
                item {
                    PupEditAppendLoading()
                }
            }
        }
    }
}

/**
 * Row shown under the list while the next page of stores loads.
 */
@Composable
private fun PupEditAppendLoading() {
    // Filling the width lets the progress bar sit centred below the last store row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        contentAlignment = Alignment.Center,
    ) {
        KompasProgressBar()
    }
}
