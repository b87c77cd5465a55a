// Stand-in for the Notificare SDK v2 notification (re.notifica.model.NotificareNotification).
package re.notifica.model

import org.json.JSONException
import org.json.JSONObject
import re.notifica.util.ISODateFormatter
import java.util.Date

class NotificareNotification @Throws(JSONException::class) constructor(json: JSONObject) : NotificareJsonModel(json) {

    val notificationId: String? = json.optStringOrNull("_id")

    val type: String = json.optString("type", TYPE_NONE)

    val time: Date? = json.optStringOrNull("time")?.let { runCatching { ISODateFormatter.parse(it) }.getOrNull() }

    val title: String? = json.optStringOrNull("title")

    val subtitle: String? = json.optStringOrNull("subtitle")

    val message: String? = json.optStringOrNull("message")

    /** A partial notification carries no content or actions yet; the full one must be fetched. */
    val isPartial: Boolean = json.optBoolean("partial", false)

    val content: ArrayList<NotificareContent> = ArrayList<NotificareContent>().apply {
        json.optJSONArray("content")?.let { array ->
            for (index in 0 until array.length()) array.optJSONObject(index)?.let { add(NotificareContent(it)) }
        }
    }

    val actions: ArrayList<NotificareAction> = ArrayList<NotificareAction>().apply {
        json.optJSONArray("actions")?.let { array ->
            for (index in 0 until array.length()) array.optJSONObject(index)?.let { add(NotificareAction(it)) }
        }
    }

    companion object {
        const val TYPE_NONE = "re.notifica.notification.None"
        const val TYPE_ALERT = "re.notifica.notification.Alert"

        @JvmField
        val CREATOR = creator(::NotificareNotification)
    }
}
