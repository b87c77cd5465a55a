/*
 * Header cell for the onboarding list. It shows the doodle only when its URL is non-empty.
 */
package com.obdalio.myjumbo.onboardinglink

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.myjumbo.R

class MyJumboOnboardingLinkTitleViewModel(
    val title: String?,
    val doodleImageUrl: String?
) : ListItemViewModel {

    val showDoodle = !doodleImageUrl.isNullOrEmpty()

    override val layoutId: Int
        get() = R.layout.cell_my_jumbo_onboarding_title

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }

    /**
     * Content also matches by identity, so any new instance is rebound.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }
}
