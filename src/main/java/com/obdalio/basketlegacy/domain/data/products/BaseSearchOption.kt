/*
 * Parcelable base for search options, with a changeable query and offset and a read-only list of
 * filters.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.os.Parcelable

import com.obdalio.services.filter.FilterItem

abstract class BaseSearchOption : Parcelable {

    abstract var searchQuery: String?
    abstract var offset: Int
    abstract val filters: List<FilterItem>
}
