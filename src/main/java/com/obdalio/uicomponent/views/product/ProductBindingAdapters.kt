/*
 * Binding adapters for product views: one fades a view's alpha by a flag, and one formats a unit
 * price into a TextView.
 */
package com.obdalio.uicomponent.views.product

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.obdalio.uicomponent.core.animateAlpha

@BindingAdapter("expandAnimation")
fun View.playExpandAnimation(expand: Boolean) {

    when {
        expand -> this.animateAlpha(0.7f)
        !expand -> this.animateAlpha(0.0f)
    }

}

/**
 * Both values must be set; if either is null, the text is cleared.
 */
@BindingAdapter("productUnitPriceRes", "productUnitPrice")
fun TextView.setUnitPrice(unitPriceRes: Int?, unitPrice: String?) {
    text = if (unitPriceRes != null && unitPrice != null) {
        resources.getString(unitPriceRes, unitPrice)
    } else {
        null
    }
}
