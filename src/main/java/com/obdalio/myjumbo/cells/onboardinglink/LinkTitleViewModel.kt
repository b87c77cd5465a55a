/*
 * A list cell holding a title and an optional doodle image URL, compared by identity only.
 */
package com.obdalio.myjumbo.cells.onboardinglink

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.myjumbo.R

class LinkTitleViewModel(
    val title: String?,
    val doodleImageUrl: String?
) : ListItemViewModel {

    /**
     * False when the URL is null or empty.
     */
    val showDoodle = !doodleImageUrl.isNullOrEmpty()

    override val layoutId = R.layout.cell_my_jumbo_link_title

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem === this
}
