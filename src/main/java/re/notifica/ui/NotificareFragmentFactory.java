/*
 * Builds NotificationContainerFragment instances whose argument bundle carries a notification,
 * plus an optional action or inbox item id. The overloads accept a notification, a notification
 * with an action, an inbox item, or an intent carrying those extras. Every overload writes the
 * same key strings, so the fragment receives one argument format. The intent overload copies only
 * the extras that are present and returns null when the notification is missing.
 */
package re.notifica.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareInboxItem;
import re.notifica.model.NotificareNotification;

@SuppressWarnings("unused")
public class NotificareFragmentFactory {

    public static Fragment createFragment(NotificareNotification notification) {
        // A null action means no action key is written.
        return createFragment(notification, null);
    }

    public static Fragment createFragment(NotificareNotification notification, NotificareAction action) {
        // Instantiate the fragment
        NotificationContainerFragment fragment = new NotificationContainerFragment();

        Bundle args = new Bundle();
        args.putParcelable("re.notifica.intent.extra.Notification", notification);

        if (action != null) {
            args.putParcelable("re.notifica.intent.extra.Action", action);
        }

        fragment.setArguments(args);

        return fragment;
    }

    public static Fragment createFragment(NotificareInboxItem item) {
        // Instantiate the fragment
        NotificationContainerFragment fragment = new NotificationContainerFragment();

        Bundle args = new Bundle();
        // An inbox item supplies both the notification and its item id but never an action.
        args.putParcelable("re.notifica.intent.extra.Notification", item.getNotification());
        args.putString("re.notifica.intent.extra.InboxItemId", item.getItemId());

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns null when the intent has no notification extra, so callers must check the result.
     * For example, an intent carrying only an InboxItemId yields null.
     */
    public static Fragment createFragment(Intent intent) {

        // Only the notification extra is required; inbox item id and action are optional.
        @Nullable NotificareNotification notification = intent.getParcelableExtra("re.notifica.intent.extra.Notification");
        @Nullable String inboxItemId = intent.getStringExtra("re.notifica.intent.extra.InboxItemId");
        @Nullable NotificareAction action = intent.getParcelableExtra("re.notifica.intent.extra.Action");

        if (notification != null) {
            // Instantiate the fragment
            NotificationContainerFragment fragment = new NotificationContainerFragment();

            Bundle args = new Bundle();
            args.putParcelable("re.notifica.intent.extra.Notification", notification);

            // Optional extras that are absent are left out of the bundle rather than stored as
            // null.
            if (inboxItemId != null) {
                args.putString("re.notifica.intent.extra.InboxItemId", inboxItemId);
            }

            if (action != null) {
                args.putParcelable("re.notifica.intent.extra.Action", action);
            }

            fragment.setArguments(args);

            return fragment;
        }

        return null;
    }

}
