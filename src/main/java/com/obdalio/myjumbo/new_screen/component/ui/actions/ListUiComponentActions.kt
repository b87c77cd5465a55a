/*
 * Data class that implements JumboListComponentActions; each callback defaults to a no-op, so
 * callers can leave any of them out.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

import com.obdalio.myjumbo.new_screen.component.SmartListsComponent
import com.obdalio.services.lists.data.SocialList

data class ListUiComponentActions(
    override val navigateToSocialList: (Int, SocialList) -> Unit = { _, _ -> },
    override val retryFetchLists: (SmartListsComponent) -> Unit = {}
) : JumboListComponentActions
