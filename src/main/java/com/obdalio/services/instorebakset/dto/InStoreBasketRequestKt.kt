/*
 * Builds a basket request from stored category items. Product items become sku entries, and
 * vague-term items become notes carrying their category title. A null receiver yields two empty
 * lists rather than nulls.
 */
package com.obdalio.services.instorebakset.dto

import com.obdalio.storage.instorebasket.PlanoCategoryItem
import com.obdalio.storage.instorebasket.getAllProductItems
import com.obdalio.storage.instorebasket.getAllVagueTermItems

fun List<PlanoCategoryItem>?.mapToRequest(): InStoreBasketRequest {
    return InStoreBasketRequest(
        products = (this ?: emptyList()).getAllProductItems().map { InStoreBasketRequestProduct(it.identifier) },
        vagueTerms = (this ?: emptyList()).getAllVagueTermItems().map { InStoreBasketRequestVagueTerm(value = it.identifier, it.planoCategoryTitle) }
    )
}
