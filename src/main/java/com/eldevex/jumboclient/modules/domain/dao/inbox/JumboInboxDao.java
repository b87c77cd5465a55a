package com.eldevex.jumboclient.modules.domain.dao.inbox;

import com.eldevex.jumboclient.modules.domain.dao.inbox.listener.JumboInboxListener;

/**
 * Access to the push notification inbox: the number of unread notifications, and observers that
 * hear when it changes.
 */
public interface JumboInboxDao {

    /**
     * @return the number of inbox notifications not read yet
     */
    int getUnreadCount();

    void addObserver(JumboInboxListener listener);

    void removeObserver(JumboInboxListener listener);
}
