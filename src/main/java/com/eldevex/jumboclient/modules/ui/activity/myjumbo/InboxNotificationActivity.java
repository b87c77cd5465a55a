/*
 * Shows the push-notification inbox in an InboxNotificationFragment and handles its two callbacks.
 * A clicked inbox item opens NotificationActivity for that item. A settings request opens
 * MyJumboProfileActivity.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.InboxNotificationFragment;

import re.notifica.model.NotificareInboxItem;

public class InboxNotificationActivity extends BaseShoppingListActivity implements
        InboxNotificationFragment.IInboxNotificationClicked {

    /**
     * Tag under which the inbox fragment is placed in the container.
     */
    private final String FRAGMENT_TAG = "INBOX_FRAGMENT";


    public static Intent getIntentToStartActivity(Context context) {
        Intent intent = new Intent(context, InboxNotificationActivity.class);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inbox_notifications_activity);
        setTitle(R.string.myJumbo_screenTitle_inboxOverview);

        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it. The page view is tracked once for the same reason.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, InboxNotificationFragment.newInstance(), FRAGMENT_TAG)
                    .commitAllowingStateLoss();
            getTracker().trackPage(R.string.myJumbo_view_pushInbox);
        }
    }


    @Override
    public void onInboxNotificationClicked(NotificareInboxItem notification) {
        // Passes the clicked item to NotificationActivity's start intent.
        startActivity(NotificationActivity.getIntentToStartActivity(this, notification));
    }


    @Override
    public void goToSettings() {
        startActivity(MyJumboProfileActivity.getStartIntent(this));
    }

}
