// Stand-in for the Notificare SDK v2 pass field (re.notifica.passbook.PassbookField).
package re.notifica.passbook

import org.json.JSONObject

/** One field of a pass (PassKit pass.json field dictionary). */
class PassbookField(json: JSONObject) {

    enum class TextAlignment { PKTextAlignmentLeft, PKTextAlignmentCenter, PKTextAlignmentRight, PKTextAlignmentNatural }

    enum class DataDetectorTypes { PKDataDetectorTypePhoneNumber, PKDataDetectorTypeLink, PKDataDetectorTypeAddress, PKDataDetectorTypeCalendarEvent }

    val key: String? = json.optString("key").takeIf { it.isNotEmpty() }

    val label: String? = if (json.isNull("label")) null else json.optString("label")

    val value: String? = if (json.isNull("value")) null else json.optString("value")

    val attributedValue: String? = if (json.isNull("attributedValue")) null else json.optString("attributedValue")

    val textAlignment: TextAlignment =
        TextAlignment.values().firstOrNull { it.name == json.optString("textAlignment") } ?: TextAlignment.PKTextAlignmentNatural

    /** Null when the pass does not name any (all detectors apply). */
    val dataDetectorTypes: List<DataDetectorTypes>? = json.optJSONArray("dataDetectorTypes")?.let { array ->
        (0 until array.length()).mapNotNull { index -> DataDetectorTypes.values().firstOrNull { it.name == array.optString(index) } }
    }

    /** The value as shown: the attributed value's text when there is one, else the value. */
    val formattedValue: String?
        get() = attributedValue?.replace(Regex("<[^>]*>"), "") ?: value
}
