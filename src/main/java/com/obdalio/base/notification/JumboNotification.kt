/*
 * Builds and posts one notification through a fluent builder. The with methods only record
 * optional values on this instance. show() registers the channel if withChannel made one, then
 * builds the notification, setting only the values that were given, and posts it under
 * notificationId. Any exception on that path goes to Crashlytics and is not rethrown.
 */
package com.obdalio.base.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * channelId names both the channel and the builder's target channel; posting again with the same
 * notificationId replaces the earlier notification.
 */
class JumboNotification(
    private val context: Context,
    private val channelId: String,
    private val notificationId: Int,
) : KoinComponent {

    // #region Properties/Fields

    private var contentText: String? = null
    /**
     * Every field stays null until its with method runs; null means the builder keeps its own
     * default.
     */
    private var title: String? = null
    private var smallIconRes: Int? = null
    private var style: NotificationCompat.Style? = null
    private var pendingIntent: PendingIntent? = null
    private var channel: NotificationChannel? = null
    private var ongoing: Boolean? = null
    private var color: Int? = null

    /**
     * Resolved from Koin when the instance is built, so Koin must already provide
     * FirebaseCrashlytics or construction fails.
     */
    private val crashlytics: FirebaseCrashlytics = get()

    // #endregion

    // #region Methods

    fun withContentIntent(pendingIntent: PendingIntent): JumboNotification {
        this.pendingIntent = pendingIntent
        return this
    }

    fun withTitle(title: String): JumboNotification {
        this.title = title
        return this
    }

    fun withContentText(contentText: String): JumboNotification {
        this.contentText = contentText
        return this
    }

    fun withSmallIcon(smallIconRes: Int): JumboNotification {
        this.smallIconRes = smallIconRes
        return this
    }

    fun withStyle(style: NotificationCompat.Style): JumboNotification {
        this.style = style
        return this
    }

    fun withColor(color: Int): JumboNotification {
        this.color = color
        return this
    }

    /**
     * ongoing can only become true; without this call it stays null and the builder's default
     * applies.
     */
    fun withOngoing() : JumboNotification {
        this.ongoing = true
        return this
    }

    fun withChannel(
        name: String,
        descriptionText: String,
        importance: Int? = null,
    ): JumboNotification {
        // Below API 26 channel stays null, so createChannel does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            this.channel = NotificationChannel(
                channelId,
                name,
                importance ?: NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                description = descriptionText
            }
        }
        return this
    }

    fun show() {
        try {
            // The channel is created before notify because on API 26 and above a notification
            // posted to an unregistered channel is not shown.
            createChannel()
            val notification = buildNotification()
            with(NotificationManagerCompat.from(context)) {
                notify(notificationId, notification)
            }
        } catch (e: Exception) {
            // Failures are only recorded, so the caller gets no sign that nothing was shown.
            crashlytics.recordException(e)
        }
    }

    private fun buildNotification(): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
        // Each set call passes its value to the builder setter only when the value is non-null,
        // and then returns the builder so the chain continues.
        return builder
            .set(title, builder::setContentTitle)
            .set(contentText, builder::setContentText)
            .set(smallIconRes, builder::setSmallIcon)
            .set(style, builder::setStyle)
            .set(pendingIntent, builder::setContentIntent)
            .set(ongoing, builder::setOngoing)
            .set(color, builder::setColor)
            .build()
    }

    /**
     * Runs on every show; creating a channel whose id already exists does not add a second
     * channel.
     */
    private fun createChannel() {
        channel?.apply {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                this,
            )
        }
    }

    /**
     * A helper function that decreases boiler plate by conditional setting property
     */
    private fun <K, T> K.set(param: T?, setFunc: (T) -> K): K {
        // Example: title "Hi" calls setContentTitle("Hi"), while a null title skips the setter;
        // the setter's result is ignored and the receiver is returned.
        param?.let {
            setFunc(it)
        }
        return this
    }

    // #endregion

    companion object {

        /**
         * Separate ids let these two notifications be shown side by side, while reusing one
         * replaces the notification already shown under it.
         */
        const val OrderAlarmNotificationId = 7
        const val AmendOrderNotificationId = 10
    }
}
