/*
 * Maps each rated entity kind to the path segment the rating endpoints expect.
 */
package com.obdalio.services.rating

enum class EntityType(val value: String) {
    RECIPE("recipe"),
    PRODUCT_LIST("product-list"),
    RECIPE_LIST("recipe-list"),
    PRODUCT("product")
}
