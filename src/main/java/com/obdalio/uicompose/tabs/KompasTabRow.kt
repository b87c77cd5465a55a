/*
 * Draws a row of text tabs bound to an accompanist PagerState, so the highlighted tab follows the
 * pager's current page and tapping a tab animates the pager to that page. The public row walks the
 * title list and passes each title to a private tab that picks its style from whether it is
 * selected. A second overload then renders that tab with ripple turned off.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.obdalio.uicompose.tabs

import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.google.accompanist.pager.PagerState
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.buttons.NoRippleTheme
import com.obdalio.uicompose.theme.KompasTheme
import kotlinx.coroutines.launch

@Composable
fun KompasTabRow(
    pagerState: PagerState,
    tabList: List<String>,
    onTabSelected: (Int) -> Unit = {},
    divider: @Composable () -> Unit = { }
) {
    // Scroll animations run in this composition-bound scope, so they are cancelled if the row
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Reading currentPage during composition makes the row recompose when the pager settles on a
    // new page, for example after a swipe from page 0 to page 1.
    val currentPage = pagerState.currentPage
    val backgroundColor = KompasTheme.colors.colorWhite
    // The empty indicator draws no underline, so selection shows only through each tab's text
    // weight and background.
    TabRow(
        selectedTabIndex = currentPage,
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.tabs_height)),
        backgroundColor = backgroundColor,
        indicator = {},
        divider = divider
    ) {
        // A title's list index is used as its pager page, so the list order must match the page
        // order. Tapping index 2 starts animateScrollToPage(2) and calls onTabSelected(2) at once,
        // before the animation ends, because launch does not wait.
        tabList.forEachIndexed { index, title ->
            KompasTab(
                title = title,
                isSelected = pagerState.currentPage == index,
                onTabSelected = {
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    onTabSelected(index)
                },
            )
        }
    }
}

@Composable
private fun KompasActiveTab(title: String) = with(KompasTheme) {
    KompasTab(
        title = title,
        isSelected = true,
        textStyle = typography.h6SansBold,
        backgroundColor = colors.colorWhite,
        onTabSelected = {},
    )
}

@Composable
private fun KompasInactiveTab(
    title: String,
    onTabSelected: () -> Unit,
) = with(KompasTheme) {
    KompasTab(
        title = title,
        isSelected = false,
        textStyle = typography.h6Sans,
        backgroundColor = colors.colorGrayLighten90,
        onTabSelected = onTabSelected,
    )
}

@Composable
private fun KompasTab(
    title: String,
    isSelected: Boolean,
    onTabSelected: () -> Unit
) = with(KompasTheme) {
    // A selected tab gets bold text on white, and any other tab gets regular text on light gray.
    val textStyle = if (isSelected) typography.h6SansBold else typography.h6Sans
    val backgroundColor = if (isSelected) colors.colorWhite else colors.colorGrayLighten90

    KompasTab(
        isSelected = isSelected,
        title = title,
        textStyle = textStyle,
        backgroundColor = backgroundColor,
        onTabSelected = onTabSelected
    )
}

@Composable
private fun KompasTab(
    isSelected: Boolean,
    title: String,
    textStyle: TextStyle,
    backgroundColor: Color,
    onTabSelected: () -> Unit
) {
    // Taps show no ripple because NoRippleTheme is supplied here, together with the fallback
    // ripple flag.
    CompositionLocalProvider(
        LocalRippleTheme provides NoRippleTheme,
        LocalUseFallbackRippleImplementation provides true,
    ) {
        // unselectedContentColor takes the surrounding content color instead of Tab's default. The
        // horizontal padding sits outside the Box background, so the row's white shows between
        // tabs.
        Tab(
            selected = isSelected,
            onClick = { onTabSelected() },
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.tabs_padding_horizontal),
            ),
            unselectedContentColor = LocalContentColor.current,
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(backgroundColor),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = title, style = textStyle)
                }
            }
        )
    }
}
