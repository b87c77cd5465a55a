/*
 * Collects the home screen's callbacks into one immutable value that implements eleven action
 * interfaces, so a single instance can be handed wherever any of those interfaces is expected. The
 * eighteen overridden properties satisfy those interfaces, while the last four properties belong
 * only to this class.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

import android.os.Bundle
import com.obdalio.base.core.NavigationCommand
import com.obdalio.configuration.data.JumboConfiguration
import com.obdalio.myjumbo.new_screen.component.ListOverviewComponent
import com.obdalio.myjumbo.new_screen.component.RecipesComponent
import com.obdalio.myjumbo.new_screen.component.SmartListsComponent
import com.obdalio.services.lists.data.SocialList
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicompose.model.RecipeModel

/**
 * Being a data class, equals compares each callback, and new lambda literals are unequal even with
 * identical bodies, so two instances built separately never match. Use copy to replace a single
 * callback. The three notification callbacks accept a nullable MyJumbo, so their handlers must
 * cope with null. Each retry callback receives the component whose fetch is being retried.
 */
data class HomeActions (
    override val trackButtonClickEvent: (String) -> Unit,
    override val goToLink: (String) -> Unit,
    override val onUrlClick: (String) -> Unit,
    override val onImageClicked: (String) -> Unit,
    override val navigateToSocialList: (Int, SocialList) -> Unit,
    override val retryFetchLists: (SmartListsComponent) -> Unit,
    override val onListOverviewItemSelected: (Int, CarouselItemViewModel) -> Unit,
    override val retryFetchListOverview: (ListOverviewComponent) -> Unit,
    override val onRecipeSelected: (String, Bundle) -> Unit,
    override val retryFetchRecipes: (RecipesComponent) -> Unit,
    override val navigateWithCommand: (NavigationCommand) -> Unit,
    override val onSearchClicked: () -> Unit,
    override val onBarcodeClicked: () -> Unit,
    override val onFolderClicked: (String) -> Unit,
    override val onInboxClicked: () -> Unit,
    override val onCampaignClicked: (Boolean, String, String?) -> Unit,
    override val onUserFeedback: (Boolean) -> Unit,
    override val onRecipeFavoriteButtonClicked: (RecipeModel) -> Unit,
    val onNotificationClosed: (JumboConfiguration.MyJumbo?) -> Unit,
    val trackNotificationShown: (JumboConfiguration.MyJumbo?) -> Unit,
    val trackNotificationCTAClicked: (JumboConfiguration.MyJumbo?) -> Unit,
    val updateUserInfoIfNeeded: () -> Unit,
) : JumboButtonComponentActions,
    JumboListComponentActions,
    JumboRecipesComponentActions,
    JumboRelevantOrderComponentActions,
    JumboFeedbackUiComponentActions,
    JumboHeadingComponentActions,
    JumboImageComponentActions,
    JumboSearchComponentActions,
    JumboListOverviewComponentActions,
    JumboSavingStampsComponentActions,
    UsefulLinksComponentActions
