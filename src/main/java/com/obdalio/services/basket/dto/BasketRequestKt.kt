/*
 * Builds a BasketRequest from locally stored basket items and keeps only entries not marked
 * deleted; a null receiver list yields a request with two empty lists.
 */
@file:JvmName("BasketRequestKt")

package com.obdalio.services.basket.dto

import com.obdalio.storage.basket.LocalBasketItem
import com.obdalio.storage.basket.getAllProductItems
import com.obdalio.storage.basket.getAllVagueTermItems

fun List<LocalBasketItem>?.mapToBasketRequest(): BasketRequest =
    BasketRequest(
        items = (this ?: emptyList()).getAllProductItems()
            .filter { it.deleted.not() }
            .map {
                // The quantity type becomes the unit through its toString, so whatever that prints
                // is the unit the request carries.
                BasketRequestBasketItem(
                    sku = it.sku,
                    quantity = it.quantityAmount,
                    unit = it.quantityType.toString()
                )
            },
        vagueTerms = (this ?: emptyList()).getAllVagueTermItems()
            .filter { it.deleted.not() }
            .map {
                BasketRequestVagueTerm(
                    term = it.title
                )
            }
    )
