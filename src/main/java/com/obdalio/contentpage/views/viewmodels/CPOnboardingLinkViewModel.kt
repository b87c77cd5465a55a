/*
 * Holds a content-page onboarding link for display under the fixed ONBOARDING_LINK view type,
 * adding no behaviour.
 */
package com.obdalio.contentpage.views.viewmodels

import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.service.contentpage.api.dto.ContentPageOnboardingLink

class CPOnboardingLinkViewModel(val onboardingLink: ContentPageOnboardingLink) :
    CPBaseViewModel() {
    override val viewType
        get() = ContentPageViewType.ONBOARDING_LINK
}
