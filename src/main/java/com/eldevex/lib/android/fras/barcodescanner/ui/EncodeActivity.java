package com.eldevex.lib.android.fras.barcodescanner.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.eldevex.lib.android.fras.barcodescanner.R;
import com.obdalio.base.utils.EncodeBitmap;

/**
 * Class <EncodeActivity> displays a corresponding barcode as CODE_128 type.
 *
 */
public final class EncodeActivity extends Activity{

    /**
     * Intent extra key of the barcode content.
     */
    public static final String BARCODE_CONTENT = "BARCODE_CONTENT";

    /*
     * Gets the bar code number and displays it.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Null if the intent was not built with getStartIntent or lacks the extra.
        final String barcode_data = intent.getStringExtra(BARCODE_CONTENT);
        setContentView(R.layout.encode);
        TextView number_text = (TextView) findViewById(R.id.barcode_number);
        number_text.setText(barcode_data);

        final View encodeView = findViewById(R.id.encode_view);
        // Before the first layout the view is 0 by 0; waiting for a layout pass gives real sizes
        // for the bitmap.
        encodeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    ImageView iv =(ImageView)findViewById(R.id.encode_image_view);
                    EncodeBitmap encoder = new EncodeBitmap();
                    // The bitmap is two thirds of the view each way, integer math first: a 900 by
                    // 600 view gives 600 by 400, and a width of 100 gives 66.
                    Bitmap bitmap = encoder.encodeAsBitmap(barcode_data, BarcodeFormat.CODE_128,(encodeView.getWidth()/3*2),(encodeView.getHeight()/3*2));
                    iv.setImageBitmap(bitmap);
                    // Removed only after success, so a WriterException lets the next layout pass
                    // try again.
                    encodeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the intent to start the activity.
     * @param context  The context.
     * @param barcodeNumber  The bar code number string as intent's content.
     * @return the intent to start this activity
     */
    public static Intent getStartIntent(final Context context, final String barcodeNumber) {
        // Use this to start the activity so the extra key matches what onCreate reads.
        Intent intent = new Intent(context, EncodeActivity.class);
        intent.putExtra(BARCODE_CONTENT, barcodeNumber);
        return intent;
    }

}
