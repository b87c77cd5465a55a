/*
 * Turns a recipe ingredient holder into a shopping-list ingredient, copying the product's quantity
 * option into a QuantityUnit and tagging it with a fixed tracking label.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes.helper

import com.obdalio.basketlegacy.domain.data.recipes.IngredientSLHolder
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient
import com.obdalio.services.product.data.QuantityUnit

private const val RECIPE_PRODUCT_TRACKING = "recepten detail"

fun IngredientSLHolder.toSLIIngredient(): SLIIngredient = SLIIngredient(this, null, null).apply {
    // When the product or its quantity option is null, quantity is left as the constructor set it.
    product?.quantityOption?.let { qo ->
        quantity = QuantityUnit(qo.unit, qo.amount, qo.minimumAmount, qo.defaultAmount, qo.maximumAmount, qo.amountStep, qo.amountDecimal)
    }
    addedRemovedFrom = RECIPE_PRODUCT_TRACKING
}
