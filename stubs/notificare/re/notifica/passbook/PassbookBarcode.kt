// Stand-in for the Notificare SDK v2 pass barcode (re.notifica.passbook.PassbookBarcode).
package re.notifica.passbook

import org.json.JSONObject

/** One barcode of a pass (PassKit barcode dictionary). */
class PassbookBarcode(json: JSONObject) {

    enum class Format { PKBarcodeFormatQR, PKBarcodeFormatPDF417, PKBarcodeFormatAztec, PKBarcodeFormatCode128 }

    val format: Format = Format.values().firstOrNull { it.name == json.optString("format") } ?: Format.PKBarcodeFormatQR

    val message: String = json.optString("message")

    val altText: String? = if (json.isNull("altText")) null else json.optString("altText")

    fun hasAltText(): Boolean = !altText.isNullOrEmpty()
}
