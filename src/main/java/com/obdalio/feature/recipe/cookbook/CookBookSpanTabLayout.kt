/*
 * Gives a lazy grid item a constant two-column span, ignoring the scope argument it receives.
 */
package com.obdalio.feature.recipe.cookbook

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class CookBookSpanTabLayout : (LazyGridItemSpanScope) -> GridItemSpan {

    val tabsSize = 2

    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(tabsSize)
}
