/*
 * Gives Java callers static access to a ProductDao that Koin resolves lazily when it is first
 * read.
 */
package com.obdalio.basketlegacy.classwiring.products

import com.obdalio.product.dao.ProductDao

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ProductClassWiring : KoinComponent {
    @JvmStatic
    val productFinderDao: ProductDao by inject()
}
