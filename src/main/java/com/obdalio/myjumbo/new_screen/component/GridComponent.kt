/*
 * Immutable home-screen node whose children are other components; a random UUID id is drawn only
 * when the caller passes none.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

data class GridComponent(
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val children: List<HomeScreenUiComponent>?,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true
) : HomeScreenUiComponent, ParentComponent {
    /**
     * The copy keeps this grid's id, padding and visibility; only the children change, and the
     * original instance is left as it was.
     */
    override fun updateChildren(children: List<HomeScreenUiComponent>): ParentComponent {
        return this.copy(children = children)
    }
}
