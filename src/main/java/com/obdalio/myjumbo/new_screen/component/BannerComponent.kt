/*
 * UI model for a banner whose ad arrives through a StateFlow; the flow shows Loading first, and a
 * Success holding null means no ad was returned. Its id defaults to a random UUID.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.ads.streaem.remote.model.StreaemAd
import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

data class BannerComponent(
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
    val adFlow: StateFlow<UiResult<StreaemAd?>>,
): HomeScreenUiComponent
