// Stand-in support for the Notificare SDK v2 models (re.notifica.model): JSON-backed, parcelled as JSON text.
package re.notifica.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

/** A model read from its Notificare JSON; it travels in parcels as that JSON text. */
abstract class NotificareJsonModel(protected val json: JSONObject) : Parcelable {

    @Throws(JSONException::class)
    open fun toJSONObject(): JSONObject = JSONObject(json.toString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json.toString())
    }

    override fun toString(): String = "${javaClass.simpleName}$json"

    internal companion object {
        inline fun <reified T> creator(crossinline make: (JSONObject) -> T): Parcelable.Creator<T> =
            object : Parcelable.Creator<T> {
                override fun createFromParcel(source: Parcel): T = make(JSONObject(source.readString() ?: "{}"))
                override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
            }

        fun JSONObject.optStringOrNull(name: String): String? = if (has(name) && !isNull(name)) optString(name) else null
    }
}
