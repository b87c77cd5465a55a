/*
 * Wraps one notification as an inbox list row by copying its title, message, date and read flag.
 * It allows left swipe with a delete background, and formats the date relative to now through
 * UIDateFormatUtil.
 */
package com.obdalio.myjumbo.inbox

import android.content.Context
import com.obdalio.base.core.BaseViewModel
import com.obdalio.libraries.l10n.R
import com.obdalio.notification.JumboNotification
import com.obdalio.uicomponent.interfaces.ItemClickable
import com.obdalio.uicomponent.lister.swipe.SwipableLeft
import com.obdalio.uicomponent.lister.swipe.SwipeBackgroundData

/**
 * ViewModel for messages in Jumbo Inbox
 *
 * @param item notification shown by this item
 */
class InboxItemViewModel(val item: JumboNotification) : BaseViewModel, ItemClickable,
    SwipableLeft {

    val title: String = item.title.orEmpty()
    val message: String = item.message.orEmpty()
    val date: Long = item.date
    /**
     * This is mutable, unlike the other fields, so the row's read state can change after
     * construction without touching item.
     */
    var markedAsRead: Boolean = item.isRead

    override fun isSwipeLeftEnabled(): Boolean = true

    /**
     * Delete label, trash icon and prominent color resources shown behind a row swiped left.
     */
    override val swipeLeftBackground: SwipeBackgroundData = SwipeBackgroundData(
        R.string.swipe_delete,
        com.obdalio.libraries.resources.R.drawable.ic_trash,
        com.obdalio.libraries.resources.R.color.prominent
    )

    /**
     * The text depends on the current clock, so repeated calls can return different strings.
     */
    fun getTimeString(context: Context): String {
        return UIDateFormatUtil.createRelativeTimeText(context, date)
    }
}
