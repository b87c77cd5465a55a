/*
 * Adapts a stored composable into a lazy grid item callback that runs it and ignores the scope.
 */
package com.obdalio.feature.recipe.cookbook

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class CookBookTabLayoutItem(
    private val tabLayout: @Composable (() -> Unit)
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        tabLayout()
    }
}
