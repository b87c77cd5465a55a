/*
 * Data binding adapters that turn the checkout state and resource ids into view properties:
 * background, enabled and clickable flags, visibility chosen by tag, and formatted or partly bold
 * text. The adapters that take a resource id skip all work when the id is 0 or null, so a view
 * whose id is not yet set keeps its current text. They read CheckoutActionViewModel.State
 * directly, and only the DISABLED state turns a button off.
 */
package com.obdalio.basketlegacy.shoppinglist

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.google.android.material.button.MaterialButton
import com.obdalio.base.extensions.isNullOrZero
import com.obdalio.basketlegacy.R

@BindingAdapter("checkoutButtonBackground")
internal fun FrameLayout.setBackgroundDrawable(state: CheckoutActionViewModel.State?) {
    // EMPTY gets the secondary background, while ENABLED, DISABLED and a null state get the
    // default one.
    val drawable = if (state == CheckoutActionViewModel.State.EMPTY) {
        R.drawable.bg_button_secondary_selector
    } else {
        R.drawable.bg_button_selector
    }
    background = resources.getDrawable(drawable, null)
    // A null state counts as enabled, since only DISABLED switches the view off.
    isEnabled = CheckoutActionViewModel.State.DISABLED != state
    isClickable = CheckoutActionViewModel.State.DISABLED != state
}

@BindingAdapter("checkoutButtonState")
internal fun FrameLayout.setCheckoutButtonState(isCtaEnabled: Boolean) {
    isEnabled = isCtaEnabled
    isClickable = isCtaEnabled
}

/**
 * This shares its attribute name with the FrameLayout overload, and data binding picks the adapter
 * by view type and value type.
 */
@BindingAdapter("checkoutButtonState")
internal fun MaterialButton.setCheckoutButtonState(state: CheckoutActionViewModel.State?) {
    val isEmpty = state == CheckoutActionViewModel.State.EMPTY
    // Two buttons tagged BUTTON_DEFAULT and BUTTON_EMPTY can bind the same state so that exactly
    // one shows; a button with any other tag is always GONE.
    visibility = if (tag == "BUTTON_DEFAULT" && !isEmpty || tag == "BUTTON_EMPTY" && isEmpty) {
        View.VISIBLE
    } else {
        View.GONE
    }
    isEnabled = CheckoutActionViewModel.State.DISABLED != state
    isClickable = CheckoutActionViewModel.State.DISABLED != state
}

@BindingAdapter("textResourceId", "reservedSlot")
internal fun AppCompatTextView.setCheckoutButtonText(
    resourceId: ObservableField<Int>,
    reservedSlot: ObservableField<String>? = null
) {
    // An unset or zero id leaves the existing text untouched.
    if (resourceId.get().isNullOrZero()) {
        return
    }
    // When a reservedSlot field is bound, its value is passed as the format argument, even if that
    // value is null.
    val resourceIdString = if (reservedSlot != null) {
        resources.getString(resourceId.get() ?: 0, reservedSlot.get())
    } else {
        resources.getString(resourceId.get() ?: 0)
    }
    text = resourceIdString
}


@BindingAdapter("subTextResourceId", "subTextCutOffDate")
internal fun TextView.setSubtext(
    subTextResourceId: Int,
    subTextCutOffDate: String?
) {
    // Both a non-zero id and a non-empty date are required; otherwise the text is left unchanged.
    if (subTextResourceId != 0 && !subTextCutOffDate.isNullOrEmpty())
        this.text = resources.getString(subTextResourceId, subTextCutOffDate)
}

@BindingAdapter("buttonTextResourceId")
internal fun MaterialButton.setButtonText(resourceId: Int) {
    if (resourceId == 0) {
        return
    }
    text = resources.getString(resourceId)
}

@BindingAdapter("spannableStartDate", "spannableEndDate", "mainTextResourceId")
internal fun TextView.setMainText(
    spannableStartDate: SpannableString?,
    spannableEndDate: SpannableString?,
    resourceId: Int?,
) {
    // Without a resource id the view shows a date range instead, and the text stays unchanged if
    // either date is missing.
    if (resourceId == null || resourceId == 0) {
        if (!spannableStartDate.isNullOrEmpty() && !spannableEndDate.isNullOrEmpty()) {
            // format turns both values into plain text, so their own spans are dropped, and the
            // whole result, for example "Mon 10:00 - 12:00", is then bolded.
            val text = "%s - %s".format(spannableStartDate, spannableEndDate)
            val textSpannable = SpannableString(text)
            val spannableStringBuilder = SpannableStringBuilder()

            textSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                textSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(textSpannable)

            setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
        }
        return
    }
    val textToSpannable = resources.getString(resourceId)
    val tipPrefix = resources.getString(R.string.basket_tip_prefix)
    text =
        if (textToSpannable.startsWith(tipPrefix)) {
            val spannableStringBuilder = SpannableStringBuilder(resources.getString(resourceId))
            // The characters of tipPrefix at the start of the text are bolded.
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD), 0, tipPrefix.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableStringBuilder
        } else {
            resources.getString(resourceId)
        }
}
