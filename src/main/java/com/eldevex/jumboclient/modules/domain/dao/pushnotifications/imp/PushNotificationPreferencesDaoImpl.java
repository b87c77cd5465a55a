/*
 * Tracks whether the app should ask the user about push notifications, combining a flag persisted
 * in private SharedPreferences with an in-memory configuration that also says whether the server
 * must be asked. A status read fetches the server preferences only while that trigger is set,
 * derives the question flag from them and clears the trigger; saving the permission status with a
 * PUT clears both. clearPushPreferencesConf sets the trigger and drops the stored flag, so the
 * next read goes back to the server.
 */
package com.eldevex.jumboclient.modules.domain.dao.pushnotifications.imp;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.HttpMethod;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiSerializerHelperKt;
import com.eldevex.jumboclient.modules.domain.dao.pushnotifications.PushNotificationPreferencesDao;
import com.obdalio.account.domain.data.NotificationPreferencesResult;
import com.obdalio.account.domain.data.Notifications;
import com.obdalio.configuration.data.PushNotificationsConfiguration;

public class PushNotificationPreferencesDaoImpl extends ThreadingManager implements PushNotificationPreferencesDao {

    public static final String SHAREDPREFERENCES_PUSH_NOTIFICATIONS_PREFERENCES = "SHAREDPREFERENCES_PUSH_NOTIFICATIONS_PREFERENCES";
    private static final String PUSH_NOTIFICATION_PREFERENCES = "users/me/preferences/notifications";
    private static final String SHOULD_SET_NOTIFICATION_PREFERENCES = "SHOULD_SET_NOTIFICATION_PREFERENCES";

    private final SharedPreferences preferences;
    private final PushNotificationsConfiguration pushNotificationsConfiguration;
    private final HttpConnectionService<CafException> httpConnectionService;

    public PushNotificationPreferencesDaoImpl(final Context context, final HttpConnectionService<CafException> httpConnectionService) {
        this.httpConnectionService = httpConnectionService;
        this.preferences = context.getSharedPreferences(SHAREDPREFERENCES_PUSH_NOTIFICATIONS_PREFERENCES, Context.MODE_PRIVATE);
        this.pushNotificationsConfiguration = new PushNotificationsConfiguration();
        // A missing stored flag reads as false; only when the key exists and holds false is the
        // server call turned off, so a stored true or no stored value leaves the trigger as the
        // configuration set it.
        this.pushNotificationsConfiguration.setShowPermissionQuestion(preferences.getBoolean(SHOULD_SET_NOTIFICATION_PREFERENCES, false));

        if (preferences.contains(SHOULD_SET_NOTIFICATION_PREFERENCES)
                && !pushNotificationsConfiguration.getShowPermissionQuestion()) {
            this.pushNotificationsConfiguration.setTriggerBackgroundCall(false);
        }
    }

    /**
     * Writes the flag asynchronously with apply and mirrors it in memory, so
     * shouldDisplayPermissionQuestion sees the new value at once.
     */
    private void saveShowPermissionQuestionStatus(boolean showPermissionQuestion) {
        preferences.edit().putBoolean(SHOULD_SET_NOTIFICATION_PREFERENCES, showPermissionQuestion).apply();
        this.pushNotificationsConfiguration.setShowPermissionQuestion(showPermissionQuestion);
    }

    /**
     * Only the in-memory trigger changes; on the next construction it is derived again from the
     * stored question flag.
     */
    private void saveTriggerBackgroundCall(boolean triggerBackgroundCall) {
        this.pushNotificationsConfiguration.setTriggerBackgroundCall(triggerBackgroundCall);
    }

    /**
     * Called only as a task body; verbose=true is sent as a query parameter and the response is
     * parsed into NotificationPreferencesResult.
     */
    private NotificationPreferencesResult fetchPushPreferences() throws CafException {
        IceRequestBuilder iceRequestBuilder = httpConnectionService.<NotificationPreferencesResult>createRequestBuilder()
                .setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(NotificationPreferencesResult.class))
                .appendQueryParameter("verbose", "true")
                .appendEncodedPath(PUSH_NOTIFICATION_PREFERENCES);

        return (NotificationPreferencesResult) httpConnectionService.doRequest(iceRequestBuilder);
    }

    @Override
    public void setPushNotification(boolean commercial, boolean transactional, boolean push, CafTaskResultHandler<Void> resultHandler) {
        // Sends the three choices as a PUT body; unlike setPushNotificationsPermissionStatus, it
        // leaves the stored flag and the trigger unchanged.
        final Notifications notified = new Notifications(commercial, transactional, push);

        executeTask(() -> {
            IceRequestBuilder iceRequestBuilder = httpConnectionService.createRequestBuilder().setMethod(HttpMethod.PUT).setOutputSerializer
                    (MoshiSerializerHelperKt.outputSerializerFor(Notifications.class, notified)).appendEncodedPath(PUSH_NOTIFICATION_PREFERENCES);

            httpConnectionService.doRequest(iceRequestBuilder);

            return null;
        }, resultHandler);
    }

    @Override
    public void setPushNotificationsPermissionStatus(boolean commercial, boolean transactional, boolean push, CafTaskResultHandler<Void> resultHandler) {
        final Notifications notified = new Notifications(commercial, transactional, push);

        executeTask(() -> {
            IceRequestBuilder iceRequestBuilder = httpConnectionService.createRequestBuilder().setMethod(HttpMethod.PUT).setOutputSerializer
                    (MoshiSerializerHelperKt.outputSerializerFor(Notifications.class, notified)).appendEncodedPath(PUSH_NOTIFICATION_PREFERENCES);

            httpConnectionService.doRequest(iceRequestBuilder);

            return null;
        }, new CafTaskResultHandler<Void>() {
            @Override
            public void onTaskSuccess(Void result) {
                saveTriggerBackgroundCall(false);
                saveShowPermissionQuestionStatus(false);

                resultHandler.onTaskSuccess(null);
            }

            @Override
            public void onTaskFailed(CafException exception) {
                resultHandler.onTaskFailed(exception);
            }
        });
    }

    @Override
    public void getPushNotificationsPermissionStatus(CafTaskResultHandler<Boolean> resultHandler) {

        // With a null resultHandler the fetch still runs when triggered, only refreshing local
        // state; without the trigger nothing happens at all.
        if (pushNotificationsConfiguration.getTriggerBackgroundCall()) {
            CafTaskResultHandler<NotificationPreferencesResult> handler =
                    new CafTaskResultHandler<NotificationPreferencesResult>() {
                        @Override
                        public void onTaskSuccess(NotificationPreferencesResult result) {

                            saveTriggerBackgroundCall(false);
                            // The question is shown only when the server has neither a commercial
                            // nor a transactional choice: both null gives true, while commercial
                            // false with transactional null gives false.
                            saveShowPermissionQuestionStatus(result.isCommercial() == null && result.isTransactional() == null);

                            if (resultHandler != null) {
                                resultHandler.onTaskSuccess(shouldDisplayPermissionQuestion());
                            }
                        }

                        @Override
                        public void onTaskFailed(CafException exception) {
                            if (resultHandler != null) {
                                resultHandler.onTaskFailed(exception);
                            }
                        }
                    };

            executeTask(this::fetchPushPreferences, handler);

        } else if (resultHandler != null) {
            // An empty task is run so the cached answer reaches the caller through the same
            // executeTask callback path as a fetched one; its failure callback does nothing.
            executeTask(() -> {
                return null;
            }, new CafTaskResultHandler<Boolean>() {
                @Override
                public void onTaskSuccess(Boolean result) {
                    resultHandler.onTaskSuccess(shouldDisplayPermissionQuestion());
                }

                @Override
                public void onTaskFailed(CafException exception) {

                }
            });
        }
    }

    @Override
    public void clearPushPreferencesConf() {
        // The in-memory question flag is kept, so shouldDisplayPermissionQuestion returns the old
        // value until the next status read fetches from the server.
        saveTriggerBackgroundCall(true);
        preferences.edit().remove(SHOULD_SET_NOTIFICATION_PREFERENCES).apply();
    }

    @Override
    public boolean shouldDisplayPermissionQuestion() {
        // Returns the in-memory value, which the constructor loads from storage and later saves
        // and fetches update.
        return this.pushNotificationsConfiguration.getShowPermissionQuestion();
    }
}
