@file:JvmName("BasketRequestKt")

package com.obdalio.services.basket.dto

import com.obdalio.storage.basket.LocalBasketItem
import com.obdalio.storage.basket.allProductItems
import com.obdalio.storage.basket.allVagueTermItems

/**
 * A null receiver gives a request with two empty lists. Entries flagged deleted are left out of
 * both lists.
 */
fun List<LocalBasketItem>?.mapToBasketRequest(): BasketRequest =
    BasketRequest(
        items = (this ?: emptyList()).allProductItems
            .filter { it.deleted.not() }
            .map {
                // unit carries the text form of quantityType.
                BasketRequestBasketItem(
                    sku = it.sku,
                    quantity = it.quantityAmount,
                    unit = it.quantityType.toString()
                )
            },
        vagueTerms = (this ?: emptyList()).allVagueTermItems
            .filter { it.deleted.not() }
            .map {
                BasketRequestVagueTerm(
                    term = it.title
                )
            }
    )
