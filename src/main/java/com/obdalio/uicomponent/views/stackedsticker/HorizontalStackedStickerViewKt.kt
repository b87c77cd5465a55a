/*
 * Handles the viewModel binding attribute by forwarding the model's stickers. A null model keeps
 * the stickers already shown.
 */
@file:JvmName("HorizontalStackedStickerViewKt")

package com.obdalio.uicomponent.views.stackedsticker

import androidx.databinding.BindingAdapter

@BindingAdapter("viewModel")
fun HorizontalStackedStickerView.setViewModel(viewModel: StackedStickerViewModel?) {
    viewModel?.stickers?.let { stickers ->
        setData(stickers)
    }
}
