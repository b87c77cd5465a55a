/*
 * Holds the shopping list read from the JSON key "basket", defaulting to an InfoItem around a
 * default-constructed ShoppingListData when that key is absent.
 */
package com.obdalio.basketlegacy.domain.dao.shoppinglist.result

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingListResult(
    @Json(name = "basket")
    val shoppingList: InfoItem<ShoppingListData> = InfoItem(
        ShoppingListData()
    )
)
