/*
 * Holds the heading row of a links list, meaning its title, an optional doodle image URL and its
 * layout; diffing matches rows only by instance identity.
 */
package com.obdalio.contentpage.views.links

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.contentpage.R

class LinkTitleViewModel(
    val title: String?,
    val doodleImageUrl: String?
) : ListItemViewModel {
    override val layoutId: Int = R.layout.view_cp_onboarding_link_title
    val showDoodle: Boolean = doodleImageUrl.isNullOrEmpty().not()

    /**
     * Identity check, so a rebuilt model with equal text counts as a new row.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }
}
