/*
 * Builds the localized follower-count subtitle, with the count choosing the plural form and
 * filling the number into the text.
 */
package com.obdalio.uicomponent.views.listcarousel

import android.content.Context
import com.obdalio.libraries.l10n.R

data class ListItemFollowersSubtitleModel(private val totalFollowers: Int) : ListItemSubtitle {
    override fun getSubtitle(context: Context): String =
        context.resources.getQuantityString(R.plurals.socialList_followers_amount, totalFollowers, totalFollowers)
}
