/*
 * Hands one home-screen component to the composable that draws it, chosen by the component's
 * runtime type. For most types it builds a small actions object by copying the matching callbacks
 * out of HomeActions, so that child sees only the handlers it needs. Grid, grid cell and router
 * link components get the whole HomeActions instead. Error image, rich text, intro and banner
 * components get no actions at all. Heading and image components are the only ones whose click can
 * be replaced by overrideOnClick. Components of any other type draw nothing.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.runtime.Composable
import com.obdalio.myjumbo.new_screen.component.BannerComponent
import com.obdalio.myjumbo.new_screen.component.ButtonComponent
import com.obdalio.myjumbo.new_screen.component.ErrorImageComponent
import com.obdalio.myjumbo.new_screen.component.FeedbackComponent
import com.obdalio.myjumbo.new_screen.component.GridCellComponent
import com.obdalio.myjumbo.new_screen.component.GridComponent
import com.obdalio.myjumbo.new_screen.component.HeadingComponent
import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.ImageComponent
import com.obdalio.myjumbo.new_screen.component.IntroComponent
import com.obdalio.myjumbo.new_screen.component.ListOverviewComponent
import com.obdalio.myjumbo.new_screen.component.RecipesComponent
import com.obdalio.myjumbo.new_screen.component.RelevantOrderComponent
import com.obdalio.myjumbo.new_screen.component.RichTextComponent
import com.obdalio.myjumbo.new_screen.component.RouterLinkComponent
import com.obdalio.myjumbo.new_screen.component.SavingStampsComponent
import com.obdalio.myjumbo.new_screen.component.SearchComponent
import com.obdalio.myjumbo.new_screen.component.SmartListsComponent
import com.obdalio.myjumbo.new_screen.component.UsefulLinksComponent
import com.obdalio.myjumbo.new_screen.component.ui.actions.ButtonUiComponentActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.FeedbackUiComponentActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.HeadingUiComponentActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.HomeActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.ImageUiComponentActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.ListOverviewUiComponentActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.ListUiComponentActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.RecipesUiComponentActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.RelevantOrderUiComponentActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.SavingStampsUiComponentActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.SearchUiComponentActions
import com.obdalio.myjumbo.new_screen.component.ui.actions.UsefulLinksUiComponentActions

/**
 * overrideOnClick defaults to null, and then heading and image clicks reach HomeActions as usual.
 * This function passes it to no other child, so grid and grid cell children receive only
 * homeActions.
 */
@Composable
fun UiComponent(component: HomeScreenUiComponent, homeActions: HomeActions, overrideOnClick: (() -> Unit)? = null) {
    // The branches are tested top to bottom with is checks, so a component matching several listed
    // types takes the first one. The final else turns any unlisted HomeScreenUiComponent subtype
    // into a silent no-op rather than an error. Each actions object is built inline, so a new one
    // is created on every recomposition. For example, a SearchComponent gets a
    // SearchUiComponentActions made from homeActions.onSearchClicked and onBarcodeClicked.
    when (component) {
        is GridComponent -> GridUiComponent(component, homeActions)
        is GridCellComponent -> GridCellUiComponent(component, homeActions)
        is HeadingComponent -> HeadingUiComponent(component, HeadingUiComponentActions {
            // The lambda receives the argument that HeadingUiComponentActions is called with. When
            // an override is present, that argument is dropped and only the override runs.
            if (overrideOnClick != null) {
                overrideOnClick.invoke()
            } else {
                // Without an override, the heading's click argument is passed unchanged to
                // HomeActions.onUrlClick.
                homeActions.onUrlClick(it)
            }
        })

        is ImageComponent -> ImageUiComponent(component, ImageUiComponentActions {
            // Same rule as for headings: whenever overrideOnClick is set, it runs in place of the
            // normal handler and the image's click argument is ignored.
            if (overrideOnClick != null) {
                overrideOnClick.invoke()
            } else {
                // Otherwise the image click argument reaches HomeActions.onImageClicked unchanged.
                homeActions.onImageClicked(it)
            }
        })

        is ErrorImageComponent -> ErrorImageUiComponent(component)
        is ListOverviewComponent -> ListOverviewUiComponent(
            component,
            ListOverviewUiComponentActions(
                onListOverviewItemSelected = homeActions.onListOverviewItemSelected,
                retryFetchListOverview = homeActions.retryFetchListOverview
            )
        )

        is RecipesComponent -> RecipesUiComponent(
            component,
            RecipesUiComponentActions(
                onRecipeSelected = homeActions.onRecipeSelected,
                retryFetchRecipes = homeActions.retryFetchRecipes,
                onRecipeFavoriteButtonClicked = homeActions.onRecipeFavoriteButtonClicked
            )
        )

        is RichTextComponent -> RichTextUiComponent(component)
        is RouterLinkComponent -> RouterLinkUiComponent(component, homeActions)
        is ButtonComponent -> ButtonUiComponent(
            component,
            ButtonUiComponentActions(
                trackButtonClickEvent = homeActions.trackButtonClickEvent,
                goToLink = homeActions.goToLink,
            )
        )

        is IntroComponent -> IntroUiComponent(component)
        is SearchComponent -> SearchUiComponent(
            component = component,
            actions = SearchUiComponentActions(
                onSearchClicked = homeActions.onSearchClicked,
                onBarcodeClicked = homeActions.onBarcodeClicked,
            )
        )

        is RelevantOrderComponent -> RelevantOrderUiComponent(
            component,
            RelevantOrderUiComponentActions(
                navigateWithCommand = homeActions.navigateWithCommand
            )
        )

        is BannerComponent -> BannerUiComponent(component)
        is SmartListsComponent -> ListUiComponent(
            component,
            ListUiComponentActions(
                navigateToSocialList = homeActions.navigateToSocialList,
                retryFetchLists = homeActions.retryFetchLists

            )
        )

        is UsefulLinksComponent -> UsefulLinksUiComponent(
            component = component,
            actions = UsefulLinksUiComponentActions(
                onFolderClicked = homeActions.onFolderClicked,
                onInboxClicked = homeActions.onInboxClicked
            )
        )

        is SavingStampsComponent -> SavingStampsUiComponent(
            component = component,
            actions = SavingStampsUiComponentActions(
                onCampaignClicked = homeActions.onCampaignClicked
            )
        )

        is FeedbackComponent -> FeedbackUiComponent(
            component = component,
            actions =  FeedbackUiComponentActions(
                onUserFeedback = homeActions.onUserFeedback
            )
        )

        else -> {}
    }
}
