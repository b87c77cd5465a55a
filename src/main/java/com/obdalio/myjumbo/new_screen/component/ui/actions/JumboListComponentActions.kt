/*
 * Contract for list callbacks, implemented by ListUiComponentActions: one opens a social list
 * given an Int and the list, and one retries the fetch for a given SmartListsComponent.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

import com.obdalio.myjumbo.new_screen.component.SmartListsComponent
import com.obdalio.services.lists.data.SocialList

interface JumboListComponentActions {
    val navigateToSocialList: (Int, SocialList) -> Unit
    val retryFetchLists: (SmartListsComponent) -> Unit
}
