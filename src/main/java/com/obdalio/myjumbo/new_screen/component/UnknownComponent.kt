/*
 * Holds only the shared component fields, each with a default, so UnknownComponent() builds a
 * visible, unparented, unpadded item with a fresh random id.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

data class UnknownComponent(
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding? = null,
    override val bottomPadding: HomeComponentPadding? = null,
    override val isVisible: Boolean = true,
) : HomeScreenUiComponent
