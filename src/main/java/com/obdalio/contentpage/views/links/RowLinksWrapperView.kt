/*
 * Fills a RecyclerView with one heading row followed by one link row per entry, taken from either
 * onboarding links or communication items. Each setter rebuilds the whole list through the
 * adapter's reset. The adapter must already be a ListItemListAdapter; otherwise the call does
 * nothing.
 */
package com.obdalio.contentpage.views.links

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.contentpage.views.viewmodels.CPRowLinkViewModel
import com.obdalio.service.contentpage.api.dto.ContentPageCommunicationItems
import com.obdalio.service.contentpage.api.dto.ContentPageOnboardingLink
import com.obdalio.uicomponent.lister.ListItemListAdapter

class RowLinksWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    fun setOnboardingLinks(onboardingLink: ContentPageOnboardingLink?) {
        // A null input leaves the rows already shown unchanged.
        if (onboardingLink == null) return
        (adapter as? ListItemListAdapter)?.reset(
            listOf(LinkTitleViewModel(onboardingLink.title, onboardingLink.doodleImageUrl)) +
                onboardingLink.data.filter { it.title.isNotEmpty() }.map { CPRowLinkViewModel(it) }
        )
    }

    fun setCommunicationLinks(
        communicationItems: ContentPageCommunicationItems?
    ) {
        // Unlike onboarding links, communication entries are not filtered by title.
        if (communicationItems == null) return
        (adapter as? ListItemListAdapter)?.reset(
            listOf(
                LinkTitleViewModel(
                    communicationItems.title,
                    communicationItems.doodleImageURL
                )
            ) + communicationItems.data.map { CPRowLinkViewModel(it) }
        )
    }
}
