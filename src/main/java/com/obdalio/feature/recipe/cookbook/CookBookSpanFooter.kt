/*
 * Produces a fixed span of two columns for a lazy grid item, whatever the grid scope holds.
 */
package com.obdalio.feature.recipe.cookbook

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class CookBookSpanFooter : (LazyGridItemSpanScope) -> GridItemSpan {

    val tabsSize = 2

    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(tabsSize)
}
