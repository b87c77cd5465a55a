package re.notifica.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.R;
import re.notifica.model.NotificareAction;
import re.notifica.model.NotificareBeacon;
import re.notifica.model.NotificareDevice;
import re.notifica.model.NotificareInboxItem;
import re.notifica.model.NotificareNotification;
import re.notifica.model.NotificareRemoteMessage;
import re.notifica.model.NotificareSystemNotification;
import re.notifica.passbook.Passbook;
import re.notifica.util.AssetLoader;
import re.notifica.util.Log;

/**
 * Routes the library's broadcast actions to overridable callbacks, each of which only logs by
 * default, and provides helpers that build and post notifications. Actions it does not know, and
 * intents with no action, are ignored.
 */
public abstract class BaseIntentReceiver extends BroadcastReceiver {
    private static final String TAG = "BaseIntentReceiver";
    /**
     * This is public and static, so changing it affects every receiver. It bounds only the
     * notification's own action list, not category actions.
     */
    public static int MAX_ACTION_SIZE = 3;

    /**
     * onReceive is final so subclasses cannot bypass dispatch; they override the callbacks
     * instead.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        Log.d(TAG, "onReceive: " + action);
        if (action != null) {
            switch (action) {
                // This callback fires only once application info is available. Earlier intents are
                // logged and dropped.
                case "re.notifica.intent.action.ApplicationInfoLoaded":
                    if (Notificare.shared().getApplicationInfo() != null) {
                        onApplicationInfoLoaded();
                    } else {
                        Log.w(TAG, "application info intent was called before applicationInfo was fetched");
                    }
                    break;

                // Like the action above, this is dropped when application info is not yet loaded.
                case "re.notifica.intent.action.Ready":
                    if (Notificare.shared().getApplicationInfo() != null) {
                        onReady();
                    } else {
                        Log.w(TAG, "ready intent was called before applicationInfo was fetched");
                    }
                    break;

                case "re.notifica.intent.action.NotificationReceived":
                    final NotificareRemoteMessage notificationReceiver = intent.getParcelableExtra("re.notifica.intent.extra.RemoteMessage");
                    if (notificationReceiver != null) {
                        // A system message with a type is handled internally and never reaches
                        // onNotificationReceived. One without a type only triggers a refresh. A
                        // null message is ignored.
                        if (notificationReceiver.isSystem()) {
                            Log.d(TAG, "System push received");
                            if (notificationReceiver.getSystemType() != null) {
                                final NotificareSystemNotification systemNotification = new NotificareSystemNotification(notificationReceiver);
                                handleSystemNotification(systemNotification);
                                break;
                            } else {
                                Notificare.shared().refresh();
                            }
                        } else {
                            Log.d(TAG, "Notification received: " + notificationReceiver.getAlert());
                            onNotificationReceived(notificationReceiver);
                            break;
                        }
                    }
                    break;

                case "re.notifica.intent.action.RemoteMessageOpened":
                    final NotificareRemoteMessage message = intent.getParcelableExtra("re.notifica.intent.extra.RemoteMessage");
                    Log.d(TAG, "Notification opened: " + message.getId());

                    final NotificareAction notificationAction = intent.getParcelableExtra("re.notifica.intent.extra.Action");

                    // Reply text is present only when the intent came from an inline-reply action.
                    // Otherwise input stays null.
                    Bundle results = RemoteInput.getResultsFromIntent(intent);
                    final CharSequence input;
                    if (results != null) {
                        input = results.getCharSequence("re.notifica.intent.extra.TextReply");
                    } else {
                        input = null;
                    }
                    final NotificareNotification fetchedNotification = intent.getParcelableExtra("re.notifica.intent.extra.Notification");
                    // The full notification is fetched when the opening intent carries none, or
                    // only a partial one. generateNotification attaches it when it has one. Only
                    // the fetched path adds an inbox item. A fetch error or a null result logs and
                    // skips onRemoteMessageOpened.
                    if (fetchedNotification == null || fetchedNotification.isPartial()) {
                        Notificare.shared().fetchNotification(message.getId(), new NotificareCallback<NotificareNotification>() {
                            @Override
                            public void onSuccess(NotificareNotification result) {
                                if (result != null) {
                                    Log.d(TAG, "Notification was successfully fetched");
                                    // Date(long) reads the sent time and the expiry as epoch
                                    // milliseconds. An expiry of 0 or less means the item has no
                                    // expiry date.
                                    NotificareInboxItem inboxItem = new NotificareInboxItem(message.getInboxItemId(), result, false, new Date(message.getSentTime()), message.getVisible(), message.getExpires() > 0 ? new Date(message.getExpires()) : null);
                                    addToInbox(inboxItem);
                                    onRemoteMessageOpened(result, message.getInboxItemId(), notificationAction, input);
                                } else {
                                    Log.e(TAG, "Could not fetch notification");
                                }
                            }

                            @Override
                            public void onError(NotificareError error) {
                                Log.e(TAG, "Could not fetch notification: " + error.getMessage());
                            }
                        });
                    } else {
                        Log.d(TAG, "Notification was already fetched");
                        onRemoteMessageOpened(fetchedNotification, message.getInboxItemId(), notificationAction, input);
                    }
                    break;

                case "re.notifica.intent.action.NotificationOpenRegistered":
                    // The callback fires only when the intent carries the notification extra. A
                    // missing handled flag reads as false.
                    if (intent.hasExtra("re.notifica.intent.extra.Notification")) {
                        onNotificationOpenRegistered((NotificareNotification) intent.getParcelableExtra("re.notifica.intent.extra.Notification"), intent.getBooleanExtra("re.notifica.intent.extra.NotificationHandled", false));
                    }
                    break;

                case "re.notifica.intent.action.NotificationDeleted":
                    final NotificareRemoteMessage notification = intent.getParcelableExtra("re.notifica.intent.extra.RemoteMessage");
                    if (notification != null) {
                        Log.d(TAG, "Notification deleted: " + notification.getId());
                        onNotificationDeleted(notification);
                    }
                    break;

                case "re.notifica.intent.action.CustomAction":
                    onActionReceived(intent.getData());
                    break;

                case "re.notifica.intent.action.UrlClicked":
                    onUrlClicked(intent.getData(), intent.getExtras());
                    break;

                case "re.notifica.intent.action.DeviceRegistered":
                    onDeviceRegistered((NotificareDevice) intent.getParcelableExtra("re.notifica.intent.extra.Device"));
                    break;

                case "re.notifica.intent.action.Error":
                    onRegistrationError(intent.getStringExtra("re.notifica.intent.extra.ErrorMessage"));
                    break;

                // Transition 0 means enter and 1 means exit. A missing extra reads as 0 and is
                // treated as enter. Other values are ignored.
                case "re.notifica.intent.action.BeaconTransition":
                    final int transition = intent.getIntExtra("re.notifica.intent.extra.BeaconTransition", 0);
                    final NotificareBeacon beacon = intent.getParcelableExtra("re.notifica.intent.extra.Beacon");
                    if (transition == 0) {
                        onBeaconRegionEnter(beacon);
                    } else if (transition == 1) {
                        onBeaconRegionExit(beacon);
                    }
                    break;

                case "re.notifica.intent.action.BeaconRanging":
                    List<NotificareBeacon> beacons = intent.getParcelableArrayListExtra("re.notifica.intent.extra.Beacons");
                    onRangingBeacons(beacons);
                    break;

                // A missing relevance flag reads as false, so the pass is reported as no longer
                // relevant.
                case "re.notifica.intent.action.PassbookRelevance":
                    final Passbook passbook = intent.getParcelableExtra("re.notifica.intent.extra.Passbook");
                    final boolean relevant = intent.getBooleanExtra("re.notifica.intent.extra.PassbookRelevance", false);
                    if (passbook != null) {
                        if (relevant) {
                            onPassbookRelevanceStarted(passbook, intent.getStringExtra("re.notifica.intent.extra.RelevanceText"));
                        } else {
                            onPassbookRelevanceEnded(passbook);
                        }
                    }
                    break;

                case "re.notifica.intent.action.RelevanceNotificationDeleted":
                    Log.d(TAG, "PassbookRelevance notification deleted");
                    final Passbook passbookRelevanceDeleted = intent.getParcelableExtra("re.notifica.intent.extra.Passbook");
                    if (passbookRelevanceDeleted != null) {
                        onRelevanceNotificationDeleted(passbookRelevanceDeleted);
                    }
                    break;

                case "re.notifica.intent.action.PassbookUpdateNotificationDeleted":
                    Log.d(TAG, "PassbookUpdate notification deleted");
                    final Passbook passbookUpdateNotificationDeleted = intent.getParcelableExtra("re.notifica.intent.extra.Passbook");
                    if (passbookUpdateNotificationDeleted != null) {
                        onPassbookUpdateNotificationDeleted(passbookUpdateNotificationDeleted);
                    }
                    break;

                case "re.notifica.intent.action.PassbookUpdate":
                    final Passbook passbookUpdate = intent.getParcelableExtra("re.notifica.intent.extra.Passbook");
                    final String updateText = intent.getStringExtra("re.notifica.intent.extra.UpdateText");
                    // Both the pass and the update text are required. If either is missing, the
                    // callback is skipped.
                    if (passbookUpdate != null && updateText != null) {
                        onPassbookUpdated(passbookUpdate, updateText);
                    }
                    break;

                case "re.notifica.intent.action.BeaconStopForegroundScan":
                    onBeaconStopForegroundScan();
                    break;

                case "re.notifica.intent.action.ServicesError":
                    // A missing error code is reported as 0.
                    onServicesError(intent.getIntExtra("re.notifica.intent.extra.ErrorCode", 0));
                    break;

                case "re.notifica.intent.action.NotificationOpened":
                    // This action only logs an error and fires no callback.
                    Log.e(TAG, "Notification opened received, please refactor your code to handle remote messages yourself");
            }
        }
    }

    /**
     * Override this method to retrieve a callback when the application info has been loaded.
     */
    public void onApplicationInfoLoaded() {
        Log.i(TAG, "Notificare application info is loaded, please override onApplicationInfoLoaded if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when the library is ready.
     */
    public void onReady() {
        Log.i(TAG, "Notificare is ready, please override onReady if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a push notification is received.
     *
     * @param message the received push notification.
     */
    public void onNotificationReceived(NotificareRemoteMessage message) {
        Log.i(TAG, "Notification received, please override onNotificationReceived if you want to receive these intents");
    }

    /**
     * Known system types refresh the matching manager; a manager that is null is skipped. Types
     * the model does not know go to onSystemNotificationReceived. A known type other than these
     * three is only logged.
     */
    private void handleSystemNotification(NotificareSystemNotification notification) {
        if (notification != null && notification.getType() != null) {
            if (notification.hasKnownType()) {
                if (notification.getType().equals(NotificareSystemNotification.TYPE_APPLICATION_INFO)) {
                    Log.i(TAG, "Received application info system notification");
                    Notificare.shared().refresh();
                } else if (notification.getType().equals(NotificareSystemNotification.TYPE_PASSBOOK)) {
                    Log.i(TAG, "Received passbook system notification");
                    if (Notificare.shared().getPassbookManager() != null) {
                        Notificare.shared().getPassbookManager().refresh();
                    }
                } else if (notification.getType().equals(NotificareSystemNotification.TYPE_INBOX)) {
                    Log.i(TAG, "Received inbox system notification");
                    if (Notificare.shared().getInboxManager() != null) {
                        Notificare.shared().getInboxManager().refresh();
                    }
                } else {
                    Log.w(TAG, "Received unknown system notification, type " + notification.getType());
                }
            } else {
                onSystemNotificationReceived(notification);
            }
        }
    }

    /**
     * Override this method to retrieve a callback when a system push notification of an unknown type is received.
     *
     * @param notification the received system notification.
     */
    public void onSystemNotificationReceived(NotificareSystemNotification notification) {
        Log.i(TAG, "Notification received, please override onSystemNotificationReceived if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a push notification is opened.
     *
     * @param notification the opened push notification
     * @param inboxItemId  the inbox identifier of the notification
     * @param action       the notification action clicked, or null if no action has been clicked
     * @param replyText    the text entered as reply, or null if there is none
     */
    public void onRemoteMessageOpened(NotificareNotification notification, String inboxItemId, NotificareAction action, CharSequence replyText) {
        Log.i(TAG, "Notification opened, please override onRemoteMessageOpened if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a push notification is registered as opened.
     *
     * @param notification the opened notification
     * @param handled      whether the notification was handled
     */
    public void onNotificationOpenRegistered(NotificareNotification notification, Boolean handled) {
        Log.i(TAG, "Notification open was registered, please override onNotificationOpenRegistered if you want to receive these intents");

    }

    /**
     * Override this method to retrieve a callback when a push notification is dismissed.
     *
     * @param message the dismissed push notification.
     */
    public void onNotificationDeleted(NotificareRemoteMessage message) {
        Log.i(TAG, "Notification deleted, please override onNotificationDeleted if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a Relevance notification is dismissed.
     */
    public void onRelevanceNotificationDeleted(Passbook passbook) {
        Log.i(TAG, "PassbookRelevance notification deleted, please override onRelevanceNotificationDeleted if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a passbook update notification is dismissed.
     */
    public void onPassbookUpdateNotificationDeleted(Passbook passbook) {
        Log.i(TAG, "PassbookUpdate notification deleted, please override onPassbookUpdateNotificationDeleted if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when the device is registered.
     *
     * @param device the newly registered device
     */
    public void onDeviceRegistered(NotificareDevice device) {
        Log.i(TAG, "Device registered to Notificare, please override onDeviceRegistered if you want to receive these intents");
    }


    /**
     * Override this method to retrieve a callback when the device failed to register.
     *
     * @param errorId the error message.
     */
    public void onRegistrationError(String errorId) {
        Log.i(TAG, "Registration failed, please override onRegistrationError if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a button action is clicked.
     *
     * @param target the action target.
     */
    public void onActionReceived(Uri target) {
        Log.i(TAG, "Action received, please override onActionReceived if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a linked URL is clicked.
     *
     * @param urlClicked the linked URL.
     * @param extras     the extras of the received intent.
     */
    public void onUrlClicked(Uri urlClicked, Bundle extras) {
        Log.i(TAG, "URL clicked, please override onUrlClicked if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a beacon region is entered.
     *
     * @param beacon the beacon that was detected.
     */
    public void onBeaconRegionEnter(NotificareBeacon beacon) {
        Log.i(TAG, "Beacon enter received, please override onBeaconEnter if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a beacon region is exited.
     *
     * @param beacon the beacon that is no longer detected.
     */
    public void onBeaconRegionExit(NotificareBeacon beacon) {
        Log.i(TAG, "Beacon exit received, please override onBeaconExit if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a list of beacons is ranged.
     *
     * @param beacons the list of beacons that are detected.
     */
    public void onRangingBeacons(List<NotificareBeacon> beacons) {
        Log.i(TAG, "Ranging beacons received, please override onRangingBeacons if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a pass becomes relevant.
     */
    public void onPassbookRelevanceStarted(Passbook passbook, String relevanceText) {
        Log.i(TAG, "Passbook relevance started, please override onPassbookRelevanceStarted if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a pass is no longer relevant.
     */
    public void onPassbookRelevanceEnded(Passbook passbook) {
        Log.i(TAG, "Passbook relevance ended, please override onPassbookRelevanceEnded if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a Passbook is updated.
     */
    public void onPassbookUpdated(Passbook passbook, String updateText) {
        Log.i(TAG, "Passbook updated, please override onPassbookUpdated if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when foreground beacon scan is requested to stop.
     */
    public void onBeaconStopForegroundScan() {
        Log.i(TAG, "Stop beacon foreground scan requested, please override onBeaconStopForegroundScan if you want to receive these intents");
    }

    /**
     * Override this method to retrieve a callback when a services error is received from the library.
     *
     * @param errorCode the error code.
     */
    public void onServicesError(int errorCode) {
        Log.i(TAG, "Services error received, please override onServicesError if you want to receive these intents");
    }

    /**
     * Generating a {@link Notification} for given received {@link NotificareRemoteMessage}.
     * <p>
     * This will create a intent using the action re.notifica.intent.action.RemoteMessageOpened. If you
     * have the {@link NotificareNotification} at hand it will pass it to the new intent.
     * </p>
     *
     * @param notification the received {@link NotificareNotification} object.
     * @param message      the received {@link NotificareRemoteMessage} object.
     */
    protected void generateNotification(NotificareNotification notification, NotificareRemoteMessage message) {
        generateNotification("re.notifica.intent.action.RemoteMessageOpened", notification, message);
    }

    /**
     * Generating a {@link Notification} for given received {@link NotificareRemoteMessage}.
     * <p>
     * This will create a intent using the action re.notifica.intent.action.RemoteMessageOpened. If you
     * have the {@link NotificareNotification} at hand it will pass it to the new intent.
     * </p>
     *
     * @param notification the received {@link NotificareNotification} object.
     * @param message      the received {@link NotificareRemoteMessage} object.
     * @param picture      use the picture to use in the notification.
     */
    protected void generateNotification(NotificareNotification notification, NotificareRemoteMessage message, Bitmap picture) {
        generateNotification("re.notifica.intent.action.RemoteMessageOpened", notification, message, picture);
    }

    /**
     * Generating a {@link Notification} for given received {@link NotificareRemoteMessage}.
     * <p>
     * This will create a intent using the action provided. If you
     * have the {@link NotificareNotification} at hand it will pass it to the new intent.
     * </p>
     *
     * @param intentAction the intent action to use.
     * @param notification the received {@link NotificareNotification} object.
     * @param message      the received {@link NotificareRemoteMessage} object.
     */
    protected void generateNotification(String intentAction, NotificareNotification notification, NotificareRemoteMessage message) {
        // This uses the library's configured small icon, with no picture and no large icon.
        generateNotification(intentAction, Notificare.shared().getSmallIcon(), notification, message);
    }

    /**
     * Generating a {@link Notification} for given received {@link NotificareRemoteMessage}.
     * <p>
     * This will create a intent using the action provided. If you
     * have the {@link NotificareNotification} at hand it will pass it to the new intent.
     * </p>
     *
     * @param intentAction the intent action to use.
     * @param notification the received {@link NotificareNotification} object.
     * @param message      the received {@link NotificareRemoteMessage} object.
     * @param picture      use the picture to use in the notification.
     */
    protected void generateNotification(String intentAction, NotificareNotification notification, NotificareRemoteMessage message, Bitmap picture) {
        generateNotification(intentAction, Notificare.shared().getSmallIcon(), notification, message, picture, null);
    }

    /**
     * Generating a {@link Notification} for given received {@link NotificareRemoteMessage}.
     * <p>
     * This will create a intent using the action provided. If you
     * have the {@link NotificareNotification} at hand it will pass it to the new intent.
     * </p>
     *
     * @param intentAction the intent action to use.
     * @param icon         the small icon resource to use in the notification.
     * @param notification the received {@link NotificareNotification} object.
     * @param message      the received {@link NotificareRemoteMessage} object.
     */
    protected void generateNotification(String intentAction, int icon, NotificareNotification notification, NotificareRemoteMessage message) {
        generateNotification(intentAction, icon, notification, message, null, null);
    }

    /**
     * Generating a {@link Notification} for given received {@link NotificareRemoteMessage}.
     * <p>
     * This will create a intent using the action provided. If you
     * have the {@link NotificareNotification} at hand it will pass it to the new intent.
     * </p>
     *
     * @param intentAction the intent action to use.
     * @param icon         the small icon resource to use in the notification.
     * @param notification the received {@link NotificareNotification} object.
     * @param message      the received {@link NotificareRemoteMessage} object.
     * @param picture      use the picture to use in the notification.
     * @param largeIcon    use the large icon to use in the notification.
     */
    protected void generateNotification(String intentAction, int icon, NotificareNotification notification, NotificareRemoteMessage message, Bitmap picture, Bitmap largeIcon) {
        // The caller's intentAction decides which activity opens. The delete action below is
        // chosen from this same value.
        final Intent launchIntent = new Intent();
        launchIntent.setPackage(Notificare.shared().getApplicationContext().getPackageName());
        launchIntent.setAction(intentAction);
        launchIntent.putExtra("re.notifica.intent.extra.RemoteMessage", message);
        if (notification != null) {
            launchIntent.putExtra("re.notifica.intent.extra.Notification", notification);
        }
        final PendingIntent contentIntent;
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent that matches this request code and
        // intent, so the new extras are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), launchIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // The delete intent explicitly targets the app's receiver class, so dismissal always comes
        // back to onReceive.
        final Intent deleteIntent = new Intent(Notificare.shared().getApplicationContext(), Notificare.shared().getIntentReceiver());

        // Only the RelevanceNotificationOpened action maps to the relevance deletion. Every other
        // action reports a plain NotificationDeleted.
        if (intentAction.equals("re.notifica.intent.action.RelevanceNotificationOpened")) {
            deleteIntent.setAction("re.notifica.intent.action.RelevanceNotificationDeleted");
        } else {
            deleteIntent.setAction("re.notifica.intent.action.NotificationDeleted");
        }

        // Copying the launch extras gives the deletion handler the same RemoteMessage that the
        // open handler would receive.
        if (launchIntent.getExtras() != null) {
            deleteIntent.putExtras(launchIntent.getExtras());
        }

        final PendingIntent deletePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            deletePendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            deletePendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(Notificare.shared().getApplicationContext());

        // A channel named in the message overrides the library's default channel.
        String channel = Notificare.shared().getDefaultChannel();
        if (message.getNotificationChannel() != null) {
            channel = message.getNotificationChannel();
        }

        Log.d(TAG, "Sending notification to channel " + channel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(Notificare.shared().getApplicationContext(), channel)
                .setAutoCancel(Notificare.shared().getAutoCancel())
                .setSmallIcon(icon)
                .setContentText(message.getAlert())
                .setWhen(message.getSentTime())
                .setContentIntent(contentIntent)
                .setDeleteIntent(deletePendingIntent)
                .setTicker(message.getAlert());
        // When the message has no title, the application name is used.
        if (message.getAlertTitle() != null) {
            builder.setContentTitle(message.getAlertTitle());
        } else {
            builder.setContentTitle(Notificare.shared().getApplicationName());
        }

        // Grouping needs API 24 or newer and a non-null NotificationManager. On older devices, or
        // without a manager, the notification is posted ungrouped.
        if (message.getNotificationGroup() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) Notificare.shared().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                boolean hasGroup = false;
                for (StatusBarNotification sbn : manager.getActiveNotifications()) {
                    if (message.getNotificationGroup().equals(sbn.getNotification().getGroup())) {
                        hasGroup = true;
                        break;
                    }
                }

                // post a group summary when no notification of this group is showing yet
                if (!hasGroup) {
                    Notification summary = new NotificationCompat.Builder(Notificare.shared().getApplicationContext(), channel)
                            .setAutoCancel(Notificare.shared().getAutoCancel())
                            .setSmallIcon(icon)
                            .setContentText(Notificare.shared().getApplicationContext().getResources().getString(R.string.notificare_notification_group_summary))
                            .setWhen(message.getSentTime())
                            .setGroup(message.getNotificationGroup())
                            .setGroupSummary(true)
                            .build();

                    // The summary uses the group name as tag and 1 as id. It is posted again only
                    // when no active notification's group equals the group name.
                    manager.notify(message.getNotificationGroup(), 1, summary);
                }

                // The notification joins the group whether the summary was posted now or was
                // already showing.
                builder.setGroup(message.getNotificationGroup());
            }
        }

        if (Notificare.shared().wantsNotificationAccentColor()) {
            builder.setColor(Notificare.shared().getNotificationAccentColor());
        }

        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // With a picture, BigPictureStyle is used and the picture also becomes the collapsed large
        // icon, replacing any largeIcon set above. When expanded, largeIcon is shown, or no icon
        // if it is null. Without a picture, big text is used and the subtitle, if any, becomes the
        // summary.
        if (picture != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .setSummaryText(message.getAlert())
                    .bigPicture(picture)
                    .bigLargeIcon(largeIcon));

            builder.setLargeIcon(picture);

        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            if (message.getAlertSubtitle() != null) {
                bigTextStyle.setSummaryText(message.getAlertSubtitle());
            }
            bigTextStyle.bigText(message.getAlert());
            builder.setStyle(bigTextStyle);
        }

        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
        builder.extend(wearableExtender);

        if (message.getSound() != null) {
            Log.d(TAG, "trying to use sound '" + message.getSound() + "'");
            // The value "default" selects the system default sound. Any other value is looked up
            // as a raw resource in the app's package.
            if (message.getSound().equals("default")) {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            } else {
                int resId = Notificare.shared().getApplicationContext().getResources().getIdentifier(message.getSound(), "raw", Notificare.shared().getApplicationContext().getPackageName());
                // An unknown sound name resolves to 0, and the notification is posted without a
                // custom sound.
                if (resId != 0) {
                    Uri soundUri = Uri.parse("android.resource://" + Notificare.shared().getApplicationContext().getPackageName() + "/" + resId);
                    builder.setSound(soundUri);
                }
            }
        }

        // A lights colour in the message takes precedence over the default colour. An on or off
        // duration of 0 falls back to the default duration. For example, a message with "#FF0000",
        // on 0 and off 500 gets red lights with the default on duration and 500 off.
        if (message.getLightsColor() != null) {
            try {
                int color = Color.parseColor(message.getLightsColor());
                int on = message.getLightsOn();
                if (on == 0) {
                    on = Notificare.shared().getDefaultLightsOn();
                }
                int off = message.getLightsOff();
                if (off == 0) {
                    off = Notificare.shared().getDefaultLightsOff();
                }
                builder.setLights(color, on, off);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Color " + message.getLightsColor() + " could not be parsed");
            }

        } else if (Notificare.shared().getDefaultLightsColor() != null) {
            try {
                int color = Color.parseColor(Notificare.shared().getDefaultLightsColor());
                builder.setLights(color, Notificare.shared().getDefaultLightsOn(), Notificare.shared().getDefaultLightsOff());
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Color " + Notificare.shared().getDefaultLightsColor() + " could not be parsed");
            }
        }

        // When action categories are on, the buttons come only from the category named by the
        // message and looked up in the application info. The notification's own action list is not
        // used in this path.
        if (Notificare.shared().getUseActionCategories()) {
            if (message.getActionCategory() != null && Notificare.shared().hasActionCategory(message.getActionCategory())) {
                JSONObject category = (JSONObject) Notificare.shared().getApplicationInfo().getActionCategories().get(message.getActionCategory());
                try {
                    JSONArray actions = category.getJSONArray("actions");
                    // At most the first two category actions become buttons. The loop does not use
                    // MAX_ACTION_SIZE. With four actions, for example, only actions 0 and 1
                    // appear.
                    for (int i = 0; i < actions.length() && i < 2; i++) {
                        JSONObject actionItem = actions.getJSONObject(i);
                        NotificareAction action = new NotificareAction(actionItem);
                        Intent actionIntent = new Intent();
                        boolean onlyApp = false;

                        // callbacks go straight to the receiver, everything else opens the app
                        if (!action.getType().equals(NotificareAction.ACTION_TYPE_CALLBACK) || action.getCamera() || (Build.VERSION.SDK_INT < 24 && action.getKeyboard())) {
                            // This intent is scoped to the package and has no component, so it
                            // resolves to an activity in the app that handles RemoteMessageOpened.
                            // Camera actions need the app's UI. Keyboard actions below API 24 have
                            // no inline reply, so they go to the app as well.
                            actionIntent.setPackage(Notificare.shared().getApplicationContext().getPackageName());
                            onlyApp = true;
                        } else {
                            // This is an explicit broadcast to the receiver class, so a plain
                            // callback is handled without opening the app.
                            actionIntent.setClass(Notificare.shared().getApplicationContext(), Notificare.shared().getIntentReceiver());
                        }
                        actionIntent.setAction("re.notifica.intent.action.RemoteMessageOpened");
                        actionIntent.putExtra("re.notifica.intent.extra.Action", action);
                        // The launch extras (RemoteMessage and, when present, Notification) are
                        // copied, so the RemoteMessageOpened handler finds the message and may
                        // skip the fetch.
                        actionIntent.putExtras(launchIntent.getExtras());
                        final PendingIntent actionPendingIntent;

                        // From API 31 every PendingIntent must declare its mutability. Category
                        // actions use FLAG_MUTABLE so the system can fill in RemoteInput results
                        // when the user replies inline. The flat action list below adds no
                        // RemoteInput and uses FLAG_IMMUTABLE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (onlyApp) {
                                actionPendingIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                            } else {
                                actionPendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                            }
                        } else {
                            if (onlyApp) {
                                actionPendingIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            } else {
                                actionPendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            }
                        }

                        // Each action is built twice. act, with actionPendingIntent, goes to the
                        // wearable extender. The builder gets the version from actionBuilder,
                        // which may carry a RemoteInput.
                        int iconRes = action.getIconResource(Notificare.shared().getApplicationContext());
                        NotificationCompat.Action act = new NotificationCompat.Action.Builder(iconRes, action.getLocalizedLabel(Notificare.shared().getApplicationContext()), actionPendingIntent).build();

                        final PendingIntent replyPendingIntent;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (onlyApp) {
                                replyPendingIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                            } else {
                                replyPendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                            }
                        } else {
                            if (onlyApp) {
                                replyPendingIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            } else {
                                replyPendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            }
                        }


                        NotificationCompat.Action.Builder actionBuilder = new NotificationCompat.Action.Builder(iconRes, action.getLocalizedLabel(Notificare.shared().getApplicationContext()), replyPendingIntent);

                        if (action.getKeyboard() && !action.getCamera()) {
                            // The RemoteInput key must stay equal to the key onReceive reads from
                            // RemoteInput.getResultsFromIntent. If they differ, the reply text
                            // reaches onRemoteMessageOpened as null.
                            RemoteInput remoteInput = new RemoteInput.Builder("re.notifica.intent.extra.TextReply").setLabel(action.getLocalizedLabel(Notificare.shared().getApplicationContext())).build();
                            actionBuilder.addRemoteInput(remoteInput);
                        }


                        builder.addAction(actionBuilder.build());
                        wearableExtender.addAction(act);
                    }
                    // When the category has more than two actions, an extra button is added. It
                    // reuses contentIntent, so tapping it opens the notification the same way as
                    // tapping the body.
                    if (Notificare.shared().getShowMoreActionsButton() && actions.length() > 2) {
                        builder.addAction(0, Notificare.shared().getApplicationContext().getString(R.string.notificare_action_title_intent_more), contentIntent);
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "could not parse notification actions for notificationManager", e);
                }
            }
        } else {
            if (notification != null && notification.getType().equals(NotificareNotification.TYPE_ALERT)) {
                ArrayList<NotificareAction> actions = notification.getActions();
                // The non-category path only runs for alert-type notifications. An action list
                // with 1 to MAX_ACTION_SIZE entries gets buttons for all of its actions. A list
                // that is empty, null or longer gets no buttons at all; it is not truncated. A
                // null notification also gives no buttons.
                if (actions != null && actions.size() > 0 && actions.size() <= MAX_ACTION_SIZE) {
                    boolean onlyApp;
                    for (NotificareAction action : actions) {
                        Intent actionIntent = new Intent();
                        onlyApp = false;

                        // callbacks go straight to the receiver, everything else opens the app
                        if (!action.getType().equals(NotificareAction.ACTION_TYPE_CALLBACK) || action.getCamera() || (Build.VERSION.SDK_INT < 24 && action.getKeyboard())) {
                            actionIntent.setPackage(Notificare.shared().getApplicationContext().getPackageName());
                            onlyApp = true;
                        } else {
                            actionIntent.setClass(Notificare.shared().getApplicationContext(), Notificare.shared().getIntentReceiver());
                        }
                        actionIntent.setAction("re.notifica.intent.action.RemoteMessageOpened");
                        actionIntent.putExtra("re.notifica.intent.extra.Action", action);
                        actionIntent.putExtras(launchIntent.getExtras());
                        final PendingIntent actionPendingIntent;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (onlyApp) {
                                actionPendingIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                actionPendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                        } else {
                            if (onlyApp) {
                                actionPendingIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            } else {
                                actionPendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            }
                        }

                        // Icon 0 means these buttons show no icon, and no RemoteInput is attached
                        // here.
                        builder.addAction(0, action.getLocalizedLabel(Notificare.shared().getApplicationContext()), actionPendingIntent);
                    }
                }
            }
        }

        // The notification is posted with the message's notification id as tag and 0 as id. A
        // later message with the same id replaces this notification rather than adding a new one.
        notificationManager.notify(message.getNotificationId(), 0, builder.build());
    }

    /**
     * Generating a relevance {@link Notification} for a given {@link Passbook}.
     * @param icon the small icon to use in the notification.
     * @param passbook the {@link Passbook} to show.
     * @param relevanceText the relevance text to use in the notification.
     */
    protected void generateRelevanceNotification(final int icon, final Passbook passbook, final String relevanceText) {
        // The timestamp is taken before the icon loads, so it reflects when the notification was
        // requested, not when it was shown.
        final long when = System.currentTimeMillis();

        // The launch intent explicitly targets the pass activity. It uses FLAG_ACTIVITY_NEW_TASK
        // because it is started from a notification, outside any task.
        final Intent launchIntent = new Intent()
                .setAction("re.notifica.intent.action.PassbookOpened")
                .setClass(Notificare.shared().getApplicationContext(), Notificare.shared().getPassbookActivity())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("re.notifica.intent.extra.Passbook", passbook);
        final PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), launchIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        final Intent deleteIntent = new Intent(Notificare.shared().getApplicationContext(), Notificare.shared().getIntentReceiver());
        // Dismissal returns RelevanceNotificationDeleted with the Passbook extra copied below,
        // which that handler requires.
        deleteIntent.setAction("re.notifica.intent.action.RelevanceNotificationDeleted");
        if (launchIntent.getExtras() != null) {
            deleteIntent.putExtras(launchIntent.getExtras());
        }
        final PendingIntent deletePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            deletePendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            deletePendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(Notificare.shared().getApplicationContext(), Notificare.shared().getPassbookChannel())
                .setSmallIcon(icon)
                .setContentTitle(Notificare.shared().getApplicationName())
                .setContentText(relevanceText)
                .setWhen(when)
                .setContentIntent(contentIntent)
                .setDeleteIntent(deletePendingIntent)
                .setTicker(relevanceText);

        if (Notificare.shared().wantsNotificationAccentColor()) {
            builder.setColor(Notificare.shared().getNotificationAccentColor());
        }

        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(relevanceText));
        // No auto-cancel is set on this notification. The configured ongoing flag decides whether
        // the user can swipe it away.
        boolean isOngoing = Notificare.shared().isPassbookRelevanceOngoing();
        builder.setOngoing(isOngoing);
        builder.extend(new NotificationCompat.WearableExtender());

        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(Notificare.shared().getApplicationContext());
        // The notification is posted only after the icon load finishes. It is posted on success
        // and on error. A null or failed bitmap leaves it without a large icon.
        AssetLoader.loadImage(passbook.getIcon(), new NotificareCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                if (result != null) {
                    builder.setLargeIcon(result);
                }
                // The tag comes from the pass, so a new relevance notification for the same pass
                // replaces the old one. cancelRelevanceNotification removes it with the same tag.
                notificationManager.notify(Notificare.shared().getRelevanceNotificationTag(passbook), 0, builder.build());
            }

            @Override
            public void onError(NotificareError e) {
                notificationManager.notify(Notificare.shared().getRelevanceNotificationTag(passbook), 0, builder.build());
            }
        });
    }

    /**
     * Remove a relevance {@link Notification} for a given {@link Passbook}.
     * @param passbook the {@link Passbook} whose notification is removed.
     */
    protected void cancelRelevanceNotification(Passbook passbook) {
        // This cancels by the same tag the relevance and update notifications are posted with.
        Notificare.shared().cancelNotification(Notificare.shared().getRelevanceNotificationTag(passbook));
    }

    /**
     * Generating update passbook {@link Notification} for a given {@link Passbook}.
     *
     * @param icon       the small icon to use in the notification.
     * @param passbook   the {@link Passbook} to show.
     * @param updateText the text to use in the notification.
     */
    protected void generatePassbookUpdateNotification(final int icon, final Passbook passbook, final String updateText) {
        final long when = System.currentTimeMillis();

        final Intent launchIntent = new Intent()
                .setAction("re.notifica.intent.action.PassbookOpened")
                .setClass(Notificare.shared().getApplicationContext(), Notificare.shared().getPassbookActivity())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("re.notifica.intent.extra.Passbook", passbook);
        final PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), launchIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        final Intent deleteIntent = new Intent(Notificare.shared().getApplicationContext(), Notificare.shared().getIntentReceiver());
        // The Passbook extra copied below is what the PassbookUpdateNotificationDeleted handler
        // reads. Without it, the callback is skipped.
        deleteIntent.setAction("re.notifica.intent.action.PassbookUpdateNotificationDeleted");
        if (launchIntent.getExtras() != null) {
            deleteIntent.putExtras(launchIntent.getExtras());
        }
        final PendingIntent deletePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            deletePendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            deletePendingIntent = PendingIntent.getBroadcast(Notificare.shared().getApplicationContext(), Notificare.shared().getNotificationSequence(), deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(Notificare.shared().getApplicationContext(), Notificare.shared().getPassbookChannel())
                .setAutoCancel(true)
                .setSmallIcon(icon)
                .setContentTitle(passbook.getDescription())
                .setContentText(updateText)
                .setWhen(when)
                .setContentIntent(contentIntent)
                .setDeleteIntent(deletePendingIntent)
                .setTicker(updateText);

        if (Notificare.shared().wantsNotificationAccentColor()) {
            builder.setColor(Notificare.shared().getNotificationAccentColor());
        }

        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(updateText));
        builder.extend(new NotificationCompat.WearableExtender());

        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(Notificare.shared().getApplicationContext());
        // As with relevance, posting waits for the icon load and happens whether the load succeeds
        // or fails.
        AssetLoader.loadImage(passbook.getIcon(), new NotificareCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                if (result != null) {
                    builder.setLargeIcon(result);
                }
                // This is posted under the pass's relevance tag. It replaces any relevance
                // notification showing for the same pass, and cancelRelevanceNotification also
                // removes it.
                notificationManager.notify(Notificare.shared().getRelevanceNotificationTag(passbook), 0, builder.build());
            }

            @Override
            public void onError(NotificareError e) {
                notificationManager.notify(Notificare.shared().getRelevanceNotificationTag(passbook), 0, builder.build());
            }
        });
    }

    /**
     * Adding given {@link NotificareInboxItem} to the inbox manager.
     * <p>
     * This does nothing when there is no inbox manager.
     * </p>
     *
     * @param item the given {@link NotificareInboxItem}.
     */
    protected void addToInbox(NotificareInboxItem item) {
        // With no inbox manager, the item is silently dropped.
        if (Notificare.shared().getInboxManager() != null) {
            Notificare.shared().getInboxManager().addItem(item);
        }
    }

}
