// Stand-in for the Notificare SDK v2 push message (re.notifica.model.NotificareRemoteMessage).
package re.notifica.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * A push message as delivered (the data of a remote message). [sentTime] and [expires] are epoch
 * milliseconds; [expires] 0 means none.
 */
class NotificareRemoteMessage(data: Map<String, String>, val sentTime: Long) : Parcelable {

    private val data: Map<String, String> = data.toMap()

    val id: String? = data["id"]
    val notificationId: String? = data["notification_id"] ?: data["id"]
    val inboxItemId: String? = data["inboxItemId"]
    val alert: String? = data["alert"]
    val alertTitle: String? = data["alertTitle"]
    val alertSubtitle: String? = data["alertSubtitle"]
    val actionCategory: String? = data["action_category"]
    val sound: String? = data["sound"]
    val lightsColor: String? = data["lightsColor"]
    val lightsOn: Int = data["lightsOn"]?.toIntOrNull() ?: 0
    val lightsOff: Int = data["lightsOff"]?.toIntOrNull() ?: 0
    val notificationChannel: String? = data["notificationChannel"]
    val notificationGroup: String? = data["notificationGroup"]
    val visible: Boolean = data["inboxItemVisible"]?.toBoolean() ?: true
    val expires: Long = data["inboxItemExpires"]?.toLongOrNull() ?: 0L
    val isSystem: Boolean = data["system"]?.let { it == "1" || it.toBoolean() } ?: false
    val systemType: String? = data["systemType"]

    /** The message data not covered by the fields above. */
    val extra: Map<String, String>
        get() = data - KNOWN_KEYS

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })
        dest.writeLong(sentTime)
    }

    companion object {
        private val KNOWN_KEYS = setOf(
            "id", "notification_id", "inboxItemId", "alert", "alertTitle", "alertSubtitle", "action_category",
            "sound", "lightsColor", "lightsOn", "lightsOff", "notificationChannel", "notificationGroup",
            "inboxItemVisible", "inboxItemExpires", "system", "systemType"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<NotificareRemoteMessage> = object : Parcelable.Creator<NotificareRemoteMessage> {
            override fun createFromParcel(source: Parcel): NotificareRemoteMessage {
                val bundle = source.readBundle(NotificareRemoteMessage::class.java.classLoader) ?: Bundle()
                val map = bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
                return NotificareRemoteMessage(map, source.readLong())
            }

            override fun newArray(size: Int): Array<NotificareRemoteMessage?> = arrayOfNulls(size)
        }
    }
}
