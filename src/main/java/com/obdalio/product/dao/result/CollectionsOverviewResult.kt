/*
 * Holds an optional paged wrapper around a list of product collections.
 */
package com.obdalio.product.dao.result

import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.products.Collection

class CollectionsOverviewResult (var collections: PageInfoItem<List<Collection>>? = null)
