package com.eldevex.framework.ui.view.fontTypeface;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * A TypefaceTextView that shrinks its text size, down to MIN_SIZE, so that the
 * text fits the available width. The width of the text is computed with
 * measureText, which may differ slightly from the measured width of the view.
 */
public class ShrinkableTextView extends TypefaceTextView {
    /**
     * Compared with Paint.getTextSize, so this is 12 pixels.
     */
    private static final int MIN_SIZE = 12;

    public ShrinkableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ShrinkableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkableTextView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        switch (widthMode) {
        case MeasureSpec.AT_MOST:
        case MeasureSpec.EXACTLY:
            int specWidth = MeasureSpec.getSize(widthMeasureSpec); 
            TextPaint paint = getPaint(); 
            float textSize = paint.getTextSize(); 
            String text = getText().toString(); 
            // Only shrinks; the smaller size stays on the paint, so shorter text later is not
            // enlarged again.
            if (paint.measureText(text) > specWidth && textSize > MIN_SIZE) { 
            	// we shrink the text size to make it fit
                float ratio = paint.measureText(text) / specWidth; 
                textSize = Math.max(textSize / ratio, MIN_SIZE);
                paint.setTextSize(textSize); 
            }
            break;
        // With no width limit the size is left unchanged.
        case MeasureSpec.UNSPECIFIED:
        default:
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Forces onMeasure to run again so the new text is fitted.
        requestLayout();
    }
}
