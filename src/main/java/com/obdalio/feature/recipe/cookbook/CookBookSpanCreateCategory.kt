/*
 * Always returns a two-column span for a lazy grid item and never reads the scope it is given.
 */
package com.obdalio.feature.recipe.cookbook

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class CookBookSpanCreateCategory : (LazyGridItemSpanScope) -> GridItemSpan {

    val tabsSize = 2

    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(tabsSize)
}
