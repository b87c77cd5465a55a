/*
 * Models a home-screen component whose social lists load asynchronously and are exposed as a
 * StateFlow of UiResult.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import com.obdalio.services.lists.data.SocialList
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

/**
 * A StateFlow always holds a current value, so a reader gets the latest loading, success or error
 * state at once.
 */
data class SmartListsComponent(
    val listsResultFlow: StateFlow<UiResult<List<SocialList>>>,
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
) : HomeScreenUiComponent
