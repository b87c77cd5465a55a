/*
 * Sealed set of list-creation states: a create request, a created list, or a creation error.
 */
package com.obdalio.sociallist.view.listname

import com.obdalio.services.lists.data.SocialList

sealed class ListCreationEvent {
    object Create : ListCreationEvent()

    data class Created(val socialList: SocialList) : ListCreationEvent()

    object ErrorOnCreate : ListCreationEvent()
}
