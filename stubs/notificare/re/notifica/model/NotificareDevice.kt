// Stand-in for the Notificare SDK v2 device (re.notifica.model.NotificareDevice).
package re.notifica.model

import org.json.JSONObject

/** The device as registered with Notificare. */
class NotificareDevice(json: JSONObject) : NotificareJsonModel(json) {

    val deviceId: String? = json.optStringOrNull("deviceID")

    val userId: String? = json.optStringOrNull("userID")

    val userName: String? = json.optStringOrNull("userName")

    companion object {
        @JvmField
        val CREATOR = creator(::NotificareDevice)
    }
}
