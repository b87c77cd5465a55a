package com.eldevex.jumboclient.modules.domain.dao.inbox.imp;

import com.eldevex.jumboclient.modules.domain.dao.inbox.JumboInboxDao;
import com.eldevex.jumboclient.modules.domain.dao.inbox.listener.JumboInboxListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import re.notifica.Notificare;
import re.notifica.model.NotificareInboxItem;
import re.notifica.model.NotificareNotification;

/**
 * Counts the unread items of the Notificare inbox. While observers are registered it listens for
 * incoming notifications and passes on the new unread count.
 */
public class JumboInboxDaoImpl implements JumboInboxDao, Notificare.OnNotificationReceivedListener {

    private final List<JumboInboxListener> observers = new CopyOnWriteArrayList<>();

    @Override
    public int getUnreadCount() {
        int unread = 0;
        for (NotificareInboxItem item : Notificare.shared().getInboxManager().getItems()) {
            if (!item.getStatus()) {
                unread++;
            }
        }
        return unread;
    }

    @Override
    public void addObserver(JumboInboxListener listener) {
        if (observers.isEmpty()) {
            Notificare.shared().addNotificationReceivedListener(this);
        }
        if (!observers.contains(listener)) {
            observers.add(listener);
        }
    }

    @Override
    public void removeObserver(JumboInboxListener listener) {
        observers.remove(listener);
        if (observers.isEmpty()) {
            Notificare.shared().removeNotificationReceivedListener(this);
        }
    }

    @Override
    public void onNotificationReceived(NotificareNotification notification) {
        int unreadCount = getUnreadCount();
        for (JumboInboxListener observer : observers) {
            observer.onInboxUnreadCountChanged(unreadCount);
        }
    }
}
