package com.eldevex.jumboclient.modules.ui.fragment.filter

import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.filter.FilterItem
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem as LegacyFilterGroupItem

/**
 * The filter groups of a search result in the form the filter list layout shows. A null list gives an
 * empty one.
 */
fun toServiceFilterGroups(groups: List<LegacyFilterGroupItem>?): List<FilterGroupItem> =
    groups.orEmpty().map { group ->
        FilterGroupItem(
            id = group.id,
            title = group.title,
            type = FilterGroupItem.FilterGroupType.valueOf(group.type.name),
            items = group.items.map { FilterItem(it.id, it.title, it.isCategory, it.count) }
        )
    }
