/*
 * Wraps an FAQ block, building one FaqViewModel per FAQ item once at construction and exposing the
 * tracker to the bound views.
 */
package com.obdalio.contentpage.views.viewmodels

import com.obdalio.contentpage.views.ContentPageTrackingHelper
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.contentpage.views.faq.FaqViewModel
import com.obdalio.service.contentpage.api.dto.ContentPageFAQ

class CPFaqViewModel(val faq: ContentPageFAQ, val tracker: ContentPageTrackingHelper) : CPBaseViewModel() {
    override val viewType = ContentPageViewType.FAQ

    val faqItemViewModels: List<FaqViewModel> = faq.faqItems.map { FaqViewModel(it) }
}
