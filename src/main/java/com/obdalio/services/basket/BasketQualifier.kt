/*
 * Koin qualifiers whose string values name the graphql and restful variants.
 */
package com.obdalio.services.basket

import org.koin.core.qualifier.Qualifier

enum class BasketQualifier(override val value: String) : Qualifier {
    Graphql("graphql"),
    Restful("restful")
}
