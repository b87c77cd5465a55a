/*
 * Immutable home-screen node that holds child components; replacing its children yields a new
 * instance, so callers must use the returned value.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

data class ErrorImageComponent(
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val children: List<HomeScreenUiComponent>?,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true
) : HomeScreenUiComponent, ParentComponent {
    /**
     * The copy keeps id, parentId, padding and visibility, so the result still matches the old
     * node by id.
     */
    override fun updateChildren(children: List<HomeScreenUiComponent>): ParentComponent {
        return this.copy(children = children)
    }
}
