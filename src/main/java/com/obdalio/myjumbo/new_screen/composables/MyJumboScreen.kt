/*
 * Renders the home screen from the view model's uiState flow and builds the HomeActions that route
 * every component callback. Tracking calls go to the view model, while navigation goes to the
 * fragment's lambdas, to MyJumboNavigation or to JumboLinksViewer. The feedback snackbar is driven
 * by a flag in the Success state and shown through the scaffold's host. HomeComponents places an
 * optional alert notification first, then the visible components in order, inside one LazyColumn.
 * Item keys must be unique within that list.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.utils.JumboLinksViewer
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.new_screen.NewMyJumboViewModel
import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.MyJumboScreenState
import com.obdalio.myjumbo.new_screen.component.ui.UiComponent
import com.obdalio.myjumbo.new_screen.component.ui.actions.HomeActions
import com.obdalio.services.lists.data.ListType
import com.obdalio.uicompose.components.NotificationComponent
import com.obdalio.uicompose.model.RecipeModel
import com.obdalio.uicompose.progress.FullScreenProgressBar

/**
 * The home screen: app bar, the optional alert notification and the home page components in the
 * order the backend sends them. Every component callback goes through one [HomeActions], built here
 * from the view model and the navigation lambdas of the fragment. A Loading state shows a
 * progress bar; an Error state still shows its fallback components.
 */
@Composable
fun MyJumboScreen(
    viewModel: NewMyJumboViewModel,
    onNavigateTo: (NavigationCommand) -> Unit,
    navigation: MyJumboNavigation,
    navigateToFavorites: () -> Unit,
    navigateToSmartListsDetail: (String, ListType, String?) -> Unit,
    navigateToRecipe: (String) -> Unit,
    navigateToSearch: () -> Unit,
    navigateToBarcodeScanner: () -> Unit,
    openInAppReviewFlow: (Boolean) -> Unit,
    navigateToAddRecipeToCategory: (RecipeModel) -> Unit,
) {
    // The context is captured once and used by the callbacks to open links, format the campaign
    // deeplink and start the inbox.
    val context = LocalContext.current
    // Each new state from the flow causes a recomposition.
    val uiState by viewModel.uiState.collectAsState()
    // The host is remembered so the same instance survives recomposition, and it is shared with
    // the scaffold state below.
    val snackbarHostState = remember { SnackbarHostState() }
    // The string is resolved during composition because stringResource cannot be called inside the
    // coroutine that shows the snackbar.
    val feedbackThanks = stringResource(R.string.my_jumbo_feedback_thanks)

    // Built fresh on every recomposition, not remembered. Each notification callback ignores a
    // null notification, and closing also needs a non-null body before the view model is called.
    // For campaigns, the first argument is ignored, and the campaign code is formatted into the
    // saving-stamps deeplink string.
    val homeActions = HomeActions(
        trackButtonClickEvent = viewModel::trackButtonClickEvent,
        goToLink = { JumboLinksViewer.goToLink(context, it) },
        onUrlClick = { JumboLinksViewer.goToLink(context, it) },
        onImageClicked = {
            viewModel.trackImageClick(it)
            JumboLinksViewer.goToLink(context, it)
        },
        navigateToSocialList = { index, socialList ->
            viewModel.trackListItemClick(index, socialList)
            // The favourites list has its own screen; every other list opens the list detail.
            if (socialList.type == ListType.FAVORITES) {
                navigateToFavorites()
            } else {
                // A list without an id is passed on as an empty string rather than null.
                navigateToSmartListsDetail(socialList.id.orEmpty(), socialList.type, socialList.smartListType)
            }
        },
        retryFetchLists = viewModel::retryFetchLists,
        onListOverviewItemSelected = { index, item ->
            viewModel.trackListOverviewItemClick(index, item)
            // Carousel items only know their id; the list detail resolves the type itself.
            navigateToSmartListsDetail(item.id.orEmpty(), ListType.PLACEHOLDER, item.smartListType)
        },
        retryFetchListOverview = viewModel::retryFetchListOverview,
        onRecipeSelected = { recipeId, trackingInformation ->
            viewModel.trackRecipeClickEvent(recipeId, trackingInformation)
            navigateToRecipe(recipeId)
        },
        retryFetchRecipes = viewModel::retryFetchRecipes,
        navigateWithCommand = onNavigateTo,
        onSearchClicked = navigateToSearch,
        onBarcodeClicked = navigateToBarcodeScanner,
        onFolderClicked = { JumboLinksViewer.goToLink(context, it) },
        onInboxClicked = {
            viewModel.trackInboxClicked()
            navigation.navigateToInbox(context)
        },
        onCampaignClicked = { _, title, campaignCode ->
            viewModel.trackStampsClicked(title)
            JumboLinksViewer.goToLink(context, context.getString(R.string.extras_deeplink_saving_stamps, campaignCode))
        },
        onUserFeedback = openInAppReviewFlow,
        onRecipeFavoriteButtonClicked = navigateToAddRecipeToCategory,
        onNotificationClosed = { notification -> notification?.body?.let(viewModel::notificationClosed) },
        trackNotificationShown = { notification -> notification?.let(viewModel::trackNotificationShown) },
        trackNotificationCTAClicked = { notification -> notification?.let(viewModel::trackNotificationCTAClicked) },
        updateUserInfoIfNeeded = viewModel::updateUserInfoIfNeeded,
    )

    // A local copy is needed because the delegated uiState cannot be smart-cast, while this val
    // can be narrowed to Success below.
    val state = uiState
    // Only the Success state carries the snackbar flag, so Loading and Error never show it.
    if (state is MyJumboScreenState.Success && state.showFeedbackSnackbar) {
        // The effect is keyed on the flag. When the flag turns false, the if branch leaves
        // composition and the running effect is cancelled.
        LaunchedEffect(state.showFeedbackSnackbar) {
            // Once shown (or dismissed) the snackbar is not shown again until the view model asks.
            val result = snackbarHostState.showSnackbar(feedbackThanks)
            // Only Dismissed clears the flag. A result of ActionPerformed leaves it as it is.
            if (result == SnackbarResult.Dismissed) viewModel.updateSnackbarVisibility(false)
        }
    }
    // Keyed on Unit, so it runs once each time the screen enters composition, using that
    // composition's HomeActions.
    LaunchedEffect(Unit) { homeActions.updateUserInfoIfNeeded() }

    Scaffold(
        topBar = {
            MyJumboAppBar(
                isExtrasVisible = state.showJumboExtras,
                isSettingsVisible = viewModel.getShowDebugSettings(),
                onProfileClicked = viewModel::onProfileClicked,
                onExtrasClicked = viewModel::onJumboExtrasClicked,
                onSettingsClicked = viewModel::onDebugSettingsClicked
            )
        },
        snackbarHost = { SnackbarHost(it, snackbar = MyJumboScreenSnackbarContent.heartIconSnackbar) },
        scaffoldState = androidx.compose.material.rememberScaffoldState(snackbarHostState = snackbarHostState),
    ) { padding ->
        when (state) {
            is MyJumboScreenState.Loading -> FullScreenProgressBar(modifier = Modifier.padding(padding))
            is MyJumboScreenState.Success -> HomeComponents(
                components = state.components,
                homeActions = homeActions,
                notification = viewModel.alertNotification.takeIf { state.showAlertNotification },
                modifier = Modifier.padding(padding)
            )
            is MyJumboScreenState.Error -> HomeComponents(
                components = state.fallbackData,
                homeActions = homeActions,
                notification = null,
                modifier = Modifier.padding(padding)
            )
        }
    }
}

@Composable
private fun HomeComponents(
    components: List<HomeScreenUiComponent>,
    homeActions: HomeActions,
    notification: com.obdalio.configuration.data.JumboConfiguration.MyJumbo?,
    modifier: Modifier = Modifier,
) {
    // The Box applies the scaffold padding, and the list fills what remains.
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            if (notification != null) {
                // A fixed key keeps the alert apart from the component items. No component may use
                // the same key.
                item(key = "alert_notification") {
                    NotificationComponent(
                        title = notification.title,
                        description = notification.body,
                        readMoreLabel = notification.readMoreLabel,
                        readMoreLink = notification.readMoreLink,
                        onShow = { homeActions.trackNotificationShown(notification) },
                        onCTAClicked = { homeActions.trackNotificationCTAClicked(notification) },
                        onClose = { homeActions.onNotificationClosed(notification) },
                    )
                }
            }
            // The filter runs on every recomposition, so a component marked invisible gets no item
            // and no key.
            items(components.filter { it.isVisible }, key = { it.id }) { component ->
                UiComponent(component, homeActions)
            }
        }
    }
}
