/*
 * Reads font name, font style, text size and color from a text appearance style once, in the
 * constructor. It then applies them to the paint on both the measure and the draw pass, so text is
 * laid out with the same metrics it is drawn with. When the style gives only one of font name and
 * font style, the other is taken from the app theme's textStyle attribute.
 */
package com.eldevex.jumboclient.modules.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.eldevex.jumboclient.modules.utils.ThemeUtil
import com.eldevex.jumboclient.modules.utils.font.FontUtil
import com.obdalio.libraries.resources.R

/**
* Style like android:textAppearance that additionally allows setting the typeface.
*/
class CustomTextAppearanceSpan(private val context : Context, textAppearanceStyle: Int) : MetricAffectingSpan() {
    private var typeface: String?
    private var style: String?

    private val textSize: Int
    private val textColor: ColorStateList?

    init {
        var a = context.obtainStyledAttributes(textAppearanceStyle, R.styleable.typeface_text)
        typeface = a.getString(R.styleable.typeface_text_fontx)
        style = a.getString(R.styleable.typeface_text_fontStylex)
        textSize = a.getDimensionPixelSize(R.styleable.typeface_text_android_textSize, -1)
        textColor = a.getColorStateList(R.styleable.typeface_text_android_textColor)
        a.recycle()

        // If both are missing, nothing is filled in, and apply keeps the paint's existing
        // typeface.
        if(this.typeface == null && this.style != null) {
            this.typeface = ThemeUtil.getStringAttrFromAppTheme(context,R.attr.textStyle,androidx.core.R.attr.font)
        } else if(this.typeface != null && this.style == null){
            this.style = ThemeUtil.getStringAttrFromAppTheme(context,R.attr.textStyle,androidx.core.R.attr.fontStyle)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        apply(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: TextPaint) {
        paint.flags = paint.flags or Paint.SUBPIXEL_TEXT_FLAG
        if (typeface != null && style != null) {
            val typeface: Typeface = FontUtil.getTypeface(context,typeface!!,style!!)
            paint.typeface = typeface
        }
        // The size defaults to -1 when the style lacks it, so only a positive size replaces the
        // paint's size.
        if (textSize > 0) {
            paint.textSize = textSize.toFloat()
        }
        if (textColor != null) {
            // The color is picked for the paint's drawable state, falling back to 0 when the list
            // has no match.
            paint.color = textColor.getColorForState(paint.drawableState, 0)
        }
    }
}
