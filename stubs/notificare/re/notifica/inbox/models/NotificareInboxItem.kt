// Stand-in for the Notificare SDK v3 inbox item (re.notifica.inbox.models.NotificareInboxItem).
package re.notifica.inbox.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import re.notifica.models.NotificareNotification
import java.util.Date

data class NotificareInboxItem(
    val id: String,
    val notification: NotificareNotification,
    val time: Date,
    val opened: Boolean,
    val expires: Date?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(notification.toJson().toString())
        dest.writeLong(time.time)
        dest.writeInt(if (opened) 1 else 0)
        dest.writeLong(expires?.time ?: -1L)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificareInboxItem> = object : Parcelable.Creator<NotificareInboxItem> {
            override fun createFromParcel(source: Parcel): NotificareInboxItem = NotificareInboxItem(
                id = source.readString().orEmpty(),
                notification = NotificareNotification.fromJson(JSONObject(source.readString() ?: "{}")),
                time = Date(source.readLong()),
                opened = source.readInt() == 1,
                expires = source.readLong().takeIf { it >= 0 }?.let(::Date)
            )

            override fun newArray(size: Int): Array<NotificareInboxItem?> = arrayOfNulls(size)
        }
    }
}
