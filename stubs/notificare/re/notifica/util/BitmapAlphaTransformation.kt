// Stand-in for the Notificare SDK Glide alpha transformation (re.notifica.util.BitmapAlphaTransformation).
package re.notifica.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Draws the image with [alpha] (0-255) opacity. */
class BitmapAlphaTransformation(private val alpha: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        result.eraseColor(0)
        Canvas(result).drawBitmap(toTransform, 0f, 0f, Paint().apply { alpha = this@BitmapAlphaTransformation.alpha })
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("re.notifica.util.BitmapAlphaTransformation.$alpha".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is BitmapAlphaTransformation && other.alpha == alpha

    override fun hashCode(): Int = ID.hashCode() * 31 + alpha

    private companion object {
        const val ID = "re.notifica.util.BitmapAlphaTransformation"
    }
}
