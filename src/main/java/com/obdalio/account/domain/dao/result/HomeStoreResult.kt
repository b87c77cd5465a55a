/*
 * Result holder for a store, wrapped in InfoItem, that may be null.
 */
package com.obdalio.account.domain.dao.result

import com.obdalio.base.data.InfoItem
import com.obdalio.services.store.Store

data class HomeStoreResult(
    val store: InfoItem<Store>?
)
