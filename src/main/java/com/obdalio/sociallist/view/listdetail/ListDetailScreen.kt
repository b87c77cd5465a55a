/*
 * Renders the detail screen of a social list with Compose and picks the body from the sealed
 * ListDetailScreenState: a paged product list for Result, a searchable paged list with a pinned
 * header for Search, a full-screen spinner for Loading and a retry view for Error. Result and
 * Search both finish by calling MainState. MainState draws the shared dialogs, the progress
 * overlay and the snackbars, each driven by a boolean flag or a key on the state. User choices go
 * out only through ListDetailScreenActions callbacks. The scaffold's SnackbarHostState is passed
 * down so these states can launch snackbars into the host that the Scaffold renders.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.obdalio.base.extensions.orFalse
import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.libraries.l10n.R
import com.obdalio.sociallist.view.listdetail.ListDetailScreenState.Error
import com.obdalio.sociallist.view.listdetail.ListDetailScreenState.Loading
import com.obdalio.sociallist.view.listdetail.ListDetailScreenState.MainResultState
import com.obdalio.sociallist.view.listdetail.ListDetailScreenState.Result
import com.obdalio.sociallist.view.listdetail.ListDetailScreenState.Search
import com.obdalio.sociallist.view.listdetail.composables.Disclaimer
import com.obdalio.sociallist.view.listdetail.composables.EmptyListAnimation
import com.obdalio.sociallist.view.listdetail.composables.ErrorView
import com.obdalio.sociallist.view.listdetail.composables.NoProductsFoundAnimation
import com.obdalio.sociallist.view.listdetail.composables.SearchStickyHeader
import com.obdalio.sociallist.view.listdetail.composables.ShowIndefiniteSnackbar
import com.obdalio.sociallist.view.listdetail.composables.SimpleAlertDialog
import com.obdalio.sociallist.view.listdetail.composables.TopBar
import com.obdalio.sociallist.view.listdetail.composables.productItems
import com.obdalio.uicompose.bottombar.JumboBottomBar
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.product.ProductItem
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The top bar is always drawn. The tips bottom bar appears only for a Result whose
 * shouldShowSmartListsBottomBar is true. A state subtype not matched below leaves the content slot
 * empty.
 */
@Composable
fun ListDetailScreen(
    state: ListDetailScreenState,
    actions: ListDetailScreenActions,
) {
    // Remembered, so the same SnackbarHostState reaches both the snackbar host and the child
    // states across recompositions, and snackbars they launch land in this host.
    val scaffoldState = rememberScaffoldState()
    // In the snackbar slot, listDetailSnackbarContent(state, actions) returns a function, and that
    // function is applied to each SnackbarData the host shows.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { TopBar(state, actions) },
        bottomBar = {
            if (state is Result && state.shouldShowSmartListsBottomBar) {
                // Closing the tip only calls onCloseBottomBarClicked. The bar goes away once a new
                // state has shouldShowSmartListsBottomBar set to false.
                JumboBottomBar(
                    prefix = stringResource(id = R.string.tip),
                    text = stringResource(id = R.string.socialList_tip_detail),
                    onCloseClicked = actions.onCloseBottomBarClicked
                )
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = it,
                snackbar = { snackbarData ->
                    listDetailSnackbarContent(
                        state = state,
                        actions = actions
                    )(snackbarData)
                }
            )
        },
        content = { contentPadding ->
            when (state) {
                is Result -> ResultState(state, scaffoldState.snackbarHostState, actions, Modifier.padding(contentPadding))
                is Search -> SearchState(state, scaffoldState.snackbarHostState, actions, Modifier.padding(contentPadding))
                is Loading -> FullScreenProgressBar(Modifier.padding(contentPadding), backgroundColor = KompasTheme.colors.colorWhite)
                is Error -> ErrorView(Modifier.padding(contentPadding), actions.retry)
                else -> Unit
            }
        }
    )
}

/**
 * Overlay layer shared by Result and Search. Each flag shows its own dialog, and the checks are
 * independent, so several dialogs can be composed at once. Buttons only call actions, and a dialog
 * closes when a new state clears its flag.
 */
@Composable
private fun MainState(
    state: MainResultState,
    actions: ListDetailScreenActions,
    snackbarHostState: SnackbarHostState,
) {
    // On yes, the dialog is hidden first, then label editing is opened for state.socialList. No
    // only hides it.
    if (state.showAddLabelsDialog) {
        SimpleAlertDialog(
            title = stringResource(id = R.string.socialList_dialog_add_labels_request_title),
            message = stringResource(id = R.string.socialList_dialog_add_labels_request_message),
            positiveButtonText = stringResource(id = R.string.button_yes),
            negativeButtonText = stringResource(id = R.string.socialList_dialog_add_labels_request_negative_answer),
            onPositiveButtonClicked = {
                actions.hideAddLabelsDialog()
                actions.editLabels(state.socialList)
            },
            onNegativeButtonClicked = actions.hideAddLabelsDialog
        )
    }

    // When socialList.isPublic.orFalse() is true, the message warns about losing followers;
    // otherwise the plain delete confirmation is shown. Confirming calls deleteList directly and
    // does not hide the dialog here.
    if (state.showDeleteLConfirmationDialog) {
        SimpleAlertDialog(
            title = stringResource(id = R.string.are_you_sure),
            message = stringResource(
                id = if (state.socialList.isPublic.orFalse()) R.string.socialList_dialog_lose_followers_when_delete_message else R.string.delete_list_confirmation_message
            ),
            positiveButtonText = stringResource(id = R.string.core_remove),
            negativeButtonText = stringResource(id = R.string.button_cancel),
            onPositiveButtonClicked = actions.deleteList,
            onNegativeButtonClicked = actions.hideDeleteListConfirmationDialog
        )
    }

    // Single-button error dialog, and acknowledging it only hides it.
    if (state.showDeleteListErrorDialog) {
        SimpleAlertDialog(
            title = stringResource(id = R.string.socialList_dialog_error_title_deleteList),
            message = stringResource(id = R.string.socialList_dialog_error_message_deleteList),
            positiveButtonText = stringResource(id = R.string.socialList_dialog_error_button_deleteList),
            onPositiveButtonClicked = actions.hideDeleteListErrorDialog,
        )
    }

    // Yes hides the warning and then asks to make the list private. Cancel only hides it.
    if (state.showMakeListPrivateWarning) {
        SimpleAlertDialog(
            title = stringResource(id = R.string.are_you_sure),
            message = stringResource(id = R.string.socialList_dialog_lose_followers_message),
            positiveButtonText = stringResource(id = R.string.button_yes),
            negativeButtonText = stringResource(id = R.string.button_cancel),
            onPositiveButtonClicked = {
                actions.hideMakeListPrivateWarning()
                actions.makeListPrivate()
            },
            onNegativeButtonClicked = actions.hideMakeListPrivateWarning
        )
    }

    // Single-button error dialog for a failed attempt to make the list public; the button only
    // hides it.
    if (state.showPublicListTermsErrorDialog) {
        SimpleAlertDialog(
            title = stringResource(id = R.string.socialList_dialog_error_make_list_public),
            message = stringResource(id = R.string.socialList_dialog_error_message_generic),
            positiveButtonText = stringResource(id = R.string.socialList_dialog_error_generic_button),
            onPositiveButtonClicked = actions.hidePublicListTermsErrorDialog
        )
    }

    if (state.showDeleteProductErrorDialog) {
        SimpleAlertDialog(
            title = stringResource(id = R.string.socialList_dialog_error_title_deleteFromList),
            message = stringResource(id = R.string.socialList_dialog_error_message_deleteFromList),
            positiveButtonText = stringResource(id = R.string.socialList_dialog_error_button_deleteFromList),
            onPositiveButtonClicked = actions.hideDeleteProductErrorDialog,
        )
    }

    // Half-transparent white spinner drawn over the content, so the list stays visible behind it
    // while an operation runs.
    if (state.showProgressBarOverlay) {
        FullScreenProgressBar(backgroundColor = KompasTheme.colors.colorWhite.copy(alpha = 0.5f))
    }

    // Promotional snackbars take precedence over the regular snackbar messages
    if (state.showPromotePublicListSnackBar ||
        state.showPromoteSearchInListSnackBar ||
        state.showPromoteFollowListSnackBar
    ) {
        // The return skips the message snackbar for this composition, so a success or undo message
        // waits until no promotional flag is set. If a message effect is already running when a
        // promotional flag turns on, that effect leaves composition and its coroutine is
        // cancelled, so neither result branch below runs.
        ShowIndefiniteSnackbar(snackbarHostState)
        return
    }

    // Only the first matching case supplies the message, in this order. For example, with
    // showMakeListPublicSuccessSnackBar and undoRemoveProductSnackbarKey both set, the public
    // message is shown and no undo label is attached.
    val message = when {
        state.showMakeListPublicSuccessSnackBar -> stringResource(id = R.string.socialList_dialog_make_public)
        state.showMakeListPrivateSuccessSnackBar -> stringResource(id = R.string.socialList_dialog_make_private)
        state.undoRemoveProductSnackbarKey != null -> stringResource(id = R.string.product_removed)
        // The follow message is formatted with the list title as its argument.
        state.showFollowedListSnackbarKey != null -> stringResource(
            id = R.string.socialList_success_message_follow_list,
            state.socialList.title
        )
        else -> null
    }

    // The undo label is set only when the product removal message won above.
    val actionLabel = if (state.undoRemoveProductSnackbarKey != null &&
        !state.showMakeListPublicSuccessSnackBar &&
        !state.showMakeListPrivateSuccessSnackBar
    ) {
        stringResource(id = R.string.snackbar_undo)
    } else {
        null
    }

    message?.let {
        // The effect key joins the message with both snackbar keys. A new key value restarts the
        // effect and shows the snackbar again, even when the text is the same, while
        // recompositions with an unchanged key do not. For example, removing two products in turn
        // gives two different undoRemoveProductSnackbarKey values, and so two snackbars.
        LaunchedEffect("$message${state.undoRemoveProductSnackbarKey}${state.showFollowedListSnackbarKey}") {
            // showSnackbar suspends until the snackbar is dismissed or its action is clicked, and
            // the returned result picks the branch.
            when (snackbarHostState.showSnackbar(it, actionLabel)) {
                // A dismissal without undo confirms the removal through removePendingProduct. For
                // the other messages, actionLabel is null and nothing happens.
                SnackbarResult.Dismissed -> if (actionLabel != null) actions.removePendingProduct()
                // Undo is handled only while the removal message is shown, since other messages carry
                // no action label.
                SnackbarResult.ActionPerformed -> if (actionLabel != null) {
                    // Restores the removed product, then dismisses whatever snackbar is current in
                    // the host.
                    actions.undoRemoveProductFromList()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            }
        }
    }
}

/**
 * Composes the paged list inside a Column, then the Result-only dialogs and the add-all snackbar,
 * and finally the shared MainState layer.
 */
@Composable
private fun ResultState(
    result: Result,
    snackbarHostState: SnackbarHostState,
    actions: ListDetailScreenActions,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Collects the products flow into LazyPagingItems, whose loadState and itemCount decide
        // which items resultStateItems emits.
        val items = result.products.collectAsLazyPagingItems()
        KompasTheme {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // this@Column is handed down because ResultLabelsOnboardingItem takes a
                // ColumnScope, which the LazyColumn receiver alone does not provide.
                resultStateItems(items, result, actions, this@Column)
            }
        }
    }

    // The confirmation text is formatted with socialList.totalProducts. Confirming calls
    // addAllProductsToBasket and does not hide the dialog here.
    if (result.showAddAllToBasketConfirmationDialog) {
        SimpleAlertDialog(
            message = stringResource(
                id = R.string.smart_list_add_all_threshold_confirmation_message,
                result.socialList.totalProducts
            ),
            positiveButtonText = stringResource(id = R.string.smart_list_add_all_threshold_confirmation_dialog_positive),
            negativeButtonText = stringResource(id = R.string.smart_list_add_all_threshold_confirmation_dialog_negative),
            onPositiveButtonClicked = actions.addAllProductsToBasket,
            onNegativeButtonClicked = actions.hideAddAllToBasketConfirmationDialog
        )
    }

    // Single-button error dialog for a failed follow; OK only hides it.
    if (result.showFollowListErrorDialog) {
        SimpleAlertDialog(
            title = stringResource(id = R.string.socialList_dialog_error_title_follow_list),
            message = stringResource(id = R.string.socialList_dialog_error_message_generic),
            positiveButtonText = stringResource(id = R.string.button_ok),
            onPositiveButtonClicked = actions.hideFollowListErrorDialog
        )
    }

    if (result.showAddAllProductsErrorDialog) {
        SimpleAlertDialog(
            title = stringResource(id = R.string.socialList_dialog_error_title_add_all_products_to_cart),
            message = stringResource(id = R.string.socialList_dialog_error_message_add_all_products_to_cart),
            positiveButtonText = stringResource(id = R.string.socialList_dialog_error_button_add_all_products_to_cart),
            onPositiveButtonClicked = actions.hideAddAllProductsErrorDialog
        )
    }

    // The string is read outside the effect because stringResource is composable and cannot be
    // called inside the coroutine.
    if (result.showAddAllToBasketSuccessSnackbarKey != null) {
        val message = stringResource(id = R.string.socialList_confirm_message_addAllProducts)
        // Keyed on showAddAllToBasketSuccessSnackbarKey, so each new key value shows the
        // confirmation once and recompositions with the same key do not repeat it.
        LaunchedEffect(result.showAddAllToBasketSuccessSnackbarKey) {
            snackbarHostState.showSnackbar(message)
        }
    }

    // Called last, so the shared dialogs, overlay and snackbars also apply in Result.
    MainState(
        state = result,
        actions = actions,
        snackbarHostState = snackbarHostState
    )
}

/**
 * The search body uses the whole lazy column under a pinned header. Its content follows the
 * refresh load state of the paged search products.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SearchState(
    search: Search,
    snackbarHostState: SnackbarHostState,
    actions: ListDetailScreenActions,
    modifier: Modifier = Modifier
) {
    val items = search.products.collectAsLazyPagingItems()
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        // stickyHeader is the experimental API covered by the opt-in. It keeps the count and the
        // sort and filter buttons pinned while products scroll.
        stickyHeader {
            searchStateHeader(search, actions)
        }
        // Only refresh is checked, so append loading or errors while scrolling do not replace the
        // list. Error shows a retry view and Loading shows a progress item.
        when (items.loadState.refresh) {
            is LoadState.Error -> item { searchStateError(items) }
            is LoadState.Loading -> {
                item {
                    searchProgressItem()
                }
            }
            is LoadState.NotLoading -> {
                // With products, they are followed by the price disclaimer footer. With none, the
                // not-found item appears only when a query was searched, so before any query the
                // area below the header stays empty.
                if (items.itemCount > 0) {
                    productItems(
                        products = items,
                        socialList = search.socialList,
                        isOwnList = search.isOwnList,
                        isSmartList = search.socialList.smartListType.isNullOrEmpty().not(),
                        canSwipe = search.canSwipeListItems,
                        actions = actions,
                        canShowProductPromotionBalloon = search.canShowProductsPromotionsBalloon
                    )

                    if (items.itemCount > 0) {
                        item { searchStateFooter(actions) }
                    }
                } else if (!search.searchedQuery.isNullOrEmpty()) {
                    item { searchStateEmpty(search) }
                }
            }
        }
    }

    // Same shared layer as in Result, so the dialogs and snackbars keep working during search.
    MainState(
        state = search,
        actions = actions,
        snackbarHostState = snackbarHostState
    )

    // Back during search calls exitSearchState instead of the default back navigation.
    BackHandler { actions.exitSearchState() }
}

/**
 * Centered white placeholder for a list without products: an animation, a header text and a button
 * that calls onClick.
 */
@Composable
internal fun EmptyListState(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(KompasTheme.colors.colorWhite)
            .padding(KompasTheme.padding.m),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyListAnimation()
        Text(
            modifier = Modifier.padding(top = KompasTheme.padding.m),
            style = KompasTheme.typography.h4SansBold,
            text = stringResource(id = R.string.socialList_text_detail_placeholder_header),
        )
        PrimaryButton(
            modifier = Modifier.padding(top = KompasTheme.padding.s),
            text = stringResource(id = R.string.onboarding_how_to_fill_list),
            onClick = onClick
        )
    }
}

/**
 * Builds the not-found message from three centered lines: the first title part, the query in
 * quotes followed by a period, and the second title part. For example, the query milk gives the
 * middle line "milk". with the period after the closing quote.
 */
@Composable
internal fun NotFoundState(searchedQuery: String) {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(KompasTheme.colors.colorWhite)
            .padding(KompasTheme.padding.m),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(top = KompasTheme.padding.m),
            style = KompasTheme.typography.h5Sans,
            text = stringResource(id = R.string.search_empty_title_part1),
            textAlign = TextAlign.Center
        )
        Text(
            style = KompasTheme.typography.h5SansBlack,
            text = "\"$searchedQuery\".",
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.padding(bottom = KompasTheme.padding.m),
            style = KompasTheme.typography.h5Sans,
            text = stringResource(id = R.string.search_empty_title_part2),
            textAlign = TextAlign.Center
        )
        NoProductsFoundAnimation()
    }
}

/**
 * Items of the Result state: list info, labels onboarding, the sticky header, then the products, an
 * error, a loading placeholder or the empty state, following the refresh state of the products.
 */
internal fun LazyListScope.resultStateItems(
    items: LazyPagingItems<ProductItem>,
    result: Result,
    actions: ListDetailScreenActions,
    columnScope: ColumnScope
) {
    // Each helper returns a function over LazyListScope that is applied to this scope. Info,
    // labels onboarding and the sticky header are therefore added first, in this order, before the
    // refresh-dependent items.
    ResultListInfoItem(result, actions)(this)
    ResultLabelsOnboardingItem(columnScope, result, actions)(this)
    ResultStickyHeaderItem(result, actions)(this)
    // Unlike search, a NotLoading result with no items always shows the empty-list item, whatever
    // the query.
    when (items.loadState.refresh) {
        is LoadState.Error -> ResultErrorItem(items)(this)
        is LoadState.Loading -> item(content = ComposableSingletonLambdas.ListDetailScreenKt.resultLoadingPlaceholder)
        is LoadState.NotLoading -> if (items.itemCount > 0) {
            // isSmartList is true when smartListType is neither null nor empty.
            productItems(
                products = items,
                socialList = result.socialList,
                isOwnList = result.isOwnList,
                isSmartList = result.socialList.smartListType.isNullOrEmpty().not(),
                canSwipe = result.canSwipeListItems,
                actions = actions,
                canShowProductPromotionBalloon = result.canShowProductsPromotionsBalloon
            )
        } else {
            ResultEmptyListItem(actions)(this)
        }
    }
}

/**
 * Pinned header of the search results: the number of products found and the sort and filter
 * buttons.
 */
@Composable
private fun searchStateHeader(search: Search, actions: ListDetailScreenActions) {
    // productsCount is taken from search.totalProducts, not from the paged items loaded so far,
    // and filtersCount is the number of filters in searchOption.
    SearchStickyHeader(
        productsCount = search.totalProducts,
        filtersCount = search.searchOption.filters.size,
        openSortOptions = actions.openSortOptions,
        openFilterOptions = actions.openFilterOptions
    )
    Divider()
}

@Composable
private fun searchStateError(items: LazyPagingItems<ProductItem>) {
    // Retry calls refresh on the paged items, which reloads them and drives the refresh state that
    // SearchState checks.
    ErrorView(onRetry = items::refresh)
}

@Composable
private fun LazyItemScope.searchProgressItem() {
    // Draws the shared search progress placeholder within this item's scope.
    ComposableSingletonLambdas.ListDetailScreenKt.searchProgressPlaceholder(this)
}

/**
 * The price disclaimer below the found products.
 */
@Composable
private fun searchStateFooter(actions: ListDetailScreenActions) {
    // The config is rebuilt on each composition with the fixed value pricedisclaimer and the price
    // disclaimer title, and a tap calls navigateToDisclaimer.
    Disclaimer(
        config = DisclaimerConfig(
            value = "pricedisclaimer",
            titleResourceId = R.string.screen_title_price_disclaimer
        ),
        openDisclaimer = actions.navigateToDisclaimer
    )
}

@Composable
private fun LazyItemScope.searchStateEmpty(search: Search) {
    // Applies ListDetailSearchNotFoundItem for this search to the current item scope.
    ListDetailSearchNotFoundItem(search)(this)
}
