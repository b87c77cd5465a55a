/*
 * Toggles strikethrough on a MaterialCheckBox label by setting or clearing only
 * STRIKE_THRU_TEXT_FLAG, leaving other paint flags intact.
 */
package com.obdalio.uicomponent.core

import android.graphics.Paint

import androidx.databinding.BindingAdapter

import com.google.android.material.checkbox.MaterialCheckBox

@BindingAdapter(value = ["strikethrough"])
fun MaterialCheckBox.strikethrough(strikeThrough: Boolean) {
    paintFlags = if (strikeThrough) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
    }
}
