/*
 * Builds a shopping-list ingredient item, taking amount and unit from the ingredient's product
 * information when present, else using the holder-only constructor.
 */
package com.obdalio.basketlegacy.domain.data.recipes

object SliIngredientFactory {

    @JvmStatic
    fun getSliIngredient(ingredientSLHolder: IngredientSLHolder, ingredient: Ingredient): SLIIngredient = ingredient.productInformation
        ?.let { SLIIngredient(ingredientSLHolder, it.quantity.amount, it.quantity.unit) }
        ?: SLIIngredient(ingredientSLHolder)
}
