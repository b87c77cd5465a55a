/*
 * Data binding adapters for promotion views: a title with a fallback, and a WebView loaded from a
 * URL.
 */
package com.obdalio.promotions

import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

@BindingAdapter("promotionTitle")
fun AppCompatTextView.displayPromotionTitle(title: String?) {
    // Null and empty titles both show the default promotion title.
    this.text =
        if (title.isNullOrEmpty()) resources.getString(com.obdalio.libraries.l10n.R.string.default_promotion_title) else title
}

@BindingAdapter("extrasUrl")
fun WebView.setExtrasUrl(url: String) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    loadUrl(url)
}
