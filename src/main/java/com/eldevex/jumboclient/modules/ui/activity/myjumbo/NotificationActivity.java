/*
 * Shows the detail screen for one inbox item passed in through the launching intent. A caller
 * builds the intent with getIntentToStartActivity, which stores the item under
 * EXTRA_NOTIFICATION_ITEM. onCreate reads the item back, asks the inbox library to mark it read
 * and, on first creation only, places a NotificationFragment built from the same extra and records
 * a screen-view analytics event with the notification's title and message.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.NotificationFragment;
import com.obdalio.legacy.ui.R;

import kotlin.Unit;

import re.notifica.NotificareCallback;
import re.notifica.inbox.NotificareInboxCompat;
import re.notifica.inbox.models.NotificareInboxItem;
import re.notifica.models.NotificareNotification;

public class NotificationActivity extends BaseToolbarActivity {

    /**
     * Intent key shared by the intent builder and onCreate; both must use this same string for the
     * item to round-trip.
     */
    private static final String EXTRA_NOTIFICATION_ITEM = "EXTRA_NOTIFICATION_ITEM";

    private final String FRAGMENT_TAG = "INBOX_FRAGMENT";

    public static Intent getIntentToStartActivity(Context activityContext, NotificareInboxItem notificareInboxItem) {
        Intent intent = new Intent(activityContext, NotificationActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION_ITEM, notificareInboxItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notification_activity);

        setTitle(R.string.myJumbo_screenTitle_inboxDetail);

        // getParcelableExtra returns null when the extra is absent, for example when the intent
        // was not built by getIntentToStartActivity.
        NotificareInboxItem notificareInboxItem = getIntent().getParcelableExtra(EXTRA_NOTIFICATION_ITEM);

        //Mark inbox item as read
        if (notificareInboxItem != null) {
            // The read-state call reports back through the callback, and both outcomes are
            // ignored, so the screen carries on whether or not marking succeeds.
            NotificareInboxCompat.markAsRead(notificareInboxItem, new NotificareCallback<Unit>() {

                @Override
                public void onSuccess(Unit unit) {

                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }

        NotificareNotification notificareNotification = notificareInboxItem.getNotification();

        // savedInstanceState is null only on first creation; after a configuration change the
        // fragment manager restores the fragment under FRAGMENT_TAG, so adding it again and
        // tracking the screen again are skipped.
        if (savedInstanceState == null) {

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, NotificationFragment.newInstance(getIntent().getParcelableExtra(EXTRA_NOTIFICATION_ITEM)), FRAGMENT_TAG)
                    .commitAllowingStateLoss();

            // A missing title becomes an empty string for the event label; the message is passed
            // through as is and may be null.
            final String title = notificareNotification.getTitle() != null ? notificareNotification.getTitle() : "";
            final String message = notificareNotification.getMessage();

            analytics.trackScreen(this, "more", title, "inbox",
                params -> {
                    params.putString("event_label", title);
                    params.putString("notification_message", message);
                    return Unit.INSTANCE;
                });
        }
    }
}
