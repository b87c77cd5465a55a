/*
 * Turns Android string resources and HTML text, with their spans, into Compose AnnotatedString
 * values. Every entry point gets a CharSequence, either straight from resources or by parsing
 * HTML, and hands it to toAnnotatedString. That function maps each Android span to a SpanStyle
 * through convertSpan. The current LocalDensity is passed along so that absolute text sizes can
 * become sp. URL spans also get a string annotation tagged URL_TAG, which callers can look up by
 * tag.
 */
package com.obdalio.uicompose.resources

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily.Companion.Cursive
import androidx.compose.ui.text.font.FontFamily.Companion.Default
import androidx.compose.ui.text.font.FontFamily.Companion.Monospace
import androidx.compose.ui.text.font.FontFamily.Companion.SansSerif
import androidx.compose.ui.text.font.FontFamily.Companion.Serif
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift.Companion.Subscript
import androidx.compose.ui.text.style.BaselineShift.Companion.Superscript
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDecoration.Companion.LineThrough
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.text.HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE

import com.obdalio.base.core.Text
import com.obdalio.base.extensions.htmlEscaped
import com.obdalio.base.extensions.orEmpty

@Composable
fun textResource(@StringRes id: Int, boldToBlack: Boolean = false): AnnotatedString {
    LocalConfiguration.current // Observe config changes for recomposition
    val context = LocalContext.current
    // getText keeps the resource's styling spans, which toAnnotatedString then turns into styles;
    // getString would drop them.
    return context.resources.getText(id).toAnnotatedString(boldToBlack, LocalDensity.current)
}

/**
 * Formatted variant that keeps the resource's markup while it fills the placeholders in.
 */
@Composable
fun textResource(@StringRes id: Int, boldToBlack: Boolean = false, vararg args: Any): AnnotatedString {
    LocalConfiguration.current // Observe config changes for recomposition
    val context = LocalContext.current
    // Formatting works on HTML rather than on the styled text, because String.format on a
    // CharSequence would lose its spans. The arguments go through htmlEscaped first, so fromHtml
    // reads their contents as text rather than as tags.
    val htmlText = HtmlCompat.toHtml(SpannableString(context.resources.getText(id)), TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
        .let { String.format(it, *htmlEscaped(args)) }

    // trimEnd drops trailing whitespace, such as the line break that parsing the paragraph markup
    // produced by toHtml can leave at the end.
    return HtmlCompat.fromHtml(htmlText, FROM_HTML_MODE_LEGACY)
        .trimEnd()
        .toAnnotatedString(boldToBlack, LocalDensity.current)
}

/**
 * Underlines the range from start inclusive to end exclusive, given as offsets into the resource
 * text. For example, with "Read terms", start 5 and end 10 underline "terms".
 */
@Composable
fun textResource(@StringRes id: Int, start: Int, end: Int): AnnotatedString = buildAnnotatedString {
    append(textResource(id))
    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
}

/**
 * Bold spans stay at normal Bold weight here, since boldToBlack is fixed to false.
 */
@Composable
fun textResource(text: Text): AnnotatedString = text.getValue(LocalContext.current.resources).orEmpty().toAnnotatedString(false, LocalDensity.current)

/**
 * Receiver form of [textResource] for a string resource id; [args] fill its placeholders.
 */
@Composable
@JvmName("intTextResource")
fun @receiver:StringRes Int.textResource(bold: Boolean = false, vararg args: Any): AnnotatedString =
    if (args.isEmpty()) textResource(this, bold) else textResource(this, bold, *args)

/**
 * Parses this HTML text into an AnnotatedString, like a styled string resource.
 */
@Composable
fun String.textResource(): AnnotatedString =
    HtmlCompat.fromHtml(this, FROM_HTML_MODE_LEGACY).toAnnotatedString(false, LocalDensity.current)

/**
 * Text that is not Spanned comes back unstyled. Spans that convertSpan cannot map are dropped.
 * Without a density, absolute-size spans are dropped too.
 */
fun CharSequence.toAnnotatedString(boldToBlack: Boolean, density: Density? = null): AnnotatedString {
    if (this !is Spanned) return AnnotatedString(this.toString())
    return buildAnnotatedString {
        append(this@toAnnotatedString.toString())

        // A bold style span maps to Black when boldToBlack is set and to Bold otherwise.
        val boldStyle = if (boldToBlack) FontWeight.Black else FontWeight.Bold

        // Asking for Any over the full length returns every span, whatever its type. Each one
        // keeps its own start and end.
        getSpans(0, this@toAnnotatedString.length, Any::class.java).forEach { span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            convertSpan(span, boldWeight = boldStyle, density)?.let { spanStyle ->
                addStyle(spanStyle, start, end)
                // The annotation carries the link target, so a click handler can find it by
                // URL_TAG at the tapped offset.
                if (span is URLSpan) {
                    addStringAnnotation(URL_TAG, span.url, start = start, end = end)
                }
            }
        }
    }
}

private fun convertSpan(span: Any, boldWeight: FontWeight, density: Density?): SpanStyle? = when (span) {
    is StyleSpan -> when (span.style) {
        // A StyleSpan with any style value other than these four gives null, so that span is
        // skipped.
        Typeface.NORMAL -> SpanStyle(fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal)
        Typeface.BOLD -> SpanStyle(fontWeight = boldWeight)
        Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
        Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = boldWeight, fontStyle = FontStyle.Italic)
        else -> null
    }
    is TypefaceSpan -> SpanStyle(fontFamily = when {
        // The family string is compared against the names of the Compose generic families. Any
        // other name, such as a custom font, falls back to Default.
        span.family == SansSerif.name -> SansSerif
        span.family == Serif.name -> Serif
        span.family == Monospace.name -> Monospace
        span.family == Cursive.name -> Cursive
        else -> Default
    })
    is AbsoluteSizeSpan -> if (density != null) {
        // When dip is set, the size is in dp and goes through dp to sp. Otherwise it is in pixels
        // and is divided by density and fontScale. For example, 32 px at density 2 and fontScale 1
        // gives 16.sp.
        SpanStyle(fontSize = if (span.dip) with(density) { span.size.dp.toSp() } else with(density) { span.size.toSp() }) } else null
    is RelativeSizeSpan -> SpanStyle(fontSize = span.sizeChange.em)
    is StrikethroughSpan -> SpanStyle(textDecoration = LineThrough)
    is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
    is SuperscriptSpan -> SpanStyle(baselineShift = Superscript)
    is SubscriptSpan -> SpanStyle(baselineShift = Subscript)
    is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
    is URLSpan -> SpanStyle(color = Color.Black, textDecoration = TextDecoration.Underline)
    else -> null
}

/**
 * Tag that toAnnotatedString puts on URL annotations.
 */
const val URL_TAG: String = "URL"
