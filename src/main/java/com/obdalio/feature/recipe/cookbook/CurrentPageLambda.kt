/*
 * Reads the pager's current page only when called, so each call returns the latest page index.
 */
package com.obdalio.feature.recipe.cookbook

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class CurrentPageLambda(private val pagerState: PagerState) : () -> Int {

    override fun invoke(): Int = pagerState.currentPage
}
