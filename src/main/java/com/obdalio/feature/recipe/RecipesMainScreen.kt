/*
 * Lays out the recipes home screen: a Scaffold with a back-enabled top bar, a search button, and a
 * pager whose pages follow the tab list. The tab list is rebuilt from the view model's login flow,
 * so Overview is always first and Cookbook is added only while a user is logged in. Both pages
 * receive the same TabLayout slot and share one PagerState, and tab selections, search, back and
 * cookbook clicks are all forwarded to RecipesMainViewModel.
 */
package com.obdalio.feature.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.obdalio.feature.recipe.cookbook.CookBookScreen
import com.obdalio.feature.recipe.details.components.RecipeDetailsTopAppBar
import com.obdalio.feature.recipe.overview.RecipeOverviewScreen
import com.obdalio.uicompose.search.JumboSearchButton
import com.obdalio.uicompose.tabs.KompasTabRow
import com.obdalio.uicompose.theme.KompasTheme
import androidx.compose.foundation.layout.RowScope

// Empty actions slot for the recipe details top app bar
internal val emptyTopAppBarActions: @Composable RowScope.() -> Unit = {}

/**
 * The view model defaults to the one returned by viewModel(), so callers pass their own only to
 * override it.
 */
@Composable
fun RecipesMainScreen(
    modifier: Modifier = Modifier,
    viewModel: RecipesMainViewModel = viewModel()
) {
    // The top bar reuses the recipe details app bar with a fixed title and no actions; back
    // presses go to viewModel.onBackClicked.
    Scaffold(
        topBar = {
            RecipeDetailsTopAppBar(
                title = stringResource(id = com.obdalio.libraries.l10n.R.string.recipes_menuTitle_recipes),
                actions = emptyTopAppBarActions,
                viewModel::onBackClicked,
            )
        }
    ) { contentPadding ->
        val pagerState = rememberPagerState()
        // Each new login value recomposes this content and rebuilds tabItemList, while the
        // remembered pagerState survives the change.
        val isUserLoggedIn by viewModel.userLoggedInFlow.collectAsState()
        // The cookbook tab is only available to logged-in users
        val tabItemList = if (isUserLoggedIn) {
            listOf(RecipesMainTabItem.Overview, RecipesMainTabItem.Cookbook)
        } else {
            listOf(RecipesMainTabItem.Overview)
        }

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            JumboSearchButton(
                onClick = viewModel::onSearchClicked,
                placeholderTextResId = com.obdalio.libraries.l10n.R.string.button_search_recipes,
                modifier = Modifier.padding(KompasTheme.padding.m),
            )

            // Swiping is disabled, so pages change only through the tab row or the Overview page's
            // onSwitchTab; count tracks tabItemList, giving one page when logged out and two when
            // logged in.
            HorizontalPager(
                state = pagerState,
                count = tabItemList.size,
                userScrollEnabled = false
            ) { page: Int ->
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Chooses the screen by the tab at this page index, so page order always
                    // matches tabItemList order.
                    when (tabItemList[page]) {
                        is RecipesMainTabItem.Overview -> {
                            // onSwitchTab looks up Cookbook's current index (1 when both tabs
                            // exist), scrolls the pager there, then reports the tab to the view
                            // model, keeping pager and selection in step.
                            RecipeOverviewScreen(
                                onSwitchTab = {
                                    val recipeTabIndex =
                                        tabItemList.indexOf(RecipesMainTabItem.Cookbook)
                                    pagerState.scrollToPage(recipeTabIndex)
                                    viewModel.onTabSelected(RecipesMainTabItem.Cookbook)
                                },
                                tabLayout = {
                                    TabLayout(
                                        tabItemList = tabItemList,
                                        pagerState = pagerState,
                                        onTabSelected = viewModel::onTabSelected,
                                    )
                                },
                            )
                        }
                        is RecipesMainTabItem.Cookbook -> {
                            // The cookbook page gets the shared pagerState plus its own index, 1
                            // whenever it is shown, alongside the same tab row slot as Overview.
                            CookBookScreen(
                                onCreateCategoryClicked = viewModel::onCreateRecipeCategoryClicked,
                                onItemClicked = viewModel::onCategoryItemClicked,
                                pagerState = pagerState,
                                tabIndex = tabItemList.indexOf(RecipesMainTabItem.Cookbook),
                                tabLayout = {
                                    TabLayout(
                                        tabItemList = tabItemList,
                                        pagerState = pagerState,
                                        onTabSelected = viewModel::onTabSelected,
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the tab row only when there are at least two tabs; with Overview alone it renders nothing.
 */
@Composable
fun TabLayout(
    tabItemList: List<RecipesMainTabItem>,
    pagerState: PagerState,
    onTabSelected: (RecipesMainTabItem) -> Unit
) {
    if (tabItemList.size > 1) {
        // Titles are built in tabItemList order, so the index the tab row reports maps straight
        // back to tabItemList[tabIndex]; for example, index 1 yields Cookbook.
        val tabTitles = tabItemList.map { stringResource(it.titleResId) }

        KompasTabRow(
            pagerState = pagerState,
            tabList = tabTitles,
            onTabSelected = { tabIndex ->
                onTabSelected(
                    tabItemList[tabIndex]
                )
            },
        )
    }

}
