/*
 * Keeps the inbox cell's display state in LiveData. updateUnreadCount sets the count text and its
 * visibility together, and onClick emits the inbox command on navigationCommands.
 */
package com.obdalio.myjumbo.cells.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cells.MyJumboCellOrder
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.myjumbo.command.NavigateToInboxCommand

/**
 * The inbox cell: opens the notification inbox and shows the number of unread notifications.
 */
class MyJumboInboxViewModel(
    private val navigateToInboxCommand: NavigateToInboxCommand
) : MyJumboCellViewModel, NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()

    override val layoutId = R.layout.cell_my_jumbo_inbox

    override val order = MyJumboCellOrder.INBOX

    private val _unreadMessagesCount = MutableLiveData<String>()
    /**
     * Starts as false, so the count stays hidden until the first updateUnreadCount call. The text
     * LiveData starts with no value.
     */
    private val _shouldShowMessageCount = MutableLiveData(false)

    val unreadMessagesCount: LiveData<String>
        get() = _unreadMessagesCount

    /**
     * The count is shown only while there are unread notifications.
     */
    val shouldShowMessageCount: LiveData<Boolean>
        get() = _shouldShowMessageCount

    fun updateUnreadCount(unreadCount: Int) {
        _unreadMessagesCount.value = unreadCount.toString()
        // For example, 3 gives "3" and true, while 0 gives "0" and false, so a zero count stays
        // hidden. Setting value this way must happen on the main thread.
        _shouldShowMessageCount.value = unreadCount > 0
    }

    fun onClick() {
        navigate(navigateToInboxCommand)
    }

    /**
     * Both checks use identity. No other instance counts as the same item, so a replacement view
     * model is always treated as a new item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem === this
}
