/*
 * Exposes the Koin-provided BasketErrorInfoFactory through a global object; the factory is
 * resolved lazily on first access.
 */
package com.obdalio.services.basket.errors

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object BasketErrorHelper : KoinComponent {
    val basketErrorInfoFactory: BasketErrorInfoFactory by inject()
}
