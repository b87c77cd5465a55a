// Stand-in for the Notificare SDK v3 notification model (re.notifica.models.NotificareNotification).
package re.notifica.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/** A notification: its texts, content entries (e.g. HTML, images), actions and extra data. */
data class NotificareNotification(
    val id: String,
    val partial: Boolean,
    val type: String,
    val time: Date,
    val title: String?,
    val subtitle: String?,
    val message: String,
    val content: List<Content>,
    val actions: List<Action>,
    val extra: Map<String, Any>
) : Parcelable {

    /** [data] is a String (text, HTML, URL) or a JSON value, as sent. */
    data class Content(val type: String, val data: Any)

    data class Action(val type: String, val label: String, val target: String?)

    fun toJson(): JSONObject = JSONObject().apply {
        put("id", id)
        put("partial", partial)
        put("type", type)
        put("time", time.time)
        put("title", title)
        put("subtitle", subtitle)
        put("message", message)
        put("content", JSONArray().apply { content.forEach { put(JSONObject().put("type", it.type).put("data", it.data)) } })
        put("actions", JSONArray().apply {
            actions.forEach { put(JSONObject().put("type", it.type).put("label", it.label).put("target", it.target)) }
        })
        put("extra", JSONObject(extra))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJson().toString())
    }

    companion object {
        fun fromJson(json: JSONObject): NotificareNotification = NotificareNotification(
            id = json.getString("id"),
            partial = json.optBoolean("partial"),
            type = json.optString("type"),
            time = Date(json.optLong("time")),
            title = if (json.isNull("title")) null else json.optString("title"),
            subtitle = if (json.isNull("subtitle")) null else json.optString("subtitle"),
            message = json.optString("message"),
            content = json.optJSONArray("content").objects().map { Content(it.optString("type"), it.opt("data") ?: "") },
            actions = json.optJSONArray("actions").objects().map {
                Action(it.optString("type"), it.optString("label"), if (it.isNull("target")) null else it.optString("target"))
            },
            extra = json.optJSONObject("extra")?.let { extra -> extra.keys().asSequence().associateWith { extra.get(it) } }.orEmpty()
        )

        private fun JSONArray?.objects(): List<JSONObject> =
            if (this == null) emptyList() else (0 until length()).mapNotNull { optJSONObject(it) }

        @JvmField
        val CREATOR: Parcelable.Creator<NotificareNotification> = object : Parcelable.Creator<NotificareNotification> {
            override fun createFromParcel(source: Parcel): NotificareNotification =
                fromJson(JSONObject(source.readString() ?: "{}"))

            override fun newArray(size: Int): Array<NotificareNotification?> = arrayOfNulls(size)
        }
    }
}
