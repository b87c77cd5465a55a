/*
 * Supplies data-binding adapters for content-page views. They map heading names and color names to
 * text appearances and color resources, and unknown or null names leave the view unchanged. They
 * also attach a click listener to recipe cards that first reports the tap and then opens the
 * recipe detail. Finally, they render HTML whose link spans are replaced with spans that report
 * the clicked link text before opening the URL. Tracking and navigation helpers come from Koin
 * rather than from the binding.
 */
package com.obdalio.contentpage.views

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.obdalio.base.extensions.textForSpan
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.libraries.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@BindingAdapter("headingType")
fun TextView.setHeadingType(headingType: String?) {
    // A null or unrecognised heading name keeps whatever text appearance the view already has.
    if (headingType == null) return

    val translatedStyle: Int = when (headingType) {
        "h1" -> R.style.TextAppearance_Kompas_BoldHeading_1
        "h2" -> R.style.TextAppearance_Kompas_BoldHeading_2
        "h3" -> R.style.TextAppearance_Kompas_BoldHeading_3
        "h4" -> R.style.TextAppearance_Kompas_BoldHeading_4
        "h5" -> R.style.TextAppearance_Kompas_BoldHeading_5
        "h6" -> R.style.TextAppearance_Kompas_BoldHeading_6
        else -> return
    }

    TextViewCompat.setTextAppearance(this, translatedStyle)
}

@BindingAdapter("textColor")
fun TextView.setTextColor(colorName: String?){
    if(colorName == null) return
    // Some names share a color: "secondary" and "green" both give success, and "white" and
    // "white-dark" both give white.
    val colorResId : Int = when(colorName){
        "primary-light"-> {
            R.color.primary_lighten_40
        }
        "grey-light" -> {
            R.color.gray_lighten_80
        }
        "primary-dark" -> {
            R.color.primary_darken_20
        }
        "orange" -> {
            R.color.orange
        }
        "red-dark" -> {
            R.color.prominent_darken_20
        }
        "secondary" -> {
            R.color.success
        }
        "primary" -> {
            R.color.primary
        }
        "red-light"->{
            R.color.prominent_lighten_40
        }
        "red"-> {
            R.color.prominent
        }
        "grey" -> {
            R.color.gray_lighten_30
        }
        "black" -> {
            R.color.black
        }
        "green" -> {
            R.color.success
        }
        "white" -> {
            R.color.white
        }
        "white-dark" -> {
            R.color.white
        }
        else -> return
    }
    // The resource id is resolved to an actual color through the view's own context.
    setTextColor(ContextCompat.getColor(this.context, colorResId))
}

/**
 * Both attributes must be set for the binding to call this adapter.
 */
@BindingAdapter(value = ["recipe", "position"], requireAll = true)
fun View.setRecipeCardClickListener(recipe: Recipe?, position: Int) {
    // A null recipe leaves any earlier click listener in place.
    if(recipe == null) return
    this.setOnClickListener(RecipeCardClickListener(recipe, position))
}

private class RecipeCardClickListener(private val recipe: Recipe, private val position: Int) : View.OnClickListener, KoinComponent{
    override fun onClick(view: View) {
        // Helpers are looked up from Koin on each click, not when the listener is created.
        val trackingHelper = get<ContentPageTrackingHelper>()
        trackingHelper.recipePressed(recipe, position)
        val navigation = get<ContentPageNavigation>()
        navigation.navigateToRecipeDetail(view.context, recipe.id, false)
    }
}

@BindingAdapter(value = ["htmlTextWithLinkTracking", "linkTrackingComponent"], requireAll = true)
fun TextView.setTextFromHtmlWithLinkTracking(htmlText: String?, component: String) {
    if(htmlText == null) return

    // Wrapping the parsed HTML in a SpannableString gives a mutable copy, so its URL spans can be
    // swapped.
    val spannable: Spannable = SpannableString(HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
    for (span: URLSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val trackedSpan = TextLinkSpan(spannable, component, span.url)
        if (trackedSpan == span) {
            continue
        }
        // The range and flags are read before removal so the tracking span covers exactly the same
        // text, e.g. a link spanning characters 10 to 18 stays on 10 to 18.
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)
        spannable.removeSpan(span)
        spannable.setSpan(trackedSpan, start, end, flags)
    }
    // Trimming removes surrounding whitespace while keeping the spans on the remaining text.
    setText(spannable.trim())
    // Without LinkMovementMethod, taps would not reach the spans' onClick.
    movementMethod = LinkMovementMethod.getInstance()
}

// Link span that reports the clicked link text before opening the URL.
private class TextLinkSpan(private val spannable: Spannable, private val component: String, url : String) : URLSpan(url), KoinComponent {

    /**
     * Fetched once, when the span is created during binding.
     */
    private val trackingHelper = get<ContentPageTrackingHelper>()

    override fun onClick(widget: View) {
        // Reports the text this span covers in the spannable, along with the component name,
        // before the default URL handling runs.
        trackingHelper.textLinkPressed(spannable.textForSpan(this), component)
        super.onClick(widget)
    }
}
