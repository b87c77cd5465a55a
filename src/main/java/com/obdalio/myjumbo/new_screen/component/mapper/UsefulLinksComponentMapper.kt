/*
 * Maps a useful-links entity to a UsefulLinksComponent.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.UsefulLinksComponent
import com.obdalio.service.frontendcontentpage.api.dto.JumboUsefulLinksEntity

/**
 * folderUrl comes from the caller, not from the entity, and it passes through unchanged like
 * parentId, even when null.
 */
internal fun JumboUsefulLinksEntity.mapToComponent(
    parentId: String?,
    folderUrl: String?,
    isVisible: Boolean = true
): HomeScreenUiComponent = UsefulLinksComponent(
    parentId = parentId,
    folderUrl = folderUrl,
    topPadding = attributes?.topPadding(),
    bottomPadding = attributes?.bottomPadding(),
    isVisible = isVisible
)
