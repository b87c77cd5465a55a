/*
 * Data-binding adapter that fills DisclaimerView's text from a DisclaimerConfig, underlining a
 * clickable part that opens the disclaimer through the view's navigation.
 */
@file:JvmName("DisclaimerViewKt")

package com.obdalio.disclaimer

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("disclaimerConfig")
fun DisclaimerView.setDisclaimerConfig(disclaimerConfig: DisclaimerConfig?) {
    // A null config leaves the current text untouched; a missing main text id becomes an empty
    // string.
    disclaimerConfig?.run {
        val listItemMainText = disclaimerConfig.listItemMainTextId?.let { resources.getText(it).toString() }
            ?: ""
        disclaimerConfig.listItemClickableTextId?.let { resources.getText(it).toString() }?.also { listItemClickableText ->
            val index = listItemMainText.indexOf(listItemClickableText).takeIf { it > -1 } ?: listItemMainText.length + 1
            SpannableString(if (index == listItemMainText.length + 1) {
                "$listItemMainText $listItemClickableText"
            } else {
                listItemMainText
            }).apply {
                setSpan(object : ClickableSpan() {
                    // Skips super, so only the underline is set, not the link colour.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }

                    override fun onClick(widget: View) {
                        navigation.navigateToDisclaimer(widget.context, disclaimerConfig)
                    }
                }, index, if (listItemClickableText.endsWith(" >")) { index + listItemClickableText.length - 2 } else { index + listItemClickableText.length }, 0)
                apply {
                    binding.tvDisclaimer.text = this
                    // Without LinkMovementMethod the span would not receive clicks.
                    binding.tvDisclaimer.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        } ?: run {
            binding.tvDisclaimer.text = listItemMainText
        }
    }
}
