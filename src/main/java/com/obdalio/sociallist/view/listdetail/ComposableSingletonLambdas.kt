/*
 * Holds two composable lazy-list item bodies as shared singleton values, so callers reuse the same
 * lambda instances instead of creating new ones. Both draw a full-screen progress bar tinted with
 * the theme's white color and differ only in how their height is set.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme

object ComposableSingletonLambdas {
    /**
     * Both values are internal, so only code in this module can reference them.
     */
    object ListDetailScreenKt {
        // Loading placeholder sized by the list detail placeholder dimension
        internal val resultLoadingPlaceholder: @Composable LazyItemScope.() -> Unit = {
            FullScreenProgressBar(
                    Modifier.height(dimensionResource(id = R.dimen.list_detail_list_loading_placeholder_height)),
                    KompasTheme.colors.colorWhite
            )
        }
        // Loading placeholder with a fixed height
        internal val searchProgressPlaceholder: @Composable LazyItemScope.() -> Unit = {
            FullScreenProgressBar(
                    Modifier.height(200.dp),
                    KompasTheme.colors.colorWhite
            )
        }
    }
}
