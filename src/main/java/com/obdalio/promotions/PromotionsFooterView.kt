/*
 * Builds a fixed vertical footer entirely in code: a heading, then three numbered paragraphs, each
 * preceded by a spacer, with all text taken from localized string resources. The init block runs
 * once per instance and calls addSpacer and paragraphView in order, so the children are the title
 * followed by spacer and paragraph pairs. paragraphView places a number beside a body whose
 * optional bold lead-in gets a span before the regular text is appended. blackColor is resolved
 * when the view is constructed and shared by every text view in the paragraphs.
 */
package com.obdalio.promotions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A custom view that displays the footer text for promotions.
 */
class PromotionsFooterView : LinearLayout {

    /**
     * This is declared above the init block on purpose. Property initializers run in textual
     * order, so it is set before init calls paragraphView. Moved below init, it would still read 0
     * while the paragraphs are styled.
     */
    private val blackColor: Int = ContextCompat.getColor(context, com.obdalio.libraries.resources.R.color.black)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Each constructor passes its arguments on to LinearLayout, so the init block runs whichever
     * one is used, including the two-argument form used for XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    init {
        orientation = VERTICAL

        //Header
        val title = TextView(context).apply {
            setTextAppearance(com.obdalio.libraries.resources.R.style.TextAppearance_Kompas_Heading_3_Bold)
            text = context.getString(com.obdalio.libraries.l10n.R.string.promotion_footer_title)
        }
        addView(title)

        // 1
        addSpacer()
        // Only boldText is given here, so the whole body of the first paragraph is bold.
        addView(
            paragraphView(
                number = context.getString(com.obdalio.libraries.l10n.R.string.promotion_footer_top_paragraph_number),
                boldText = context.getString(com.obdalio.libraries.l10n.R.string.promotion_footer_top_paragraph_text)
            )
        )

        // 2
        addSpacer()
        addView(
            paragraphView(
                number = context.getString(com.obdalio.libraries.l10n.R.string.promotion_footer_middle_paragraph_number),
                boldText = context.getString(com.obdalio.libraries.l10n.R.string.promotion_footer_middle_paragraph_bold_text),
                text = context.getString(com.obdalio.libraries.l10n.R.string.promotion_footer_middle_paragraph_regular_text)
            )
        )

        // 3
        addSpacer()
        addView(
            paragraphView(
                number = context.getString(com.obdalio.libraries.l10n.R.string.promotion_footer_bottom_paragraph_number),
                boldText = context.getString(com.obdalio.libraries.l10n.R.string.promotion_footer_bottom_paragraph_bold_text),
                text = context.getString(com.obdalio.libraries.l10n.R.string.promotion_footer_bottom_paragraph_regular_text)
            )
        )
    }

    private fun paragraphView(
        number: String,
        boldText: String? = null,
        text: String? = null
    ): View {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(TextView(context).apply {
                setTextColor(blackColor)
                setTextAppearance(com.obdalio.libraries.resources.R.style.TextAppearance_Kompas_Heading_5)
                this.text = number
            })
            addView(TextView(context).apply {
                setTextColor(blackColor)
                setTextAppearance(com.obdalio.libraries.resources.R.style.TextAppearance_Kompas_Paragraph_Large)
                // No extra spacing is added, and each line's height is multiplied by 1.2.
                setLineSpacing(0F, 1.2F)

                val builder = SpannableStringBuilder()
                boldText?.let {
                    // The start is recorded before appending, so the span covers exactly the bold
                    // text. For example, a bold text of length 5 gives the span 0 to 5.
                    val start = builder.length
                    builder.append(it)
                    // The EXCLUSIVE end stops the span from growing over text appended at its end,
                    // which keeps the regular text added next non-bold.
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                text?.let { builder.append(it) }
                // Both inputs may be null, and the body is then empty. SpannedString keeps an
                // immutable copy of the builder's text and spans.
                this.text = SpannedString(builder)
            })
        }
    }

    private fun addSpacer() {
        // getDimension returns pixels as a float, and toInt truncates it to a whole-pixel spacer
        // height.
        val marginM = context.resources.getDimension(com.obdalio.libraries.resources.R.dimen.margin_m)
        addView(Space(context).apply {
            // LayoutParams resolves to LinearLayout.LayoutParams, giving a zero-width spacer whose
            // only job is vertical gap.
            layoutParams = LayoutParams(0, marginM.toInt())
        })
    }
}
