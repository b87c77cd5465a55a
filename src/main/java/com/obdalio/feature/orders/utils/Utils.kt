/*
 * Helpers for order screens: copying an order number to the clipboard, and a data-binding adapter
 * that colours price text.
 */
package com.obdalio.feature.orders.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.obdalio.libraries.l10n.R

fun shareOrderNumber(context: Context, orderNumber: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip is plain text, with the localized order-number title as its label.
    val clip: ClipData = ClipData.newPlainText(context.getString(R.string.order_number_title), orderNumber)
    clipboard.setPrimaryClip(clip)

    Toast.makeText(context, R.string.order_number_copied, Toast.LENGTH_SHORT).show()
}

@BindingAdapter("priceColor")
fun TextView.setPriceColor(isDiscountedPrice: Boolean) {
    // Discounted prices use the prominent colour; all other prices are black.
    val colorId = if (isDiscountedPrice) {
        com.obdalio.libraries.resources.R.color.prominent_darken_20
    } else {
        com.obdalio.libraries.resources.R.color.black
    }
    val color = ContextCompat.getColor(context, colorId)
    setTextColor(color)
}
