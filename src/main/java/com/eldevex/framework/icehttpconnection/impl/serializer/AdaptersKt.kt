@file:JvmName("AdaptersKt")

package com.eldevex.framework.icehttpconnection.impl.serializer

import com.obdalio.basketlegacy.domain.data.products.SLIProduct
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI
import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Shoppinglist Item subtype adapter factory is necessary for deserialization and the factory pattern is used so that multiple objs can be resolved (For moshi)
 * **/
fun newAbstractSLIAdapter() =
    PolymorphicJsonAdapterFactory.of(AbstractSLI::class.java, "type")
        .withDefaultValue(null)
        .withSubtype(SLICustom::class.java, ShoppingListItemType.CUSTOM.value)
        .withSubtype(SLIProduct::class.java, ShoppingListItemType.PRODUCT.value)
        .withSubtype(SLIIngredient::class.java, ShoppingListItemType.INGREDIENT.value)
