/*
 * Handles push-notification callbacks from the Notificare SDK and connects them to analytics, the
 * message inbox and the signed-in account. When the SDK is ready it enables notifications.
 * Received and opened pushes are reported through the Analytics module, which is looked up by
 * name. An opened push is also marked read, logged to Firebase analytics and to Notificare's event
 * logger, and then opens the home screen with the inbox item attached. When a device registers, it
 * is registered again with the user's identifier and first name if someone is logged in, or with a
 * cleared user id and name otherwise.
 */
package com.eldevex.jumboclient.modules.ui.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.modules.domain.dao.account.result.IdentifierResult;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.base.logger.Log;
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;
import com.obdalio.view.NavigationHomeActivity;
import com.obdalio.legacy.ui.R;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.app.DefaultIntentReceiver;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareDevice;
import re.notifica.model.NotificareInboxItem;
import re.notifica.model.NotificareNotification;
import re.notifica.model.NotificareRemoteMessage;

public class JumboAppReceiver extends DefaultIntentReceiver {

    /**
     * Resolved from the Koin container when the receiver is constructed, so Koin must already be
     * started when the SDK creates this receiver.
     */
    protected final FirebaseAnalyticsHelper analytics = KoinJavaComponent.get(FirebaseAnalyticsHelper.class);

    @Override
    public void onReady() {
        Notificare.shared().enableNotifications();
    }

    @Override
    public void onNotificationReceived(NotificareRemoteMessage message) {
        // The module lookup can return null, in which case tracking is skipped but the superclass
        // handling below still runs.
        AnalyticsModule analyticsModule = (AnalyticsModule) CafClassWiring.getModuleProvider().getModule("Analytics");
        if(analyticsModule != null) {
            analyticsModule.getTrackerInstance().trackEvent(new AnalyticsEvent(Notificare.shared().getApplicationContext().getString(R.string.push_category_push), Notificare.shared().getApplicationContext().getString(R.string.push_action_receivedPush), null, 0L));
        }
        // Calling the superclass keeps the SDK's default handling of the received message.
        super.onNotificationReceived(message);
    }

    @Override
    public void onNotificationOpened(NotificareNotification notification, String action, NotificareAction notificareAction, CharSequence keyboard) {
        // The action string serves as the inbox message id, both here and in the inbox lookup
        // below.
        JumboClassWiring.getJumboInboxDao().setMessageAsRead(action);

        AnalyticsModule analyticsModule = (AnalyticsModule) CafClassWiring.getModuleProvider().getModule("Analytics");
        if(analyticsModule != null) {
            analyticsModule.getTrackerInstance().trackEvent(new AnalyticsEvent(Notificare.shared().getApplicationContext().getString(R.string.push_category_push), Notificare.shared().getApplicationContext().getString(R.string.push_action_openedByPush), null, 0L));
        }
        // getItem can return null; the Firebase event is then skipped, while the SDK event logging
        // and openInbox still run, with a null item as the extra.
        NotificareInboxItem inboxItem = Notificare.shared().getInboxManager().getItem(action);
        if (inboxItem != null && inboxItem.getNotification() != null) {
            // The notification title is passed as the event label; the bundle lambda returns
            // Unit.INSTANCE because it is called as a Kotlin function returning Unit.
            analytics.trackEvent("notifications",
                    inboxItem.getNotification().getTitle(), "open notification","open_notification",
                    bundle -> {
                        bundle.putString("screen_type", "external");
                        bundle.putString("screen_name", "external");
                        bundle.putString("notification_message",  inboxItem.getNotification().getMessage());
                        return Unit.INSTANCE;
                    });
        }
        Notificare.shared().getEventLogger().logOpenNotification(notification.getNotificationId());
        Notificare.shared().getEventLogger().logOpenNotificationInfluenced(notification.getNotificationId());
        // Uses the SDK's application context, since a receiver has no activity of its own.
        openInbox(Notificare.shared().getApplicationContext(), inboxItem);
    }

    @Override
    public void onDeviceRegistered(NotificareDevice notificareDevice) {

        // For a logged-in user the identifier is fetched asynchronously and the device is
        // registered only inside the success callback; if the fetch fails, this call does not
        // register the device.
        if(JumboClassWiring.getAccountDao().isLoggedIn()) {


            JumboClassWiring.getAccountDao().getUserIdentifier(new ThreadingManager.CafTaskResultHandler<IdentifierResult>() {

                @Override
                public void onTaskSuccess(IdentifierResult identifierResult) {
                    Notificare.shared().setUserId(identifierResult.getIdentifier());
                    // The same identifier is also stored locally through the account DAO as the
                    // user id hash.
                    JumboClassWiring.getAccountDao().saveUserIdHash(identifierResult.getIdentifier());

                    Notificare.shared().setUserName(JumboClassWiring.getAccountDao().getUserFirstName());
                    Notificare.shared().registerDevice(notificareDevice.getDeviceId(), new NotificareCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                        }

                        @Override
                        public void onError(NotificareError notificareError) {
                        }
                    });

                }

                @Override
                public void onTaskFailed(CafException exception) {
                }
            });

        } else {
            // Clearing the id and name before registering keeps the registration from carrying a
            // previous user's details.
            Notificare.shared().setUserId(null);
            Notificare.shared().setUserName(null);

            Log.d("JumboAppReceiver", "deviceid = " + notificareDevice.getDeviceId());
            // Both callbacks ignore the result, so a failed registration has no effect here.
            Notificare.shared().registerDevice(notificareDevice.getDeviceId(), new NotificareCallback<String>() {

                @Override
                public void onSuccess(String userDataS) {
                }

                @Override
                public void onError(NotificareError notificareError) {
                }
            });
        }

    }

    @Override
    public void onActionReceived(Uri uri) {
        super.onActionReceived(uri);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context, not from an activity.
     */
    private void openInbox(Context context, NotificareInboxItem inboxItem) {
        Intent intent = NavigationHomeActivity.Companion.newIntent(context);
        intent.putExtra("notification_inbox_item", inboxItem);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notificare.shared().getApplicationContext().startActivity(intent);

    }
}
