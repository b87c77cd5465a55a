// Stand-in for the Notificare SDK v2 notification content (re.notifica.model.NotificareContent).
package re.notifica.model

import org.json.JSONObject

/** One content entry of a notification: its [type] (e.g. "re.notifica.content.Image") and [data]. */
class NotificareContent(json: JSONObject) : NotificareJsonModel(json) {

    val type: String? = json.optStringOrNull("type")

    /** A String (text, HTML, URL) or a JSONObject, as sent. */
    val data: Any? = if (json.isNull("data")) null else json.opt("data")

    companion object {
        @JvmField
        val CREATOR = creator(::NotificareContent)
    }
}
