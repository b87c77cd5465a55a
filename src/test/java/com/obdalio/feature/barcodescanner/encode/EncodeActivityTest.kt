/*
 * Starts EncodeActivity through its own newIntent with an order id, then checks that the id is the
 * screen's only text and that the image view later receives a bitmap that fills most of the encode
 * view's width.
 */
package com.obdalio.feature.barcodescanner.encode

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.obdalio.feature.barcodescanner.R
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Show a barcode: the pick-up screen the order details open shows the order id as text and as a barcode. */
class EncodeActivityTest : BackendTest() {

    @Test
    fun `the order id is shown as text and drawn as a barcode`() {
        val activity = Robolectric.buildActivity(EncodeActivity::class.java,
            EncodeActivity.newIntent(RuntimeEnvironment.getApplication(), "ORD-4711")).setup().visible().get()
        assertEquals(listOf("ORD-4711"), Screen.texts(activity))
        val image = activity.findViewById<ImageView>(R.id.encode_image_view)!!
        // The bitmap is set some time after the screen shows, so the test waits with the limit
        // 5_000 passed to Screen.waitUntil before it reads the drawable.
        assertTrue(Screen.waitUntil(5_000) { image.drawable != null })
        val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
        val view = activity.findViewById<android.view.View>(R.id.encode_view)!!
        // The integer division comes first: a view 1080 wide needs a bitmap at least 1080 / 3 * 2
        // = 720 wide.
        assertTrue("${bitmap.width} for a view of ${view.width}", bitmap.width >= view.width / 3 * 2)
    }
}
