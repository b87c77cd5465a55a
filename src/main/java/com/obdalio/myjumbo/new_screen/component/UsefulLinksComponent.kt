/*
 * Carries the shared component fields plus an optional folder URL; unlike UnknownComponent, both
 * paddings have no default and must be passed, even as null.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

data class UsefulLinksComponent(
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
    val folderUrl: String? = null
) : HomeScreenUiComponent
