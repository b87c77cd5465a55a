// Stand-in for the Notificare SDK core (re.notifica.Notificare), carrying both the v2 (shared()) and the v3 (object) API.
package re.notifica

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import re.notifica.inbox.NotificareInbox
import re.notifica.model.NotificareApplicationInfo
import re.notifica.model.NotificareNotification
import re.notifica.models.NotificareApplication
import re.notifica.passbook.Passbook
import re.notifica.push.NotificarePush
import re.notifica.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Notificare without its backend. It keeps the app's settings, the device inbox and pass wallet,
 * the listeners and the user's choices, and builds notifications through the intent receiver. Every
 * call that needs the Notificare service (device registration, fetching notifications or passes,
 * replies, uploads, device updates) fails with a [NotificareError]; the application info is never
 * loaded, so Notificare never becomes ready.
 */
object Notificare {

    private const val TAG = "Notificare"
    private const val NO_SERVICE = "Notificare service is not available"

    const val DEFAULT_CHANNEL_ID = "notificare_channel_default"
    const val PASSBOOK_CHANNEL_ID = "notificare_channel_passbook"

    /** v3: called when Notificare is ready or unlaunched. */
    interface Listener {
        fun onReady(application: NotificareApplication) {}
        fun onUnlaunched() {}
    }

    /** v2: called once the application info is loaded. */
    interface OnNotificareReadyListener {
        fun onNotificareReady(info: NotificareApplicationInfo)
    }

    /** v2: called when a notification reaches the inbox. */
    interface OnNotificationReceivedListener {
        fun onNotificationReceived(notification: NotificareNotification)
    }

    private var context: Context? = null
    private var applicationKey: String? = null
    private var launched = false
    private var intentReceiver: Class<out NotificareIntentReceiver> = re.notifica.app.DefaultIntentReceiver::class.java
    private val sequence = AtomicInteger(0)

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val readyListeners = CopyOnWriteArrayList<OnNotificareReadyListener>()
    private val receivedListeners = CopyOnWriteArrayList<OnNotificationReceivedListener>()

    private val inboxManager = NotificareInboxManager()
    private val passbookManager = NotificarePassbookManager()
    private val eventLogger = NotificareEventLogger()
    internal val inboxModule = NotificareInbox()
    internal val deviceModule = NotificareDeviceModule()
    internal val pushModule = NotificarePush()

    internal var notificationsEnabled = false
        private set
    private var locationUpdatesEnabled = false
    private var beaconsEnabled = false
    private var userId: String? = null
    private var userName: String? = null

    private var smallIcon = 0
    private var accentColor: Int? = null
    private var allowOrientationChange = true

    // region v2 API

    @JvmStatic
    fun shared(): Notificare = this

    fun launch(application: Application) {
        context = application.applicationContext
        launched = true
        Log.i(TAG, "Launched; no application info can be loaded ($NO_SERVICE)")
    }

    /** Loads the application info; without the service there is none to load. */
    fun start() {
        Log.w(TAG, "Cannot load the application info: $NO_SERVICE")
    }

    fun refresh() {
        inboxManager.refresh()
    }

    fun getApplicationContext(): Context =
        context ?: throw IllegalStateException("Notificare is not launched")

    /** Null: the application info comes from the Notificare service. */
    fun getApplicationInfo(): NotificareApplicationInfo? = null

    fun getApplicationName(): String {
        val context = getApplicationContext()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    fun getInboxManager(): NotificareInboxManager = inboxManager

    fun getPassbookManager(): NotificarePassbookManager = passbookManager

    fun getEventLogger(): NotificareEventLogger = eventLogger

    fun getNotificationSequence(): Int = sequence.incrementAndGet()

    fun addNotificareReadyListener(listener: OnNotificareReadyListener) {
        readyListeners.addIfAbsent(listener)
        getApplicationInfo()?.let { listener.onNotificareReady(it) }
    }

    fun removeNotificareReadyListener(listener: OnNotificareReadyListener) {
        readyListeners.remove(listener)
    }

    fun addNotificationReceivedListener(listener: OnNotificationReceivedListener) {
        receivedListeners.addIfAbsent(listener)
    }

    fun removeNotificationReceivedListener(listener: OnNotificationReceivedListener) {
        receivedListeners.remove(listener)
    }

    internal fun notifyNotificationReceived(notification: NotificareNotification) {
        receivedListeners.forEach { it.onNotificationReceived(notification) }
    }

    fun enableNotifications() {
        notificationsEnabled = true
    }

    fun enableLocationUpdates() {
        locationUpdatesEnabled = true
    }

    fun enableBeacons() {
        beaconsEnabled = true
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    fun registerDevice(callback: NotificareCallback<String>) = registerDevice(null, callback)

    fun registerDevice(deviceId: String?, callback: NotificareCallback<String>) =
        callback.onError(NotificareError("Cannot register device ${deviceId.orEmpty()}: $NO_SERVICE"))

    fun updateTimeZoneOffset(callback: NotificareCallback<Boolean>) =
        callback.onError(NotificareError("Cannot update the time zone: $NO_SERVICE"))

    fun updateLocale(callback: NotificareCallback<Boolean>) =
        callback.onError(NotificareError("Cannot update the locale: $NO_SERVICE"))

    fun updateBluetoothEnabled(enabled: Boolean, callback: NotificareCallback<Boolean>) =
        callback.onError(NotificareError("Cannot update bluetooth state: $NO_SERVICE"))

    fun fetchNotification(notificationId: String?, callback: NotificareCallback<NotificareNotification>) =
        callback.onError(NotificareError("Cannot fetch notification $notificationId: $NO_SERVICE"))

    fun uploadFile(notificationId: String?, contentType: String, data: ByteArray, callback: NotificareCallback<String>) =
        callback.onError(NotificareError("Cannot upload a file: $NO_SERVICE"))

    fun createReply(notificationId: String?, label: String?, data: Map<String, Any?>?, callback: NotificareCallback<Boolean>) =
        callback.onError(NotificareError("Cannot send a reply: $NO_SERVICE"))

    fun setSmallIcon(icon: Int) {
        smallIcon = icon
    }

    /** The configured icon, else the app's icon. */
    fun getSmallIcon(): Int = if (smallIcon != 0) smallIcon else getApplicationContext().applicationInfo.icon

    fun setNotificationAccentColor(color: Int) {
        accentColor = color
    }

    fun wantsNotificationAccentColor(): Boolean = accentColor != null

    fun getNotificationAccentColor(): Int = accentColor ?: 0

    fun setAllowOrientationChange(allow: Boolean) {
        allowOrientationChange = allow
    }

    fun getAutoCancel(): Boolean = true

    fun getDefaultChannel(): String = DEFAULT_CHANNEL_ID

    fun getPassbookChannel(): String = PASSBOOK_CHANNEL_ID

    /** Creates the notification channel for Notificare's notifications, named after the app. */
    fun createDefaultChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannelCompat.Builder(DEFAULT_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(getApplicationName())
            .build()
        NotificationManagerCompat.from(getApplicationContext()).createNotificationChannel(channel)
    }

    fun cancelNotification(tag: String?) {
        NotificationManagerCompat.from(getApplicationContext()).cancel(tag, 0)
    }

    /** Lights colour for notifications whose message names none; null: no lights. */
    fun getDefaultLightsColor(): String? = null

    fun getDefaultLightsOn(): Int = 0

    fun getDefaultLightsOff(): Int = 0

    /** Action categories come with the application info, which is never loaded. */
    fun getUseActionCategories(): Boolean = getApplicationInfo() != null

    fun hasActionCategory(category: String?): Boolean =
        getApplicationInfo()?.actionCategories?.containsKey(category) == true

    fun getShowMoreActionsButton(): Boolean = false

    /** Prefix of the string resources that translate action labels; null: labels are used as sent. */
    fun getLocalizedActionLabelPrefix(): String? = null

    /** Base address of the Notificare push API; empty, as there is no service. */
    fun getPushApiBaseUrl(): String = ""

    /** Base address of Notificare's web passes; empty, as there is no service. */
    fun getWebPassBaseUrl(): String = ""

    fun getPassbookLegacyMode(): Boolean = false

    fun isPassbookRelevanceOngoing(): Boolean = false

    fun getPassbookActivity(): Class<out Activity> = re.notifica.ui.PassbookActivity::class.java

    fun getRelevanceNotificationTag(passbook: Passbook): String = "re.notifica.passbook.relevance.${passbook.serial}"

    /** The serial of the pass an intent opens: the last segment of its data address. */
    fun parsePassbookIntent(intent: Intent?): String? = intent?.data?.lastPathSegment

    // endregion

    // region v3 API and shared

    @JvmStatic
    fun configure(context: Context, applicationKey: String, applicationSecret: String) {
        this.context = context.applicationContext
        this.applicationKey = applicationKey
    }

    @JvmStatic
    fun isConfigured(): Boolean = applicationKey != null

    @JvmStatic
    fun launch() {
        launched = true
        Log.i(TAG, "Launched; not ready ($NO_SERVICE)")
    }

    /** Ready once the application is loaded from the service, which never happens here. */
    @JvmStatic
    fun isReady(): Boolean = false

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun getIntentReceiver(): Class<out NotificareIntentReceiver> = intentReceiver

    @JvmStatic
    fun setIntentReceiver(receiver: Class<out NotificareIntentReceiver>) {
        intentReceiver = receiver
    }

    // endregion
}
