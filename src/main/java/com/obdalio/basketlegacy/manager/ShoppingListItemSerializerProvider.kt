/*
 * Pairs a string type tag with a reflection Type.
 */
package com.obdalio.basketlegacy.manager

import java.lang.reflect.Type

interface ShoppingListItemSerializerProvider {

    val type: String
    val classType: Type
}
