// Stand-in for the Notificare SDK v2 pass (re.notifica.passbook.Passbook).
package re.notifica.passbook

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import re.notifica.util.ISODateFormatter
import java.util.Date

/**
 * A pass as Notificare serves it: its serial, application, barcode and image URLs, with the PassKit
 * pass.json content under "data" (style key boardingPass, coupon, eventTicket, generic or storeCard).
 */
class Passbook(private val json: JSONObject) : Parcelable {

    enum class PassbookType(val key: String) {
        BOARDING_PASS("boardingPass"),
        COUPON("coupon"),
        EVENT_TICKET("eventTicket"),
        GENERIC("generic"),
        STORE_CARD("storeCard")
    }

    enum class TransitType { PKTransitTypeAir, PKTransitTypeBoat, PKTransitTypeBus, PKTransitTypeGeneric, PKTransitTypeTrain }

    private val data: JSONObject = json.optJSONObject("data") ?: JSONObject()

    val serial: String? = json.opt("serial")?.toString()

    val application: String? = json.optString("application").takeIf { it.isNotEmpty() }

    /** The barcode value of the web version of the pass. */
    val barcode: String? = json.optString("barcode").takeIf { it.isNotEmpty() }

    val googlePaySaveLink: String? = json.optString("googlePaySaveLink").takeIf { it.isNotEmpty() }

    val lastUpdated: Date? = date(json.optString("date"))

    val passbookType: PassbookType? = PassbookType.values().firstOrNull { data.has(it.key) }

    private val style: JSONObject = passbookType?.let { data.optJSONObject(it.key) } ?: JSONObject()

    val transitType: TransitType? = TransitType.values().firstOrNull { it.name == style.optString("transitType") }

    val description: String? = data.optString("description").takeIf { it.isNotEmpty() }

    val logoText: String? = data.optString("logoText").takeIf { it.isNotEmpty() }

    val foregroundColor: String? = data.optString("foregroundColor").takeIf { it.isNotEmpty() }

    val backgroundColor: String? = data.optString("backgroundColor").takeIf { it.isNotEmpty() }

    val labelColor: String? = data.optString("labelColor").takeIf { it.isNotEmpty() }

    val expirationDate: Date? = date(data.optString("expirationDate"))

    val voided: Boolean = data.optBoolean("voided", false)

    val icon: String? = image("icon")
    val logo: String? = image("logo")
    val strip: String? = image("strip")
    val thumbnail: String? = image("thumbnail")
    val background: String? = image("background")
    val footer: String? = image("footer")

    val headerFields: List<PassbookField>? = fields("headerFields")
    val primaryFields: List<PassbookField>? = fields("primaryFields")
    val secondaryFields: List<PassbookField>? = fields("secondaryFields")
    val auxiliaryFields: List<PassbookField>? = fields("auxiliaryFields")
    val backFields: List<PassbookField>? = fields("backFields")

    /** Null when the pass has no barcode. */
    val barcodes: List<PassbookBarcode>? =
        (data.optJSONArray("barcodes")?.let { array -> (0 until array.length()).mapNotNull { array.optJSONObject(it) } }
            ?: listOfNotNull(data.optJSONObject("barcode")))
            .map(::PassbookBarcode)
            .takeIf { it.isNotEmpty() }

    private fun image(name: String): String? =
        json.optJSONObject("images")?.optString(name)?.takeIf { it.isNotEmpty() }

    private fun fields(name: String): List<PassbookField>? = style.optJSONArray(name)?.let { array ->
        (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map(::PassbookField)
    }

    private fun date(text: String?): Date? =
        text?.takeIf { it.isNotEmpty() }?.let { runCatching { ISODateFormatter.parse(it) }.getOrNull() }

    fun toJSONObject(): JSONObject = JSONObject(json.toString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json.toString())
    }

    companion object {
        /** The colour of back field labels and values. */
        @JvmField
        val BACKFIELDS_COLOR: Int = Color.DKGRAY

        @JvmField
        val CREATOR: Parcelable.Creator<Passbook> = object : Parcelable.Creator<Passbook> {
            override fun createFromParcel(source: Parcel): Passbook = Passbook(JSONObject(source.readString() ?: "{}"))
            override fun newArray(size: Int): Array<Passbook?> = arrayOfNulls(size)
        }
    }
}
