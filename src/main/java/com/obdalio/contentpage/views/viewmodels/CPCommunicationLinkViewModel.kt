/*
 * Wraps one communication-link item for the content page, tagged with the COMMUNICATION_LINK view
 * type and carrying no other state.
 */
package com.obdalio.contentpage.views.viewmodels

import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.service.contentpage.api.dto.ContentPageCommunicationItems

class CPCommunicationLinkViewModel(val communicationLink: ContentPageCommunicationItems) : CPBaseViewModel() {
    override val viewType = ContentPageViewType.COMMUNICATION_LINK
}
