/*
 * Describes a home-screen component that pairs an optional link with child components and
 * implements ParentComponent so those children can be replaced.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

data class RouterLinkComponent(
    val link: String?,
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val children: List<HomeScreenUiComponent>?,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
) : HomeScreenUiComponent, ParentComponent {
    /**
     * Returns a copy with only children swapped, so id, link, padding and visibility carry over
     * and this instance is left unchanged.
     */
    override fun updateChildren(children: List<HomeScreenUiComponent>): ParentComponent = copy(children = children)
}
