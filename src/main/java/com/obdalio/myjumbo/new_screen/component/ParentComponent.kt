/*
 * A component with nullable children; updateChildren returns a ParentComponent.
 */
package com.obdalio.myjumbo.new_screen.component

interface ParentComponent {
    val children: List<HomeScreenUiComponent>?

    fun updateChildren(children: List<HomeScreenUiComponent>): ParentComponent
}
