/*
 * Holds one icon and text entry shown among a recipe's characteristics.
 */
package com.obdalio.feature.recipe.details

import androidx.annotation.DrawableRes
import com.obdalio.base.core.Text

data class RecipeCharacteristicItem(
    @DrawableRes val drawableResId: Int,
    val text: Text
)
