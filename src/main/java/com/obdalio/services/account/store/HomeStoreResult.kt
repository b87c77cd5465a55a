/*
 * Wraps an optional InfoItem of Store that is read from and written to JSON.
 */
package com.obdalio.services.account.store

import com.obdalio.base.data.InfoItem
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeStoreResult(val store: InfoItem<Store>?)
