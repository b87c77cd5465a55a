/*
 * Encodes card numbers as EAN-13 bitmaps through EncodeBitmap at 300 by 100 and checks the results
 * by sampling pixels. bars() turns the middle row into a string, so two numbers can be compared
 * bar for bar.
 */
package com.obdalio.base.utils

import android.app.Application
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Extras card number drawn as an EAN-13 barcode (JumboExtrasScreen / JumboExtrasPasFragment). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncodeBitmapTest {

    private fun draw(code: String) = EncodeBitmap().encodeAsBitmap(code, BarcodeFormat.EAN_13, 300, 100)

    /** The bars as 0/1 along the middle row, one entry per module-wide run start. */
    private fun bars(code: String): String {
        val bitmap = draw(code)
        // Each pixel column gives one character: 1 for black and 0 for any other colour.
        return (0 until bitmap.width).joinToString("") { if (bitmap.getPixel(it, bitmap.height / 2) == Color.BLACK) "1" else "0" }
    }

    @Test
    fun `a 13-digit card number with a valid check digit is drawn black on white at the asked size`() {
        val bitmap = draw("2620123456782")
        // The width may exceed the requested 300, but the height must equal the requested 100.
        assertTrue(bitmap.width >= 300)
        assertEquals(100, bitmap.height)
        val row = (0 until bitmap.width).map { bitmap.getPixel(it, 50) }
        assertTrue(Color.BLACK in row && Color.WHITE in row)
        assertTrue(row.all { it == Color.BLACK || it == Color.WHITE })
    }

    @Test
    fun `12 digits get their check digit added, so they draw the same bars as the full number`() {
        // The check digit of 262012345678 is 2: odd positions give 2+2+1+3+5+7=20, even positions
        // give (6+0+2+4+6+8)×3=78, the total is 98, and 10−8=2. The same sum for 262012345679
        // gives 9, so 2620123456799 is also valid but draws different bars.
        assertEquals(bars("2620123456782"), bars("262012345678"))
        assertTrue(bars("2620123456782") != bars("2620123456799"))
    }

    @Test
    fun `a number that is no EAN-13 is refused with a WriterException`() {
        // By the sum above, the valid last digit here is 2, so 3 is refused. The other cases are a
        // letter, too few digits and an empty string.
        assertThrows(WriterException::class.java) { draw("2620123456783") }
        assertThrows(WriterException::class.java) { draw("26201234567A2") }
        assertThrows(WriterException::class.java) { draw("12345") }
        assertThrows(WriterException::class.java) { draw("") }
    }
}
