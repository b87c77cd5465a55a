/*
 * Immutable home-screen node holding child components; children may start as null, but
 * updateChildren always stores the non-null list it is given.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

data class GridCellComponent(
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val children: List<HomeScreenUiComponent>?,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
) : HomeScreenUiComponent, ParentComponent {
    /**
     * Returns a copy rather than changing this cell, so id and parentId stay the same for lookups.
     */
    override fun updateChildren(children: List<HomeScreenUiComponent>): ParentComponent {
        return this.copy(children = children)
    }
}
