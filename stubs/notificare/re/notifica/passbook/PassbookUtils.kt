// Stand-in for the Notificare SDK v2 pass helpers (re.notifica.passbook.PassbookUtils).
package re.notifica.passbook

import android.graphics.Color
import android.view.View
import java.util.Date

object PassbookUtils {

    private val RGB = Regex("""rgba?\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*(?:,\s*[\d.]+\s*)?\)""")

    /** Parses a pass colour: "rgb(r, g, b)" as PassKit writes it, or "#rrggbb". Unreadable: black. */
    @JvmStatic
    fun getPassbookColor(color: String): Int {
        RGB.matchEntire(color.trim())?.let { match ->
            val (r, g, b) = match.destructured
            return Color.rgb(r.toInt().coerceIn(0, 255), g.toInt().coerceIn(0, 255), b.toInt().coerceIn(0, 255))
        }
        return try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }

    @JvmStatic
    fun handleBackgroundColor(pass: Passbook, rootView: View) {
        pass.backgroundColor?.let { rootView.setBackgroundColor(getPassbookColor(it)) }
    }

    /** Voided, or past its expiration date. */
    @JvmStatic
    fun isExpiredPass(pass: Passbook): Boolean = pass.voided || pass.expirationDate?.before(Date()) == true

    /** QR and Aztec codes are square; PDF417 and Code 128 are rectangular. */
    @JvmStatic
    fun isSquareBarcode(pass: Passbook): Boolean = when (pass.barcodes?.firstOrNull()?.format) {
        PassbookBarcode.Format.PKBarcodeFormatQR, PassbookBarcode.Format.PKBarcodeFormatAztec -> true
        else -> false
    }
}
