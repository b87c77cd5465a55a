// Stand-in for the Notificare SDK v2 Room type converters (re.notifica.database.converter: DateConverter, JSONObjectConverter).
package re.notifica.database.converter

import org.json.JSONException
import org.json.JSONObject
import java.util.Date

object DateConverter {

    @JvmStatic
    fun toDate(timestamp: Long?): Date? = timestamp?.let(::Date)

    @JvmStatic
    fun toTimestamp(date: Date?): Long? = date?.time
}

object JSONObjectConverter {

    /** Null for null or text that is not a JSON object. */
    @JvmStatic
    fun toJSONObject(text: String?): JSONObject? = text?.let {
        try {
            JSONObject(it)
        } catch (e: JSONException) {
            null
        }
    }

    @JvmStatic
    fun toString(json: JSONObject?): String? = json?.toString()
}
