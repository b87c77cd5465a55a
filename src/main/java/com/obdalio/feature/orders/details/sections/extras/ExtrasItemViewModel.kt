/*
 * Describes the extras row in the order details list, with a fixed title resource and a subtitle
 * text, and opens the extras deep link when its link is tapped. The click builds its intent inside
 * a lambda given to navigate, so it runs against whichever fragment receives the navigation
 * command. Equality compares subtitle and title, and the list's content check relies on it.
 */
package com.obdalio.feature.orders.details.sections.extras

import android.content.Intent
import android.net.Uri
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text

class ExtrasItemViewModel(
    val itemSubtitle: Text
) : ListItemViewModel, NavigationCommander {

    override val layoutId: Int = com.obdalio.feature.orders.R.layout.item_order_extras

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    val title = com.obdalio.libraries.l10n.R.string.extras_details_title

    /**
     * The link string is read from the fragment's context at click time, parsed as a URI, and
     * started as an ACTION_VIEW intent from that fragment.
     */
    fun onLinkClicked() {
        navigate { fragment ->
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(
                    fragment.requireContext().getString(com.obdalio.libraries.l10n.R.string.extras_deeplink)
                )
            }.also(fragment::startActivity)
        }
    }

    /**
     * This is a reference check, so a freshly built item with equal content still counts as a
     * different row; equal content is judged by equals.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExtrasItemViewModel

        if (itemSubtitle != other.itemSubtitle) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemSubtitle.hashCode()
        // title is an Int resource id, so it is added as it is; for example, a subtitle hash of 5
        // and a title of 100 give 31*5+100=255.
        result = 31 * result + title
        return result
    }
}
