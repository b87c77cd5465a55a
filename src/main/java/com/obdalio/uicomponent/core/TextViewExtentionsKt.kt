/*
 * Data-binding adapters and extension helpers that style a TextView: gravity, the strike-through
 * and underline paint flags, fonts, background, layout height and HTML text. HTML input takes one
 * of two paths through HtmlCompat. In one path, styled text is turned into HTML so that escaped
 * arguments can be filled in with String.format, and the result is then parsed back. In the other
 * path, the HTML is parsed once and its spans are rewritten afterwards. Each helper writes
 * directly to the view, and the prefix helper builds on whatever text the view holds when it runs.
 */
@file:JvmName("TextViewExtentionsKt")

package com.obdalio.uicomponent.core

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

import com.obdalio.base.core.Text
import com.obdalio.base.extensions.htmlEscaped
import com.obdalio.base.extensions.orEmpty
import com.obdalio.base.extensions.parseStringToHtml
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.spans.CompatTypefaceSpan
import com.obdalio.uicomponent.spans.ImprovedBulletSpan

@BindingAdapter("centered")
fun TextView.center(centered: Boolean) {
    gravity = if (centered) Gravity.CENTER else Gravity.NO_GRAVITY
}

@BindingAdapter("strikeThrough")
fun TextView.setStrikeThrough(drawStrike: Boolean?) {
    // A null value counts as false. Only the strike-through bit is set or cleared, so any other
    // paint flags are kept.
    paintFlags =
        if (drawStrike == true) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

@BindingAdapter("optionalResourceId")
fun TextView.setOptionalResourceId(@StringRes resourceId: Int?) {
    // A null or 0 ID leaves the current text unchanged.
    if (resourceId != null && resourceId != 0) {
        text = resources.getText(resourceId)
    }
}

/**
 * Because requireAll is false, attributes that are not bound get default values; a missing
 * resource ID arrives as 0 and clears the text.
 */
@BindingAdapter(value = ["htmlTextResId", "htmlArg1", "htmlArg2"], requireAll = false)
fun TextView.setTextFromHtml(@StringRes htmlTextResId: Int, htmlArg1: String?, htmlArg2: String?) {
    text = if (htmlTextResId == 0) {
        ""
    } else {
        // Serialising the resource's styled text to HTML keeps its markup as tags, so format
        // placeholders are filled with escaped arguments before the string is parsed back into
        // spans. The trimEnd call drops trailing whitespace left after the last paragraph.
        HtmlCompat.toHtml(SpannableString(context.getText(htmlTextResId)), HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
            .format(*htmlEscaped(arrayOf(htmlArg1, htmlArg2)))
            .let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            .trimEnd()
    }
}

fun TextView.setTextFromHtml(text: String?, htmlArg1: String?, htmlArg2: String?) {
    // This is the same pipeline as above, but for a raw string; a null string clears the text.
    this.text = if (text == null) {
        ""
    } else {
        HtmlCompat.toHtml(SpannableString(text), HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
            .format(*htmlEscaped(arrayOf(htmlArg1, htmlArg2)))
            .let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            .trimEnd()
    }
}

@BindingAdapter("htmlText")
fun TextView.setTextFromHtml(input: Any?) {
    // Each accepted type is turned into a CharSequence. A Text whose value is null, or an input of
    // any other type, returns early and leaves the text unchanged.
    val convertedString = when (input) {
        is String -> {
            HtmlCompat.fromHtml(input, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        is Int -> {
            Text.of(input).getValue(resources).orEmpty()
        }

        is Text -> {
            input.getValue(resources)?.parseStringToHtml() ?: return
        }

        else -> return
    }

    val text = SpannableString(convertedString)
    // Replace the default bullets with indented ones
    text.getSpans(0, text.length, BulletSpan::class.java).forEach {
        val improvedBulletSpan = ImprovedBulletSpan(dip(3), dip(8))
        if (improvedBulletSpan != it) {
            // The old span's range and flags are captured before it is removed, so the replacement
            // covers exactly the same characters.
            val start = text.getSpanStart(it)
            val end = text.getSpanEnd(it)
            val flags = text.getSpanFlags(it)
            text.removeSpan(it)
            text.setSpan(improvedBulletSpan, start, end, flags)
        }
    }
    // LinkMovementMethod is what routes taps to clickable spans. It is only ever set here and
    // never cleared.
    val hasClickableSpans = text.getSpans(0, text.length, ClickableSpan::class.java).isNotEmpty()
    if (hasClickableSpans) {
        movementMethod = LinkMovementMethod.getInstance()
    }
    // CharSequence.trim returns a subsequence of the spanned text rather than a plain String.
    this.text = text.trim()
}

@BindingAdapter("headerHtmlText")
fun TextView.setHeaderTextFromHtml(input: Any?) {
    val convertedString = when (input) {
        is String -> {
            HtmlCompat.fromHtml(input, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        is Int -> {
            Text.of(input).getValue(resources).orEmpty()
        }

        is Text -> {
            // Unlike htmlText, a Text value is used as it is and is not parsed as HTML.
            input.getValue(resources) ?: return
        }

        else -> return
    }
    // Either font may come back null; in that case the matching StyleSpan is kept.
    val blackFont = ResourcesCompat.getFont(context, R.font.jumbothesans_black)
    val italicFont = ResourcesCompat.getFont(context, R.font.jumbothesans_blackitalic)
    val text = SpannableString(convertedString)
    // URL spans are removed, so header text has no links.
    text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
        text.removeSpan(span)
    }
    // Bold and bold-italic styles are rendered with the black header fonts
    text.getSpans(0, text.length, StyleSpan::class.java).forEach {
        val customSpan = when {
            // For example, a <b> tag parses to StyleSpan(BOLD) and is swapped for the black font,
            // while a span that is only italic falls through unchanged.
            it.style == Typeface.BOLD && blackFont != null -> CompatTypefaceSpan(blackFont)
            it.style == Typeface.BOLD_ITALIC && italicFont != null -> CompatTypefaceSpan(italicFont)
            else -> it
        }
        if (customSpan != it) {
            val start = text.getSpanStart(it)
            val end = text.getSpanEnd(it)
            val flags = text.getSpanFlags(it)
            text.removeSpan(it)
            text.setSpan(customSpan, start, end, flags)
        }
    }
    this.text = text.trim()
}

@BindingAdapter(value = ["text"])
fun TextView.setText(theText: Text?) {
    // A null Text, or a value that resolves to null, keeps the existing text.
    theText?.also {
        it.getValue(resources)?.also { value ->
            text = value
        }
    }
}

@BindingAdapter(value = ["android:background"])
fun TextView.setBackground(@DrawableRes resourceId: Int) {
    // An ID of 0 goes to setBackgroundResource, which removes the background. Any other ID is
    // loaded with no theme.
    if (resourceId == 0) {
        setBackgroundResource(resourceId)
    } else {
        background = ResourcesCompat.getDrawable(resources, resourceId, null)
    }
}

@BindingAdapter(value = ["setBold"])
fun TextView.setTypefaceBold(setBold: Boolean) {
    typeface = if (setBold) {
        ResourcesCompat.getFont(context, R.font.jumbothesans_bold)
    } else {
        ResourcesCompat.getFont(context, R.font.jumbothesans)
    }
}

fun TextView.setTypefaceBold() {
    typeface = ResourcesCompat.getFont(context, R.font.jumbothesans_bold)
}

fun TextView.setTypefaceRegular() {
    // This uses a different font resource from the one setTypefaceBold(false) uses.
    typeface = ResourcesCompat.getFont(context, R.font.jumbothesans_regular)
}

@BindingAdapter("kalamPrefix")
fun TextView.setPrefixInKalamBold(prefix: String?) {
    prefix ?: return
    // For example, prefix "Tip" and text "Save" become "Tip Save", with the first three characters
    // in Kalam bold. Binding the prefix again prepends it a second time.
    setPrefixInKalamBold(prefix, "$prefix ${this.text}")
}

fun TextView.setPrefixInKalamBold(prefix: String, text: CharSequence) {
    // Unlike the other font lookups in this code, a missing font here throws instead of being
    // skipped.
    val font = ResourcesCompat.getFont(context, R.font.kalam_bold)
        ?: throw IllegalStateException("Font not found")

    this.text = SpannableString(text).apply {
        // The span covers the first prefix.length characters, so the text must start with the
        // prefix.
        setSpan(CompatTypefaceSpan(font), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

@BindingAdapter("setUnderline")
fun TextView.setUnderline(underlined: Boolean) {
    if (underlined) {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        // Only the underline bit is cleared, so other paint flags are kept.
        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

@BindingAdapter("layoutHeight")
fun setLayoutHeight(layout: TextView, dimen: Float) {
    // Layout params must already exist. The value is in pixels and is truncated, so 48.9 becomes
    // 48. Reassigning the params makes the view apply the new height.
    layout.layoutParams = layout.layoutParams.apply {
        height = dimen.toInt()
    }
}
