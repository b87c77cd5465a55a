/*
 * Draws a dot in the primary color on a store floorplan image to mark where a category sits. The
 * floorplan resource is decoded at its native pixel size into a mutable bitmap. The category
 * coordinate is then scaled linearly from the floorplan's min/max bounds into pixel space.
 */
package com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import com.obdalio.libraries.resources.R
import com.obdalio.services.instorebakset.data.StoreFloorplan
import com.obdalio.storage.instorebasket.PlanoCategoryItem

class FloorplanHelper {
    private val circleRadius = 7.5f

    fun getBitmap(resources: Resources, floorplan: StoreFloorplan, category: PlanoCategoryItem): Bitmap {
        val options = BitmapFactory.Options().apply {
            // Turning off density scaling keeps the bitmap at the image's own pixel size, so the
            // mapped coordinates line up with the drawn plan.
            inScaled = false
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }

        val paint = Paint().apply {
            color = ResourcesCompat.getColor(resources, R.color.primary, null)
        }

        // Canvas can only draw on a mutable bitmap, so the decoded image is copied as mutable
        // ARGB_8888.
        val bitmap = Bitmap
            .createBitmap(BitmapFactory.decodeResource(resources, floorplan.floorplan, options))
            .copy(Bitmap.Config.ARGB_8888, true)

        val canvas = Canvas(bitmap)

        canvas.drawCircle(
            calculateX(bitmap.width, floorplan, category),
            calculateY(bitmap.height, floorplan, category),
            circleRadius,
            paint
        )

        return bitmap
    }

    // Maps the category's floorplan x coordinate to a pixel column of the bitmap.
    private fun calculateX(width: Int, floorplan: StoreFloorplan, category: PlanoCategoryItem): Float {
        // Example: width 1000, minX 0, maxX 100, x 25 gives (1000 / 100) * 25 = 250.
        return ((width / (floorplan.maxX - floorplan.minX)) * (category.coordinate.x - floorplan.minX)).toFloat()
    }

    // Maps the floorplan y coordinate to a pixel row; the y axis is flipped since bitmap rows grow downwards.
    private fun calculateY(height: Int, floorplan: StoreFloorplan, category: PlanoCategoryItem): Float {
        // Example: height 800, minY 0, maxY 40, y 10 gives 800 - (800 / 40) * 10 = 600.
        return (height - (height / (floorplan.maxY - floorplan.minY)) * (category.coordinate.y - floorplan.minY)).toFloat()
    }

}
