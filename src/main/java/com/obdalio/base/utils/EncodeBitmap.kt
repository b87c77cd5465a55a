package com.obdalio.base.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws a barcode of the given format as a black-on-white bitmap.
 */
class EncodeBitmap {

    /**
     * Encodes [data] in [format] into a bitmap of (about) [img_width] x [img_height] pixels; the
     * writer may widen it to fit the code. Throws [WriterException] when [data] does not fit the
     * format, e.g. a non-numeric EAN-13.
     */
    @Throws(WriterException::class)
    fun encodeAsBitmap(data: String, format: BarcodeFormat, img_width: Int, img_height: Int): Bitmap {
        // Text outside ISO-8859-1 needs an explicit character set.
        val hints = if (data.any { it.code > 0xFF }) mapOf(EncodeHintType.CHARACTER_SET to "UTF-8") else null
        val matrix = try {
            MultiFormatWriter().encode(data, format, img_width, img_height, hints)
        } catch (e: IllegalArgumentException) {
            throw WriterException(e)
        }
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }
}
