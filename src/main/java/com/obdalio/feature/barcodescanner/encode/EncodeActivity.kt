/*
 * Shows a barcode: the value from the intent extra is printed as text and drawn as a CODE_128
 * bitmap. The bitmap is built in a global-layout listener because the encode view has no size
 * until layout has run. The listener removes itself once the image is set. Callers should build
 * the start intent with newIntent so the extra is present.
 */
package com.obdalio.feature.barcodescanner.encode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.obdalio.base.utils.EncodeBitmap
import com.obdalio.feature.barcodescanner.R

/**
 * An activity which turns a barcode into a bitmap image and displays it in a view.
 */
class EncodeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.encode)

        // May be null when the extra is absent; the text view then stays empty.
        val barcodeNumberText = intent.getStringExtra(BARCODE_CONTENT)
        findViewById<TextView>(R.id.barcode_number)!!.text = barcodeNumberText
        val encodeView = findViewById<View>(R.id.encode_view)!!

        // We need the size of the view in order to create the barcode
        encodeView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    // Integer division runs before the multiplication: a 900×600 view gives a
                    // 600×400 bitmap, and a width of 100 gives 66. A missing extra encodes the
                    // empty string.
                    val bitmap = EncodeBitmap().encodeAsBitmap(barcodeNumberText.orEmpty(), BarcodeFormat.CODE_128, encodeView.width / 3 * 2, encodeView.height / 3 * 2)
                    val imageView = findViewById<ImageView>(R.id.encode_image_view)!!
                    imageView.setImageBitmap(bitmap)
                    // Removal happens only on success, so after a WriterException the listener
                    // stays and tries again on the next layout pass.
                    encodeView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: WriterException) {
                    e.printStackTrace()
                }
            }
        })
    }

    companion object {
        const val BARCODE_CONTENT = "BARCODE_CONTENT"


        fun newIntent(context: Context, barcodeNumber: String): Intent {
            val intent = Intent(context, EncodeActivity::class.java)
            intent.putExtra(BARCODE_CONTENT, barcodeNumber)
            return intent
        }
    }
}
