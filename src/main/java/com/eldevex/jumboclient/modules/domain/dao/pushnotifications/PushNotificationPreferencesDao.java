package com.eldevex.jumboclient.modules.domain.dao.pushnotifications;

import com.eldevex.framework.caf.threading.ThreadingManager;

/**
 * Stores the user's notification preferences on the server and tracks whether the permission
 * question should still be shown. Only getPushNotificationsPermissionStatus may go to the server
 * to refresh that state. shouldDisplayPermissionQuestion returns the last known value
 * synchronously, and clearPushPreferencesConf forces the next status query to fetch again.
 */
public interface PushNotificationPreferencesDao {

    /**
     * Save the server user push notification preferences.
     *
     * @param commercial    true if the user wants commercial push notification.
     * @param transactional true if the user wants transactional push notification.
     * @param push          true to enable push notifications.
     * @param resultHandler notify if the push notification preferences has been saved succesfully.
     */
    void setPushNotification(boolean commercial, boolean transactional, boolean push, ThreadingManager.CafTaskResultHandler<Void> resultHandler);

    /**
     * Set the user push notifications preferences status.
     *
     * @param commercial    true to receive commercial push notification.
     * @param transactional true to receive transactional push notification.
     * @param push          true to enable push notifications.
     * @param resultHandler notify when tha task has been executed.
     */
    void setPushNotificationsPermissionStatus(boolean commercial, boolean transactional, boolean push, ThreadingManager.CafTaskResultHandler<Void> resultHandler);

    /**
     * Retrieve if the user has set the preferences; the implementation is responsible to fetch it from server
     * if needed.
     *
     * Setting this option must be done with {@link PushNotificationPreferencesDao#setPushNotificationsPermissionStatus(boolean, boolean, boolean, ThreadingManager.CafTaskResultHandler)}
     *
     * @param resultHandler the result handler to notify when the task has been executed.
     */
    void getPushNotificationsPermissionStatus(ThreadingManager.CafTaskResultHandler<Boolean> resultHandler);

    /**
     * Clear any user notifications preferences, this will force to be fetched in the next
     * {@link PushNotificationPreferencesDao#getPushNotificationsPermissionStatus(ThreadingManager.CafTaskResultHandler)}
     */
    void clearPushPreferencesConf();

    /**
     * Whether the push notification permission question should be shown.
     */
    boolean shouldDisplayPermissionQuestion();
}
