package com.eldevex.jumboclient.modules.domain.dao.inbox.listener;

/**
 * Told when the number of unread inbox notifications changes.
 */
public interface JumboInboxListener {

    void onInboxUnreadCountChanged(int unreadNotificationCount);
}
