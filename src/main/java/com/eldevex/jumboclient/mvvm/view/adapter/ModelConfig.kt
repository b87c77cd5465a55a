package com.eldevex.jumboclient.mvvm.view.adapter

import androidx.lifecycle.MutableLiveData

/**
 * The view state an adapter row binds next to its item: whether the row is selected.
 */
class ModelConfig(selected: Boolean = false) {
    val isSelected = MutableLiveData(selected)
}
