/*
 * Holds the Material search icon and a SearchButton with an empty click lambda, each as a stored
 * composable lambda.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.dimensionResource
import com.obdalio.libraries.resources.R

object ComposableSingletonsSearchButtonKt {
    /**
     * rememberVectorPainter keeps one painter across recompositions, and the positional null
     * content description makes the icon decorative; list_detail_search_icon_button_size sets its
     * size.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            rememberVectorPainter(Icons.Default.Search),
            null,
            Modifier.size(dimensionResource(id = R.dimen.list_detail_search_icon_button_size)),
        )
    }

    internal val searchButton: @Composable () -> Unit = { SearchButton {} }
}
