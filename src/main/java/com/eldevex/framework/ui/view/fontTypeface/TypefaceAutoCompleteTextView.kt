/*
 * Autocomplete text field whose typeface comes from FontUtil, chosen by a font name and style read
 * from the fontx and fontStylex attributes or set later in code. Every setFont overload ends in
 * setFont(String?, String?), which stores the name, turns on subpixel text and applies the
 * typeface; assigning fontStyle reapplies it with the stored font. A text watcher keeps the whole
 * text coloured with the default text colour, and releasing Back before the keyboard handles it
 * clears focus.
 */
package com.eldevex.framework.ui.view.fontTypeface

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.obdalio.libraries.resources.R
import com.eldevex.jumboclient.modules.utils.font.FontUtil

class TypefaceAutoCompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle) : AppCompatAutoCompleteTextView(context, attrs, defStyle) {

    var font: String?
        private set
    /**
     * Backing value for fontStyle; init writes it directly, so the typeface is applied once by the
     * explicit setFont call.
     */
    private var mFontStyle: String?
    var fontStyle: String?
        get() = mFontStyle
        set(fontStyle) {
            mFontStyle = fontStyle
            setFont(font, fontStyle)
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.typeface_text, defStyle, 0)
        font = array.getString(R.styleable.typeface_text_fontx)
        mFontStyle = array.getString(R.styleable.typeface_text_fontStylex)
        // The array is recycled only after both values are read; it must not be touched
        // afterwards.
        array.recycle()
        setFont(font, mFontStyle)

        addHTCFix()
    }

    /**
     * The int is a string resource id holding the font name; the style is cleared to null.
     */
    fun setFont(font: Int) {
        setFont(font, null)
    }

    fun setFont(font: String?, style: String?) {
        this.font = font
        setPaintFlags(getPaintFlags() or Paint.SUBPIXEL_TEXT_FLAG)
        setTypeface(FontUtil.getTypeface(getContext(), font, style))
    }

    fun setFont(font: Int, style: String?) {
        setFont(getContext().getString(font), style)
    }

    /**
     * super.setInputType can replace the typeface, for example for password types, so the current
     * one is saved and restored to keep the custom font.
     */
    override fun setInputType(type: Int) {
        val typeface = super.getTypeface()

        super.setInputType(type)
        super.setTypeface(typeface)
    }

    private fun addHTCFix() {
        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // On each change one span covers 0 to the new length with the default colour of
                // the colour list, so the whole text shows that colour.
                getText().setSpan(ForegroundColorSpan(getTextColors().getDefaultColor()), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_UP clears focus, so one press acts once; the event still goes to super for
        // normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
