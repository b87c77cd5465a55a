/*
 * Turns an HTML string into styled text by parsing it with a custom image getter and tag handler,
 * then rewriting the resulting spans. Every URLSpan is replaced by a CafURLSpan with the same URL,
 * range and flags. Bold and italic StyleSpans become custom typeface spans using the app's base
 * font. Every other StyleSpan is removed.
 */
package com.eldevex.jumboclient.application.util.html

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import com.eldevex.jumboclient.application.ui.component.CafURLSpan
import com.eldevex.jumboclient.modules.ui.view.CustomTypefaceStyleSpan
import com.obdalio.legacy_uicomponent.R
import kotlin.jvm.JvmStatic

object HtmlUtil {
    @JvmStatic
    fun getCustomSpannableFromHtml(ctx: Context, htmlBody: String): Spannable {
        // Legacy mode separates block elements with blank lines.
        val spanned: Spanned = HtmlCompat.fromHtml(
            htmlBody, HtmlCompat.FROM_HTML_MODE_LEGACY,
            CustomImageGetter(ctx), CustomHtmlTagHandler()
        )
        return convertSpan(ctx, spanned)
    }

    /**
     * When the input is already Spannable it is changed in place, so the caller's object is
     * modified too.
     */
    fun convertSpan(ctx: Context, spanned: Spanned): Spannable {
        var spannableStrBuilder: Spannable
        spannableStrBuilder = if (spanned is Spannable) {
            spanned
        } else {
            SpannableStringBuilder(spanned)
        }
        // The spans are collected once before the loop, so replacements added inside the loop are
        // not visited again.
        val urlSpans = spannableStrBuilder.getSpans(
            0, spannableStrBuilder.length, URLSpan::class.java
        )
        run {
            for (span in urlSpans) {
                val cafURLSpan = CafURLSpan(span.url)
                if (cafURLSpan !== span) {
                    // Range and flags are read before removal, because a span that has been
                    // removed no longer reports a start or end.
                    val spanStart = spannableStrBuilder.getSpanStart(span)
                    val spanEnd = spannableStrBuilder.getSpanEnd(span)
                    val spanFlag = spannableStrBuilder.getSpanFlags(span)
                    spannableStrBuilder.removeSpan(span)
                    spannableStrBuilder.setSpan(cafURLSpan, spanStart, spanEnd, spanFlag)
                }
            }
        }
        val styleSpans = spannableStrBuilder.getSpans(
            0, spannableStrBuilder.length, StyleSpan::class.java
        )
        for (span in styleSpans) {
            var typefaceSpan: CustomTypefaceStyleSpan? = null
            // A combined bold-italic style (Typeface.BOLD_ITALIC) matches neither branch. By
            // contrast, "<b><i>x</i></b>" yields two separate spans, one BOLD and one ITALIC, and
            // each is replaced.
            when (span.style) {
                Typeface.BOLD -> typefaceSpan = CustomTypefaceStyleSpan(
                    ctx,
                    R.string.base_font,
                    R.string.font_style_bold
                )

                Typeface.ITALIC -> typefaceSpan = CustomTypefaceStyleSpan(
                    ctx,
                    R.string.base_font,
                    R.string.font_style_italic
                )

            }

            if (null == typefaceSpan) {
                // Unmatched style spans are dropped, so that text loses its styling.
                spannableStrBuilder.removeSpan(span)
            } else if (typefaceSpan !== span) {
                val spanStart = spannableStrBuilder.getSpanStart(span)
                val spanEnd = spannableStrBuilder.getSpanEnd(span)
                val spanFlag = spannableStrBuilder.getSpanFlags(span)
                spannableStrBuilder.removeSpan(span)
                spannableStrBuilder.setSpan(typefaceSpan, spanStart, spanEnd, spanFlag)
            }
        }
        return spannableStrBuilder
    }
}
