/*
 * Filters items by their type string and keeps input order: "note" items count as vague terms and
 * "product" items as products, while other types appear in neither list.
 */
@file:JvmName("PlanoCategoryItemKt")

package com.obdalio.storage.instorebasket

internal fun List<PlanoCategoryItem>.getAllVagueTermItems(): List<PlanoCategoryItem> {
    val vagueTermNotes = mutableListOf<PlanoCategoryItem>()
    forEach {
        if (it.type == "note") {
            vagueTermNotes.add(it)
        }
    }
    return vagueTermNotes
}

internal fun List<PlanoCategoryItem>.getAllProductItems(): List<PlanoCategoryItem> {
    val products = mutableListOf<PlanoCategoryItem>()
    forEach {
        if (it.type == "product") {
            products.add(it)
        }
    }
    return products
}
