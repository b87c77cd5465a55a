/*
 * Forces the view to be vertical, then passes the model's stickers in reverse. The model's last
 * sticker is therefore drawn at the top.
 */
@file:JvmName("VerticalStackedStickerViewKt")

package com.obdalio.uicomponent.views.stackedsticker

import android.widget.LinearLayout
import androidx.databinding.BindingAdapter

@BindingAdapter("viewModel")
fun VerticalStackedStickerView.setViewModel(viewModel: StackedStickerViewModel?) {
    // This is set even when the model is null.
    orientation = LinearLayout.VERTICAL
    viewModel?.stickers?.reversed()?.let {
        setData(it)
    }
}
