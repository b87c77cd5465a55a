/*
 * Shows a high-importance notification when the order alarm fires, using the user name carried in
 * the broadcast intent, and then asks OrderAlarmScheduler to set the next weekly alarm. Tapping
 * the notification opens MainActivity through an immutable PendingIntent.
 */
package com.obdalio.notification.orderalarm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.obdalio.base.notification.JumboNotification
import com.obdalio.libraries.l10n.R
import com.obdalio.startup.MainActivity

class OrderAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        // Without the user extra, no notification is shown and onAlarmChanged is not reached, so
        // the next alarm is not rescheduled from here.
        val userName = intent.extras?.getString(USER_EXTRA) ?: return
        // The same formatted text fills both the content text and the BigTextStyle, so the
        // collapsed and expanded views read the same.
        JumboNotification(context, "bestelwekker", 7)
            .withChannel(
                context.getString(R.string.order_alarm_channel_name),
                context.getString(R.string.order_alarm_channel_desc),
                NotificationManager.IMPORTANCE_HIGH
            )
            .withContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            .withTitle(context.getString(R.string.order_alarm_notification_title))
            .withContentText(context.getString(R.string.order_alarm_notification_text, userName))
            .withSmallIcon(com.obdalio.libraries.resources.R.drawable.icon_pushnotification)
            .withStyle(
                NotificationCompat.BigTextStyle().bigText(
                    context.getString(
                        R.string.order_alarm_notification_text,
                        userName
                    )
                )
            )
            .show()

        // setup the next alarm if needed,
        // i.e,. if the alarm is set for the next week
        OrderAlarmScheduler.onAlarmChanged()
    }

    companion object {
        /**
         * Key under which OrderAlarmScheduler stores the account's first name in the alarm intent.
         */
        const val USER_EXTRA = "user"
    }
}
