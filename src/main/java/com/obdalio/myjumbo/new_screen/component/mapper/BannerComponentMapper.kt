/*
 * Builds a BannerComponent from a JumboBannerEntity's paddings and the caller's ad StateFlow; the
 * entity supplies no ad data itself.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.ads.streaem.remote.model.StreaemAd
import com.obdalio.myjumbo.new_screen.component.BannerComponent
import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.service.frontendcontentpage.api.dto.JumboBannerEntity
import kotlinx.coroutines.flow.StateFlow

internal fun JumboBannerEntity.mapToComponent(
    parentId: String?,
    isVisible: Boolean = true,
    streaemAd: StateFlow<UiResult<StreaemAd?>>
): HomeScreenUiComponent {

    // The flow is handed over without being collected here, so ad results emitted later still
    // reach the component.
    return BannerComponent(
        parentId = parentId,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible,
        adFlow = streaemAd
    )
}
