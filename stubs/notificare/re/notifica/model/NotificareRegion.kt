// Stand-in for the Notificare SDK v2 region models (re.notifica.model: NotificareRegion, NotificarePoint, NotificareRegionConfig, NotificareInboxConfig, NotificareUserDataField).
package re.notifica.model

import org.json.JSONException
import org.json.JSONObject

/** A geofenced region (beacons belong to one). */
class NotificareRegion(json: JSONObject) : NotificareJsonModel(json) {

    val regionId: String? = json.optStringOrNull("_id")

    val name: String? = json.optStringOrNull("name")

    companion object {
        @JvmField
        val CREATOR = creator(::NotificareRegion)
    }
}

/** A GeoJSON point; its coordinates are [longitude, latitude]. */
class NotificarePoint @Throws(JSONException::class) constructor(json: JSONObject) : NotificareJsonModel(json) {

    val longitude: Double = json.getJSONArray("coordinates").getDouble(0)

    val latitude: Double = json.getJSONArray("coordinates").getDouble(1)

    companion object {
        @JvmField
        val CREATOR = creator(::NotificarePoint)
    }
}

/** The application's region monitoring settings. */
class NotificareRegionConfig(json: JSONObject) : NotificareJsonModel(json) {

    companion object {
        @JvmField
        val CREATOR = creator(::NotificareRegionConfig)
    }
}

/** The application's inbox settings. */
class NotificareInboxConfig(json: JSONObject) : NotificareJsonModel(json) {

    val useInbox: Boolean = json.optBoolean("useInbox", false)

    val autoBadge: Boolean = json.optBoolean("autoBadge", false)

    companion object {
        @JvmField
        val CREATOR = creator(::NotificareInboxConfig)
    }
}

/** A user data field the application defines. */
class NotificareUserDataField(json: JSONObject) : NotificareJsonModel(json) {

    val key: String? = json.optStringOrNull("key")

    val label: String? = json.optStringOrNull("label")

    val type: String? = json.optStringOrNull("type")

    companion object {
        @JvmField
        val CREATOR = creator(::NotificareUserDataField)
    }
}
