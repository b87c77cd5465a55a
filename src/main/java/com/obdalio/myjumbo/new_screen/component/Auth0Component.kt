/*
 * UI model for the Auth0 entity, built only for logged-in users without valid credentials; its id
 * defaults to a random UUID, which stays the same across copies.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

data class Auth0Component(
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
) : HomeScreenUiComponent
