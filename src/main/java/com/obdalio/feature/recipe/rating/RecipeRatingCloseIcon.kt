/*
 * Draws the shared close drawable as a Material icon, tinted by Icon's default colour handling.
 */
package com.obdalio.feature.recipe.rating

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R

@Composable
fun RecipeRatingCloseIcon() {
    // A null content description leaves the icon without an accessibility label, so screen readers
    // skip it.
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null
    )
}
