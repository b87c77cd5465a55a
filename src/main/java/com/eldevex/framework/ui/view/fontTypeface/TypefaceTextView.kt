/*
 * Extends the AppCompat text view with a font picked by name and optional style, upper-casing
 * applied when text is set, a hand-drawn strike line and ellipsizing at a chosen line. The
 * constructor reads these from the typeface_text attributes, applies the typeface through
 * FontUtil, then sets the text again so upper-casing also covers text from XML. onDraw may shorten
 * the text, keeping the unshortened text in fullText so a width change can lay it out again, and
 * then draws the strike over the laid-out lines. The stored text colors let setStrike switch
 * between the strike text color and the normal colors.
 */
package com.eldevex.framework.ui.view.fontTypeface

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.obdalio.libraries.resources.R
import java.util.Locale
import com.eldevex.jumboclient.modules.utils.font.FontUtil

/**
 * A helper to render text with a fontTypeface as an attribute typeFace
 *
 *
 * This class will override the typeface if it is assigned in a textAppearance or style.
 *
 *
 * The class will also make the text all CAPS if it is set in the xml or programmatically.
 *
 */
open class TypefaceTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyle: Int = R.attr.textStyle) : AppCompatTextView(
        context, attrs, defStyle) {

    /**
     * Last font name passed to setFont; setFontStyle reuses it when only the style changes.
     */
    var font: String?
        private set
    private var allCaps: Boolean = false
    var strikeColor: Int = 0
        set(color) {
            field = color
            invalidate()
        }
    private var strike: Boolean = false
    private var strikePaint: Paint? = null
    /**
     * Normal text colors that setStrike(false) restores; both setTextColor overrides keep this
     * current.
     */
    private var textColor: ColorStateList

    private var mFontStyle: String? = null

    /**
     * Only setStrike reads this, so a new value shows after the next setStrike call.
     */
    var strikeTextColor: Int = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.typeface_text, defStyle, 0)
        this.allCaps = a.getBoolean(R.styleable.typeface_text_allCaps, false)
        this.font = a.getString(R.styleable.typeface_text_fontx)
        this.mFontStyle = a.getString(R.styleable.typeface_text_fontStylex)
        this.strikeColor = a.getColor(R.styleable.typeface_text_strikeColor, paint.color)
        this.strikeTextColor = a.getColor(R.styleable.typeface_text_strikeTextColor, -1)
        // Captured before setStrike below, because setStrike falls back to these colors.
        this.textColor = textColors
        this.strikeColor = strikeColor
        setStrike(a.getBoolean(R.styleable.typeface_text_strike, false))
        a.recycle()

        setFont(this.font, mFontStyle)
        // Passing the text through the setText override upper-cases text that came from XML when
        // allCaps is set.
        text = text
    }

    fun setFont(@StringRes font: Int) {
        setFont(font, null)
    }

    fun setFont(font: String?) {
        setFont(font, null)
    }

    fun setFont(font: String?, style: String?) {
        this.font = font
        // The typeface comes from the name and the style together, so setFontStyle rebuilds it by
        // calling this with the stored name.
        this.typeface = FontUtil.getTypeface(context, font, style)
    }

    fun setFont(@StringRes font: Int, style: String?) {
        val fontName = context.getString(font)
        setFont(fontName, style)
    }

    fun getFontStyle(): String? {
        return mFontStyle
    }

    fun setFontStyle(mFontStyle: String?) {
        this.mFontStyle = mFontStyle
        setFont(font, mFontStyle)
    }

    private var ellipsizedLine: Int = 0

    // The text before onDraw shortened it, so a change of width lays the whole text out again.
    private var fullText: CharSequence? = null

    fun setEllipsizedLine(line: Int) {
        ellipsizedLine = line
    }

    override fun onDraw(canvas: Canvas) {

        if (ellipsizedLine > 0 && lineCount > ellipsizedLine) {
            val index = layout.getLineEnd(ellipsizedLine - 1)
            if (index > 3) {
                // setText clears fullText through the override, so the text is captured first and
                // put back afterwards. On a later pass fullText already holds the original, which
                // is kept.
                val shown = fullText ?: text
                setText(text.subSequence(0, index - 3).toString() + "...")
                fullText = shown
            }
        }

        super.onDraw(canvas)

        if (strike) {
            drawStrike(canvas)
        }


    }

    /**
     * Draws the strike by walking the words and measuring them, and places each line's segments at
     * the height from getYStrikeCoordinate.
     */
    private fun drawStrike(canvas: Canvas) {

        val textLeft = paddingLeft.toFloat()
        val textRight = (measuredWidth - paddingRight).toFloat()
        var textStart = textLeft
        var textEnd = textLeft
        var indexLine = 0

        val text1 = text.toString()
        if (text1.isEmpty()) return

        //find extra strings and store them in an array
        var strings = text1.replace("\n", " \n").split(" ".toRegex()).toTypedArray()
        val list = strings.indexOfLast { !it.isEmpty() }.let {
            strings.take(it + 1)
        }
        strings = list.toTypedArray()

        // One unbroken word wrapped over several lines: every line but the last is struck across
        // the full width.
        if (strings.size == 1 && lineCount > 1) {
            for (i in 0 until lineCount - 1) {
                if (i >= maxLines) {
                    break
                }
                canvas.drawLine(textLeft, getYStrikeCoordinate(i).toFloat(), textRight, getYStrikeCoordinate(i).toFloat(),
                        getStrikePaint())
            }
            val y = getYStrikeCoordinate(lineCount - 1)
            val end = layout.getLineEnd(lineCount - 1)
            val start = layout.getLineStart(lineCount - 1)
            val str = text.subSequence(start, end).toString()
            var sumLength = textLeft
            // The last line is struck character by character, so the line ends at the measured
            // width of its text.
            for (c in str) {
                val width = paint.measureText(c.toString())
                sumLength += width
                canvas.drawLine(textStart, y.toFloat(), sumLength, y.toFloat(), getStrikePaint())
                textStart = sumLength
            }
            return
        }

        val textWidth = textRight - textLeft
        var y = getYStrikeCoordinate(indexLine)

        var wordsForLine = 0
        var temp = ""
        val bounds = Rect()

        strings.forEach { s ->
            temp += "$s "
            paint.getTextBounds(temp, 0, temp.length, bounds)

            // When the words gathered so far reach the available width, or the token holds a
            // newline, this word belongs to the next line.
            if (Math.abs(bounds.width()) >= textWidth || temp.contains("\n")) {
                // No strike is drawn past the last line that maxLines allows.
                if (indexLine == maxLines - 1) return

                indexLine++
                textStart = textLeft

                if (indexLine >= lineCount) {
                    canvas.drawLine(textLeft, y.toFloat(), textRight, y.toFloat(), getStrikePaint())
                    return
                }

                temp = s.replace("\n", "") + " "
                textEnd = textLeft

                if (wordsForLine == 0) {
                    canvas.drawLine(textLeft, y.toFloat(), textRight, y.toFloat(), getStrikePaint())
                    temp = ""
                    return@forEach
                }
            }

            y = getYStrikeCoordinate(indexLine)
            // textEnd tracks the x position. The segment covers only the word, and the space width
            // is added afterwards, so gaps between words stay unstruck.
            textEnd += paint.measureText(s)
            canvas.drawLine(textStart, y.toFloat(), textEnd, y.toFloat(), getStrikePaint())
            textStart = textEnd
            textEnd += paint.measureText(" ")
            wordsForLine++
        }
    }

    private fun getYStrikeCoordinate(index: Int): Int {
        val textBounds = Rect()
        getLineBounds(index, textBounds)
        // The strike sits half the text size above the bottom of the line's bounds. For example, a
        // bottom of 60 with a text size of 32 gives 44.
        return (textBounds.bottom - textSize / 2).toInt()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width changes restore the full text; onDraw can then shorten it again for the new
        // layout.
        if (w != oldw) fullText?.let { setText(it) }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // New text replaces any shortened one.
        fullText = null
        var tempText = text
        if (allCaps && text != null) {
            // Upper-casing uses the device's default locale.
            val uc = text.toString().uppercase(Locale.getDefault())
            tempText = uc
        }
        super.setText(tempText, type)
    }

    override fun isAllCaps(): Boolean {
        return allCaps
    }

    /**
     * Controls whether text passed to setText is shown in upper case, such as 'HELLO WORLD'.
     */
    override fun setAllCaps(allCaps: Boolean) {
        this.allCaps = allCaps
    }

    fun isStrike(): Boolean {
        return strike
    }

    fun setStrike(strike: Boolean) {
        this.strike = strike
        // -1 is the "no strike text color" default read from the attributes
        if (strike && strikeTextColor != -1) {
            // This calls super so that textColor keeps the normal colors for the else branch.
            super.setTextColor(strikeTextColor)
        } else {
            super.setTextColor(this.textColor)
        }

        invalidate()
    }

    /**
     * Creates the paint once with a 1dp stroke, and sets its color on every call so a new
     * strikeColor shows at the next draw.
     */
    private fun getStrikePaint(): Paint {
        if (strikePaint == null) {
            strikePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
            strikePaint?.strokeWidth = strokeWidth
        }
        strikePaint?.color = strikeColor

        return requireNotNull(strikePaint)
    }

    /**
     * A negative value is treated as no limit (Int.MAX_VALUE), which keeps the line checks in
     * drawStrike simple.
     */
    private var maxLines = getMaxLines().takeIf { it >= 0 } ?: Int.MAX_VALUE

    override fun setMaxLines(maxlines: Int) {
        maxLines = maxlines
        // A limit of 1 also switches the view to single-line mode.
        if (maxlines == 1) {
            setSingleLine()
        }
        super.setMaxLines(maxlines)
    }

    @JvmOverloads
    fun setIconColor(color: Int = currentTextColor) {
        this.compoundDrawables.forEach {
            // MULTIPLY tints each compound drawable with the color, by default the current text
            // color. Empty drawable slots are skipped.
            it?.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        }
    }

    override fun setTextColor(color: Int) {
        // A single empty state set matches every state, so the one color applies in all states.
        this.textColor = ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
        super.setTextColor(this.textColor)
    }

    override fun setTextColor(colors: ColorStateList) {
        this.textColor = colors
        super.setTextColor(colors)
    }

}
