/*
 * Converts a recipe ingredient holder into a shopping-list ingredient, copying the product's
 * quantity limits when present and tagging where it was added from.
 */
package com.obdalio.feature.recipe.ingredients.extensions

import com.obdalio.basketlegacy.domain.data.recipes.IngredientSLHolder
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient
import com.obdalio.services.product.data.QuantityUnit

private const val RECIPE_PRODUCT_TRACKING = "recepten detail"

fun IngredientSLHolder.toSLIIngredient(): SLIIngredient {
    val ingredient = SLIIngredient(this, null, null)
    // Without a product or quantity option, quantity keeps whatever value the constructor gave it.
    product?.quantityOption?.run {
        ingredient.quantity = QuantityUnit(unit, amount, minimumAmount, defaultAmount, maximumAmount, amountStep, amountDecimal)
    }
    ingredient.addedRemovedFrom = RECIPE_PRODUCT_TRACKING
    return ingredient
}
