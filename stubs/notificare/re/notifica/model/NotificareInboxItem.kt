// Stand-in for the Notificare SDK v2 inbox item (re.notifica.model.NotificareInboxItem).
package re.notifica.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/** One notification kept in the device inbox; [status] is true once it has been read. */
class NotificareInboxItem(
    val itemId: String?,
    val notification: NotificareNotification?,
    status: Boolean,
    val timestamp: Date?,
    val visible: Boolean,
    val expires: Date?
) : Parcelable {

    var status: Boolean = status
        internal set

    val isExpired: Boolean
        get() = expires?.before(Date()) == true

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeParcelable(notification, flags)
        dest.writeInt(if (status) 1 else 0)
        dest.writeLong(timestamp?.time ?: -1L)
        dest.writeInt(if (visible) 1 else 0)
        dest.writeLong(expires?.time ?: -1L)
    }

    override fun equals(other: Any?): Boolean = other is NotificareInboxItem && other.itemId == itemId

    override fun hashCode(): Int = itemId.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificareInboxItem> = object : Parcelable.Creator<NotificareInboxItem> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): NotificareInboxItem = NotificareInboxItem(
                source.readString(),
                source.readParcelable(NotificareNotification::class.java.classLoader),
                source.readInt() == 1,
                source.readLong().takeIf { it >= 0 }?.let(::Date),
                source.readInt() == 1,
                source.readLong().takeIf { it >= 0 }?.let(::Date)
            )

            override fun newArray(size: Int): Array<NotificareInboxItem?> = arrayOfNulls(size)
        }
    }
}
