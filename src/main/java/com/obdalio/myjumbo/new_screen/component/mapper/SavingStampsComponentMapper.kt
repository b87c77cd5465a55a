/*
 * Wraps a saving-stamps entity in a SavingStampsComponent that carries the entity's paddings and
 * the caller's state flow itself, so the stamps data is not captured at mapping time.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.SavingStampsComponent
import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.service.frontendcontentpage.api.dto.JumboSavingStampsEntity
import com.obdalio.services.extras.data.SavingStampsState
import kotlinx.coroutines.flow.StateFlow

/**
 * Both paddings are null when attributes is null.
 */
internal fun JumboSavingStampsEntity.mapToComponent(
    parentId: String?,
    state: StateFlow<UiResult<SavingStampsState>>,
    isVisible: Boolean = true
): HomeScreenUiComponent = SavingStampsComponent(
    parentId = parentId,
    topPadding = attributes?.topPadding(),
    bottomPadding = attributes?.bottomPadding(),
    state = state,
    isVisible = isVisible
)
