/*
 * Holds a home-screen component whose saving stamps data arrives as a StateFlow of UiResult, next
 * to the shared identity, padding and visibility properties.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import com.obdalio.services.extras.data.SavingStampsState
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

/**
 * An instance built without an explicit id gets a fresh random UUID, so two instances made from
 * the same other arguments are unequal.
 */
data class SavingStampsComponent(
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
    val state: StateFlow<UiResult<SavingStampsState>>,
) : HomeScreenUiComponent
