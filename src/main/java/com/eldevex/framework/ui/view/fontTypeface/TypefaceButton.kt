package com.eldevex.framework.ui.view.fontTypeface

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import com.obdalio.libraries.resources.R
import com.eldevex.jumboclient.modules.utils.font.FontUtil

/**
 * A button rendering its text with the font given by the fontx/fontStylex attributes, like
 * [TypefaceTextView]; this overrides a typeface assigned in a textAppearance or style.
 */
open class TypefaceButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle) :
        AppCompatButton(context, attrs, defStyleAttr) {

    var font: String?
        private set
    private var mFontStyle: String?

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.typeface_text, defStyleAttr, 0)
        font = a.getString(R.styleable.typeface_text_fontx)
        mFontStyle = a.getString(R.styleable.typeface_text_fontStylex)
        // Only an explicit allCaps attribute changes the caps set by the button style.
        if (a.hasValue(R.styleable.typeface_text_allCaps)) {
            isAllCaps = a.getBoolean(R.styleable.typeface_text_allCaps, false)
        }
        a.recycle()

        setFont(font, mFontStyle)
    }

    fun setFont(@StringRes font: Int) {
        setFont(font, null)
    }

    fun setFont(font: String?) {
        setFont(font, null)
    }

    fun setFont(font: String?, style: String?) {
        this.font = font
        this.typeface = FontUtil.getTypeface(context, font, style)
    }

    fun setFont(@StringRes font: Int, style: String?) {
        setFont(context.getString(font), style)
    }

    fun getFontStyle(): String? {
        return mFontStyle
    }

    fun setFontStyle(fontStyle: String?) {
        mFontStyle = fontStyle
        setFont(font, fontStyle)
    }
}
