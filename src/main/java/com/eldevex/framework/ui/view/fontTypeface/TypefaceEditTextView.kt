/*
 * Edit text whose typeface comes from FontUtil, chosen by a font name and style read from the
 * fontx and fontStylex attributes or set in code. Every setFont overload ends in setFont(String?,
 * String?), which stores the name, turns on subpixel text and applies the typeface; assigning
 * fontStyle reapplies it with the stored font. The text is kept covered by one colour span set to
 * the current text colour, refreshed on each text change and on each setEnabled call so the
 * enabled or disabled colour shows.
 */
package com.eldevex.framework.ui.view.fontTypeface

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.obdalio.libraries.resources.R
import com.eldevex.jumboclient.modules.utils.font.FontUtil

open class TypefaceEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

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
        val array = context.obtainStyledAttributes(attrs, R.styleable.typeface_text, defStyleAttr, 0)
        font = array.getString(R.styleable.typeface_text_fontx)
        mFontStyle = array.getString(R.styleable.typeface_text_fontStylex)
        // Recycled after both attributes are read; the array must not be used after this.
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

    /**
     * Calls super first so the current text colour reflects the new enabled state before it is
     * copied into the span.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Reapply the current text colour over the whole text
        val text = getText() ?: return
        text.setSpan(ForegroundColorSpan(getCurrentTextColor()), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun addHTCFix() {
        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // getText can be null here, in which case nothing is coloured; otherwise a span
                // from 0 to the full length takes the current colour, e.g. length 5 gives range 0
                // to 5.
                val text = getText() ?: return
                text.setSpan(ForegroundColorSpan(getCurrentTextColor()), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
    }
}
