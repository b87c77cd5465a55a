/*
 * Maps a JumboIntroEntity to an IntroComponent; the user first name and company name come from the
 * caller, not the entity, which contributes only its paddings.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.IntroComponent
import com.obdalio.service.frontendcontentpage.api.dto.JumboIntroEntity

internal fun JumboIntroEntity.mapToComponent(
    parentId: String?,
    userFirstName: String,
    companyName: String,
    isVisible: Boolean = true,
): HomeScreenUiComponent {

    return IntroComponent(
        userFirstName = userFirstName,
        companyName = companyName,
        parentId = parentId,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible,
    )
}
