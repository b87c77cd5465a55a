/*
 * Sealed contract shared by home screen elements: identity, optional parent, vertical padding and
 * visibility.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding

sealed interface HomeScreenUiComponent {
    val id: String
    val parentId: String?
    val topPadding: HomeComponentPadding?
    val bottomPadding: HomeComponentPadding?
    val isVisible: Boolean
}
