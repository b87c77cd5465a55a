/*
 * Data binding adapters that set product texts, visibility and animations from layout attributes.
 * Text adapters fill string and plural resources with the bound values, and some hide the view
 * when a count is zero. slideIn stores a marker in the view's tag while a slide animation runs, so
 * binding calls made during it are ignored. This means any other tag on that view gets
 * overwritten.
 */
package com.obdalio.product

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.obdalio.services.product.data.UnitPrice
import com.obdalio.uicomponent.core.animateAlpha

/**
 * This marker value is stored in View.tag to flag a running slide animation.
 */
private const val animationTag = "animating"

@BindingAdapter("productUnitPrice")
fun TextView.setUnitPrice(unitPrice: UnitPrice?) {
    // If unitPrice or its price is null, the text stays unchanged. The resource comes from
    // unitPrice and the amount is formatted without a currency symbol.
    unitPrice?.price?.let {
        text = resources.getString(unitPrice.getStringResource(), it.formattedStringWithoutCurrencySymbol)
    }
}

/**
 * The unit price arrives already formatted; with no string resource or no price the old text stays.
 */
@BindingAdapter("unitPriceStringRes", "unitPrice")
fun TextView.setUnitPrice(stringRes: Int?, unitPrice: String?) {
    if (stringRes != null && unitPrice != null) {
        text = resources.getString(stringRes, unitPrice)
    }
}

@BindingAdapter("totalProductCount")
fun TextView.setTotalProductCount(itemCount: Int) {
    // INVISIBLE keeps the view's layout space, and the text is still set for zero.
    visibility = if (itemCount == 0) View.INVISIBLE else View.VISIBLE
    text = resources.getQuantityString(com.obdalio.libraries.l10n.R.plurals.products_plural_foundProducts_format, itemCount, itemCount)
}

@BindingAdapter("filterText")
fun TextView.setFilterText(filterCount: Int) {
    // Zero shows the plain label; any other count uses the amount format.
    text = if (filterCount == 0) context.getString(com.obdalio.libraries.l10n.R.string.core_button_filters)
    else context.getString(com.obdalio.libraries.l10n.R.string.core_button_filter_amount, filterCount)
}

@BindingAdapter("expandAnimation")
fun View.playExpandAnimation(expand: Boolean) {
    // Expanded shows at 0.7 alpha; collapsed fades fully out.
    if (expand) animateAlpha(0.7f)
    else animateAlpha(0f)
}

@BindingAdapter("animateATB")
fun View.animateAddToBasket(addedToBasket: Boolean) {
    if (addedToBasket) {
        visibility = View.VISIBLE
        // The pulse replays on every bind with true.
        startAnimation(AnimationUtils.loadAnimation(context, com.obdalio.libraries.resources.R.anim.pulse))
    } else visibility = View.GONE
}

@BindingAdapter("retailSetProductCount")
fun TextView.setTotalRetailSetProductCount(itemCount: Int) {
    // Text is set only for non-zero counts; at zero the view is GONE and keeps its old text.
    visibility = if (itemCount == 0) {
        View.GONE
    } else {
        text = resources.getString(com.obdalio.libraries.l10n.R.string.retail_products_item_count, itemCount)
        View.VISIBLE
    }
}

@BindingAdapter("slideIn")
fun View.slideInUp(shouldSlideIn: Boolean) {
    when {
        // This acts only when visibility would change and no slide is running. A change requested
        // mid-animation is dropped, not queued.
        shouldSlideIn && visibility != View.VISIBLE && !isAnimating() -> {
            isAnimating(true)
            // The view is made visible first so the slide-in is drawn.
            visibility = View.VISIBLE
            startAnimation(AnimationUtils.loadAnimation(context, com.obdalio.libraries.resources.R.anim.slide_in_up).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        isAnimating(false)
                    }

                    override fun onAnimationStart(animation: Animation?) = Unit
                    override fun onAnimationRepeat(animation: Animation?) = Unit
                })
            })
        }
        !shouldSlideIn && visibility == View.VISIBLE && !isAnimating() -> {
            isAnimating(true)
            startAnimation(AnimationUtils.loadAnimation(context, com.obdalio.libraries.resources.R.anim.slide_out_down).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        // The view is hidden only after slide-out ends, so it stays visible while
                        // it moves.
                        visibility = View.GONE

                        isAnimating(false)
                    }

                    override fun onAnimationStart(animation: Animation?) = Unit
                    override fun onAnimationRepeat(animation: Animation?) = Unit
                })
            })
        }
    }
}

private fun View.isAnimating(isAnimating: Boolean) {
    // Clearing sets the tag to null, which also removes any other tag value.
    tag = if (isAnimating) animationTag else null
}

private fun View.isAnimating(): Boolean = tag == animationTag
