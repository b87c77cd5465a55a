/*
 * Maps a search entity to a SearchComponent.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.SearchComponent
import com.obdalio.service.frontendcontentpage.api.dto.JumboSearchEntity

/**
 * Only the paddings and visibility come from the entity, and null attributes leave both paddings
 * null.
 */
internal fun JumboSearchEntity.mapToComponent(
    parentId: String?,
    isVisible: Boolean = true
): HomeScreenUiComponent = SearchComponent(
    parentId = parentId,
    topPadding = attributes?.topPadding(),
    bottomPadding = attributes?.bottomPadding(),
    isVisible = isVisible
)
