/*
 * Turns a JumboAuth0Entity into an Auth0Component, copying only paddings from its attributes; null
 * attributes give null paddings.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.Auth0Component
import com.obdalio.service.frontendcontentpage.api.dto.JumboAuth0Entity

internal fun JumboAuth0Entity.mapToComponent(
    parentId: String?,
    isVisible: Boolean = true,
): Auth0Component = Auth0Component(
    parentId = parentId,
    topPadding = attributes?.topPadding(),
    bottomPadding = attributes?.bottomPadding(),
    isVisible = isVisible,
)
